/*
 * Item decoration for vertical lists. getItemOffsets reserves a strip of mDividerHeight pixels
 * under every row, and onDraw paints that strip gray across the list's padded width. Both use the
 * same height, so the paint fills exactly the reserved gap.
 */
package com.fendario.fendario.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.fendario.fendario.R;

/**
 * 线性列表分隔：每行下方留出 dividerHeight dp 的灰色间隔。
 */
public class CustomLinearDecoration extends RecyclerView.ItemDecoration {

    private final int mDividerHeight;
    private final Paint mPaint;

    /**
     * @param dividerHeight 间隔高度，单位 dp
     */
    public CustomLinearDecoration(Context context, int dividerHeight) {
        // Converts dp to pixels once; the cast truncates, so 1 dp at density 2.75 gives 2 px.
        mDividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerHeight,
                context.getResources().getDisplayMetrics());
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(context.getResources().getColor(R.color.gray_ebebeb));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mDividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Adds the bottom margin so the strip starts where the reserved offset begins; only
            // attached children are visited, so rows off screen are not painted.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + mDividerHeight, mPaint);
        }
    }
}
