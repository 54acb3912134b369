/*
 * LoadSir callback whose page comes from the layout_common_empty layout resource returned by
 * onCreateView.
 */
package com.fendario.fendario.custom_view.layout_callback;

import com.kingja.loadsir.callback.Callback;
import com.fendario.fendario.R;

public class EmptyCallback extends Callback {
  @Override
  protected int onCreateView() {
    return R.layout.layout_common_empty;
  }
}
