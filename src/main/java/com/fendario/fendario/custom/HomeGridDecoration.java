/*
 * Spacing for a GridLayoutManager grid, 8 dp per gap. Items that span the whole row, such as
 * headers, get no offsets. Other items split each gap by column, so every cell keeps the same
 * width.
 */
package com.fendario.fendario.custom;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * 首页两列车型网格的间距：列间与行间留白，整行的头布局不留。
 */
public class HomeGridDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public HomeGridDecoration(Context context) {
        mSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Requires a GridLayoutManager on the list; these casts throw ClassCastException with any
        // other manager.
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = manager.getSpanCount();
        if (lp.getSpanSize() == spanCount) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int column = lp.getSpanIndex();
        // Each column gives up the same left plus right total. With 2 spans and 8 px, column 0
        // gets left 8 and right 4, and column 1 gets left 4 and right 8.
        outRect.left = mSpace - column * mSpace / spanCount;
        outRect.right = (column + 1) * mSpace / spanCount;
        outRect.bottom = mSpace;
    }
}
