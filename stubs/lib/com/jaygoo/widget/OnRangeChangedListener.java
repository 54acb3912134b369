// Stand-in for RangeSeekBar 2.x's com.jaygoo.widget.OnRangeChangedListener (not served here): told the two values when
// they change (by drag or setValue) and when a drag of the left or right thumb starts and stops.
package com.jaygoo.widget;

public interface OnRangeChangedListener {

    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
