// Stand-in for LoadSir's com.kingja.loadsir.core.Transport (not served here): lets the caller change a state layout's
// views (text, image) through LoadService.setCallBack.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
