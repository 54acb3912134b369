/*
 * Callbacks that CommonAdapter invokes on a row tap or long press, passing the row's parent, view,
 * item and position; the boolean from onItemLongClick tells whether the press is consumed.
 */
package com.fendario.fendario.custom.index;

import android.view.View;
import android.view.ViewGroup;

/**
 * CommonAdapter 的行点击回调；position 为数据在列表中的下标。
 */
public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T o, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T o, int position);
}
