// Stand-in for RecyclerViewDecoration 2.x's com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration (not served
// here), written from the app's callers (Builder(context).color().paddingStart().paddingEnd().gridVerticalSpacing()
// .gridHorizontalSpacing().lastLineVisible().create()): with a GridLayoutManager it leaves the given spacing between
// rows and between columns; with a LinearLayoutManager it leaves a 1 px divider after each item (after the last one only
// when lastLineVisible), drawn inset by paddingStart/paddingEnd. Gaps are filled with the color.
package com.arjinmc.recyclerviewdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {

    private static final int LINE_THICKNESS = 1;

    private final Paint paint = new Paint();
    private final int paddingStart;
    private final int paddingEnd;
    private final int gridVerticalSpacing;
    private final int gridHorizontalSpacing;
    private final boolean lastLineVisible;
    private final Rect bounds = new Rect();

    private RecyclerViewItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        paddingStart = builder.paddingStart;
        paddingEnd = builder.paddingEnd;
        gridVerticalSpacing = builder.gridVerticalSpacing;
        gridHorizontalSpacing = builder.gridHorizontalSpacing;
        lastLineVisible = builder.lastLineVisible;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int span = ((GridLayoutManager) layoutManager).getSpanCount();
            int column = position % span;
            int row = position / span;
            int lastRow = (count - 1) / span;
            outRect.left = column * gridHorizontalSpacing / span;
            outRect.right = gridHorizontalSpacing - (column + 1) * gridHorizontalSpacing / span;
            outRect.top = row > 0 ? gridVerticalSpacing : 0;
            outRect.bottom = row == lastRow && lastLineVisible ? gridVerticalSpacing : 0;
        } else {
            boolean last = position == count - 1;
            int gap = last && !lastLineVisible ? 0 : LINE_THICKNESS;
            if (layoutManager instanceof LinearLayoutManager
                    && ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
                outRect.set(0, 0, gap, 0);
            } else {
                outRect.set(0, 0, 0, gap);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean grid = parent.getLayoutManager() instanceof GridLayoutManager;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            int dx = Math.round(child.getTranslationX());
            int dy = Math.round(child.getTranslationY());
            int left = bounds.left + dx;
            int top = bounds.top + dy;
            int right = bounds.right + dx;
            int bottom = bounds.bottom + dy;
            int childLeft = child.getLeft() + dx;
            int childTop = child.getTop() + dy;
            int childRight = child.getRight() + dx;
            int childBottom = child.getBottom() + dy;
            int insetStart = grid ? 0 : paddingStart;
            int insetEnd = grid ? 0 : paddingEnd;
            c.drawRect(left + insetStart, top, right - insetEnd, childTop, paint);
            c.drawRect(left + insetStart, childBottom, right - insetEnd, bottom, paint);
            c.drawRect(left, childTop, childLeft, childBottom, paint);
            c.drawRect(childRight, childTop, right, childBottom, paint);
        }
    }

    public static class Builder {
        private int color;
        private int paddingStart;
        private int paddingEnd;
        private int gridVerticalSpacing;
        private int gridHorizontalSpacing;
        private boolean lastLineVisible;

        public Builder(Context context) {
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder paddingStart(int paddingStart) {
            this.paddingStart = paddingStart;
            return this;
        }

        public Builder paddingEnd(int paddingEnd) {
            this.paddingEnd = paddingEnd;
            return this;
        }

        public Builder gridVerticalSpacing(int gridVerticalSpacing) {
            this.gridVerticalSpacing = gridVerticalSpacing;
            return this;
        }

        public Builder gridHorizontalSpacing(int gridHorizontalSpacing) {
            this.gridHorizontalSpacing = gridHorizontalSpacing;
            return this;
        }

        public Builder lastLineVisible(boolean lastLineVisible) {
            this.lastLineVisible = lastLineVisible;
            return this;
        }

        public RecyclerViewItemDecoration create() {
            return new RecyclerViewItemDecoration(this);
        }
    }
}
