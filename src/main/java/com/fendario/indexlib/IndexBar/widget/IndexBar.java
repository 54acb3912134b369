/*
 * Draws a vertical strip of index labels spread evenly over its padded height and maps touches
 * back to a label, showing it in an optional TextView and scrolling an optional
 * LinearLayoutManager to the first data item whose index tag matches. The label list is rebuilt by
 * initIndexDatas whenever the data or the index mode changes, so the setters can be called in any
 * order. onDraw and onTouchEvent share the same slot calculation, so the label under the finger is
 * the one drawn there.
 */
package com.fendario.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fendario.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.fendario.indexlib.IndexBar.helper.IndexBarDataHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 竖向索引条：画出索引字母，按下/滑动时在 mPressedShowTextView 显示字母并把列表滚到该字母的第一项。
 * needRealIndex 为 true 时字母取自数据，否则为固定头部字母 + A-Z + "#"。
 */
public class IndexBar extends View {

    /**
     * Fixed labels used when real index mode is off; they always come after any tags of items that
     * need no pinyin conversion.
     */
    private static final String[] INDEX_STRING = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z", "#"};

    /**
     * Labels in draw order, shared by onDraw and onTouchEvent; initIndexDatas empties and refills
     * it in place.
     */
    private final List<String> mIndexDatas = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final IndexBarDataHelper mDataHelper = new IndexBarDataHelper();

    private boolean isNeedRealIndex;
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    /**
     * Count of adapter rows before the data; it is added to a data index to get the adapter
     * position to scroll to.
     */
    private int mHeaderViewCount = 0;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        // With no data yet and real mode off, this yields the 27 fixed labels A to Z and #.
        initIndexDatas();
    }

    public IndexBarDataHelper getDataHelper() {
        return mDataHelper;
    }

    public IndexBar setmPressedShowTextView(TextView mPressedShowTextView) {
        this.mPressedShowTextView = mPressedShowTextView;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        initIndexDatas();
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
        return this;
    }

    public IndexBar setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> mSourceDatas) {
        this.mSourceDatas = mSourceDatas;
        // The helper's fillIndexTag runs on the new list before the labels are rebuilt from it.
        mDataHelper.fillIndexTag(mSourceDatas);
        initIndexDatas();
        return this;
    }

    private void initIndexDatas() {
        mIndexDatas.clear();
        if (isNeedRealIndex) {
            mDataHelper.getSortedIndexDatas(mSourceDatas, mIndexDatas);
        } else {
            if (mSourceDatas != null) {
                for (BaseIndexPinyinBean bean : mSourceDatas) {
                    // Items that skip pinyin conversion add their own tag once each, in list
                    // order, ahead of the letters; contains() drops repeats, so tags X, X, Y on
                    // such items give X, Y, A … Z, #.
                    if (!bean.isNeedToPinyin() && !mIndexDatas.contains(bean.getBaseIndexTag())) {
                        mIndexDatas.add(bean.getBaseIndexTag());
                    }
                }
            }
            mIndexDatas.addAll(Arrays.asList(INDEX_STRING));
        }
        // The label count may have changed, so a new layout pass is requested.
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIndexDatas.isEmpty()) {
            return;
        }
        // Each label gets an equal slot: 540 px of height with no padding and 27 labels gives a
        // gap of 20.
        float gap = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mIndexDatas.size();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mIndexDatas.size(); i++) {
            // fm.top is negative and fm.bottom positive, so this centers the glyph box in its
            // slot: with top -12 and bottom 3, the slot 0 baseline is (20 - 3 + 12) / 2 = 14.5.
            float baseline = getPaddingTop() + gap * i + (gap - fm.bottom - fm.top) / 2;
            // Text align is CENTER, so x is the horizontal middle of the view.
            canvas.drawText(mIndexDatas.get(i), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIndexDatas.isEmpty()) {
            // Not consuming the down event means the view gets no later events of this gesture.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(Color.parseColor("#33000000"));
                float gap = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mIndexDatas.size();
                // Same slot math as onDraw: y 105 with a gap of 20 gives index 5, the sixth label.
                int index = (int) ((event.getY() - getPaddingTop()) / gap);
                // A finger dragged above or below the strip is clamped to the first or last label
                // instead of indexing out of range.
                index = Math.max(0, Math.min(index, mIndexDatas.size() - 1));
                onIndexPressed(mIndexDatas.get(index));
                // Returning true keeps the rest of this gesture coming to the view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                // Up, cancel and any other action clear the highlight and hide the popup text.
                setBackgroundResource(android.R.color.transparent);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                return true;
        }
    }

    private void onIndexPressed(String text) {
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(View.VISIBLE);
            mPressedShowTextView.setText(text);
        }
        // The popup still updates when nothing is set up for scrolling.
        if (mLayoutManager == null || mSourceDatas == null) {
            return;
        }
        for (int i = 0; i < mSourceDatas.size(); i++) {
            // The first match wins; a label with no matching item, such as an unused letter in
            // fixed mode, scrolls nothing.
            if (text.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                // Offset 0 puts the group's first item at the top; for example, a first "C" at
                // data index 7 with 2 headers scrolls to position 9.
                mLayoutManager.scrollToPositionWithOffset(i + mHeaderViewCount, 0);
                return;
            }
        }
    }
}
