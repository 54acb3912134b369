/*
 * Draws group titles for a RecyclerView, where a group is a run of adjacent items with equal
 * suspension tags. getItemOffsets reserves a strip of mTitleHeight above the first item of each
 * run, onDraw paints the title into that strip as the item scrolls, and onDrawOver paints the
 * first visible item's tag over the top of the list, above the children. All three read the list
 * at call time and map adapter positions through mHeaderViewCount, and they share one Paint whose
 * color drawTitle switches between background and text.
 */
package com.fendario.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.fendario.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * 分组标题：每组第一项上方画出其悬停标题，列表顶部悬停当前组的标题。
 * 数据下标 = 适配器位置 - headerViewCount。
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    /**
     * Read on every layout and draw pass, so changes to the list show after the next layout;
     * setmDatas swaps in a different list.
     */
    private List<? extends BaseIndexPinyinBean> mDatas;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBounds = new Rect();
    /**
     * Pixel height of each title strip; the setter takes pixels, and the constructor default is
     * 30dp.
     */
    private int mTitleHeight;
    private int mColorTitleBg = Color.parseColor("#FFDFDFDF");
    private int mColorTitleFont = Color.parseColor("#FF999999");
    /**
     * Pixel inset of the title text from the strip's left edge, 16dp.
     */
    private final int mPaddingLeft;
    private int mHeaderViewCount = 0;

    public SuspensionDecoration(Context context, List<? extends BaseIndexPinyinBean> datas) {
        mDatas = datas;
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                context.getResources().getDisplayMetrics());
        mPaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
    }

    public SuspensionDecoration setmTitleHeight(int mTitleHeight) {
        this.mTitleHeight = mTitleHeight;
        return this;
    }

    public SuspensionDecoration setColorTitleBg(int colorTitleBg) {
        mColorTitleBg = colorTitleBg;
        return this;
    }

    public SuspensionDecoration setTitleFontSize(int titleFontSize) {
        // setTextSize here takes pixels, unlike the 16sp default set in the constructor.
        mPaint.setTextSize(titleFontSize);
        return this;
    }

    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    public SuspensionDecoration setmDatas(List<? extends BaseIndexPinyinBean> mDatas) {
        this.mDatas = mDatas;
        return this;
    }

    /**
     * @return 该数据下标是组的第一项时的标题，否则 null
     */
    private String titleAt(int index) {
        if (mDatas == null || index < 0 || index >= mDatas.size()) {
            return null;
        }
        // A null tag never yields a title, so such items get no strip.
        String tag = mDatas.get(index).getSuspensionTag();
        if (tag == null) {
            return null;
        }
        // A run starts at index 0 or where the tag differs from the previous one: tags A, A, B
        // give titles at 0 and 2 only.
        if (index == 0 || !tag.equals(mDatas.get(index - 1).getSuspensionTag())) {
            return tag;
        }
        return null;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Header rows map to negative indices, which titleAt rejects, so headers get no strip.
        int index = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() - mHeaderViewCount;
        if (titleAt(index) != null) {
            // Only the top inset grows, which pushes the item down by one title height.
            outRect.set(0, mTitleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            String title = titleAt(params.getViewLayoutPosition() - mHeaderViewCount);
            if (title != null) {
                // The strip reserved by getItemOffsets lies just above the child's top margin, so
                // its bottom is there.
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, left, right, bottom - mTitleHeight, bottom, title);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Finding the first visible position needs a LinearLayoutManager; other managers get no
        // floating title.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager) || mDatas == null) {
            return;
        }
        int index = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition() - mHeaderViewCount;
        // This covers NO_POSITION (-1) on an empty list and header rows at the top.
        if (index < 0 || index >= mDatas.size()) {
            return;
        }
        String tag = mDatas.get(index).getSuspensionTag();
        if (tag == null) {
            return;
        }
        // Drawn at the top padding on every frame, over whatever child is there; unlike onDraw, it
        // uses the item's tag even when that item is not the first of its run.
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(),
                parent.getPaddingTop(), parent.getPaddingTop() + mTitleHeight, tag);
    }

    private void drawTitle(Canvas c, int left, int right, int top, int bottom, String title) {
        // One Paint serves both fills, so its color is set before each draw.
        mPaint.setColor(mColorTitleBg);
        c.drawRect(left, top, right, bottom, mPaint);
        mPaint.setColor(mColorTitleFont);
        mPaint.getTextBounds(title, 0, title.length(), mBounds);
        // The baseline sits half the spare height above the strip bottom: a 90 px strip and 30 px
        // text bounds put it 30 px above the bottom.
        c.drawText(title, left + mPaddingLeft, bottom - (mTitleHeight - mBounds.height()) / 2f, mPaint);
    }
}
