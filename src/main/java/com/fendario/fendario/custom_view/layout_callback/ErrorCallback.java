/*
 * LoadSir callback whose page is built from the layout_common_error_view layout that onCreateView
 * returns for LoadSir to inflate.
 */
package com.fendario.fendario.custom_view.layout_callback;

import com.kingja.loadsir.callback.Callback;
import com.fendario.fendario.R;

public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_common_error_view;
    }

}
