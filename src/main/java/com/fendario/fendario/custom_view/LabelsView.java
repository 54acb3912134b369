/*
 * Lays out its child labels left to right and starts a new row when the next label would pass the
 * right padding, with the same gap, space, between labels and between rows. onMeasure and onLayout
 * apply the same wrap test, so the measured height matches the rows that are laid out. setLabels
 * rebuilds the children, and the framework then measures and lays them out again.
 */
package com.fendario.fendario.custom_view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendario.fendario.R;

import java.util.List;

/**
 * Shows short texts as labels side by side, wrapping to a new line when a row is full.
 */
public class LabelsView extends ViewGroup {

    /**
     * 8dp in pixels, rounded to the nearest pixel: density 1.5 gives 12 + 0.5 = 12.5, which
     * truncates to 12. It serves as the gap between labels and between rows, and as each label's
     * side padding.
     */
    private final int space;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        space = (int) (8 * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Replaces the shown labels with one label per text, in list order.
     */
    public void setLabels(List<String> labels) {
        removeAllViews();
        // Vertical padding is half the gap, so space 12 gives 6 above and below the text.
        int padding = space / 2;
        for (String label : labels) {
            TextView textView = new TextView(getContext());
            textView.setText(label);
            textView.setTextSize(12);
            textView.setTextColor(getResources().getColor(R.color.gray_666666));
            textView.setBackgroundColor(getResources().getColor(R.color.gray_ebebeb));
            textView.setPadding(space, padding, space, padding);
            // WRAP_CONTENT lets measureChild size each label to its own text.
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With no width limit the wrap test below is skipped, so every label stays on one row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            // A row wraps only if it already holds a label, so a label wider than maxWidth still
            // gets a row to itself. Example: maxWidth 300, space 12, row 200, child 100 gives 312
            // > 300, so the child starts a new row.
            if (lineWidth > 0 && !unbounded && lineWidth + space + childWidth > maxWidth) {
                height += lineHeight + space;
                lineWidth = 0;
                lineHeight = 0;
            }
            // The gap is added only between labels, never before the first one in a row.
            lineWidth += (lineWidth > 0 ? space : 0) + childWidth;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            // The widest row sets the width that is asked for.
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // The loop adds a row's height only when it wraps, so the last row is added here.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            // x already includes the gap after the previous label, so this is the same test as in
            // onMeasure, measured from the left padding.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + space;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + child.getMeasuredHeight());
            x += childWidth + space;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
