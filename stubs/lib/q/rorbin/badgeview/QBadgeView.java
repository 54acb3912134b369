// Stand-in for BadgeView 1.1's q.rorbin.badgeview.QBadgeView (not served here), written from the app's callers: the Badge
// (stand-in) drawn in the target view's overlay at a corner chosen by setBadgeGravity (default top-end), as a filled
// circle in the background color (default red) with the number in white ("99+" above 99). When a drag listener is set, a
// touch that starts on the badge drags it; released farther than three badge sizes away it is hidden and STATE_SUCCEED
// is reported, otherwise it returns and STATE_CANCELED is reported.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

/**
 * This is a Drawable added to the target's overlay, unlike the library's QBadgeView, which is a
 * View that bindTarget places in a container around the target.
 */
public class QBadgeView extends Drawable implements Badge {

    private final float density;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View targetView;
    private int badgeNumber;
    private int gravity = Gravity.TOP | Gravity.END;
    private OnDragStateChangedListener dragListener;
    private float dragX;
    private float dragY;
    private boolean dragging;
    private boolean outOfRange;

    public QBadgeView(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        backgroundPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Draws this badge over the target view. */
    public Badge bindTarget(final View targetView) {
        if (this.targetView != null) {
            this.targetView.getOverlay().remove(this);
        }
        this.targetView = targetView;
        setBounds(0, 0, targetView.getWidth(), targetView.getHeight());
        targetView.getOverlay().add(this);
        targetView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (v == QBadgeView.this.targetView) {
                    setBounds(0, 0, right - left, bottom - top);
                }
            }
        });
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        badgeNumber = badgeNum;
        invalidateSelf();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidateSelf();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidateSelf();
        return this;
    }

    @Override
    public void hide(boolean animate) {
        // The animate flag is ignored and the badge vanishes at once, whereas the library plays
        // its explosion animation when the flag is true.
        setBadgeNumber(0);
    }

    @Override
    public Badge setOnDragStateChangedListener(OnDragStateChangedListener listener) {
        dragListener = listener;
        // The touch listener is set only when a target is already bound, so calling this before
        // bindTarget leaves dragging off in this stub, unlike the library. The new listener also
        // replaces any touch listener the target already had.
        if (targetView != null) {
            targetView.setOnTouchListener(listener == null ? null : new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return onDragTouch(event);
                }
            });
        }
        return this;
    }

    private String text() {
        return badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
    }

    private float radius() {
        if (badgeNumber < 0) {
            return 4 * density;
        }
        return Math.max(8 * density, textPaint.measureText(text()) / 2 + 4 * density);
    }

    private float centerX() {
        Rect b = getBounds();
        float r = radius();
        int horizontal = Gravity.getAbsoluteGravity(gravity, View.LAYOUT_DIRECTION_LTR) & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.LEFT) {
            return b.left + r;
        }
        if (horizontal == Gravity.CENTER_HORIZONTAL) {
            return b.exactCenterX();
        }
        return b.right - r;
    }

    private float centerY() {
        Rect b = getBounds();
        float r = radius();
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (vertical == Gravity.BOTTOM) {
            return b.bottom - r;
        }
        if (vertical == Gravity.CENTER_VERTICAL) {
            return b.exactCenterY();
        }
        return b.top + r;
    }

    @Override
    public void draw(Canvas canvas) {
        if (badgeNumber == 0) {
            return;
        }
        float cx = dragging ? dragX : centerX();
        float cy = dragging ? dragY : centerY();
        float r = radius();
        canvas.drawCircle(cx, cy, r, backgroundPaint);
        if (badgeNumber > 0) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            canvas.drawText(text(), cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    private boolean onDragTouch(MotionEvent event) {
        if (badgeNumber == 0 || dragListener == null) {
            return false;
        }
        float r = radius();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (Math.hypot(event.getX() - centerX(), event.getY() - centerY()) > r * 2) {
                    return false;
                }
                dragging = true;
                outOfRange = false;
                dragX = event.getX();
                dragY = event.getY();
                if (targetView.getParent() != null) {
                    targetView.getParent().requestDisallowInterceptTouchEvent(true);
                }
                dragListener.onDragStateChanged(OnDragStateChangedListener.STATE_START, this, targetView);
                invalidateSelf();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return false;
                }
                dragX = event.getX();
                dragY = event.getY();
                outOfRange = Math.hypot(dragX - centerX(), dragY - centerY()) > r * 6;
                dragListener.onDragStateChanged(outOfRange ? OnDragStateChangedListener.STATE_DRAGGING_OUT_OF_RANGE
                        : OnDragStateChangedListener.STATE_DRAGGING, this, targetView);
                invalidateSelf();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                if (outOfRange && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    badgeNumber = 0;
                    dragListener.onDragStateChanged(OnDragStateChangedListener.STATE_SUCCEED, this, targetView);
                } else {
                    dragListener.onDragStateChanged(OnDragStateChangedListener.STATE_CANCELED, this, targetView);
                }
                invalidateSelf();
                return true;
            default:
                return dragging;
        }
    }

    @Override
    public void setAlpha(int alpha) {
        backgroundPaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        backgroundPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
