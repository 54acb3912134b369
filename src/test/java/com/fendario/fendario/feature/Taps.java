package com.fendario.fendario.feature;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendario.host.Host;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Gestures on list screens for the tests: tap a row, tap a shown text, pull a refresh layout down or up.
 */
public final class Taps {

    private Taps() {
    }

    /** Taps the row at this adapter position (scrolled into view first). */
    public static void row(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so scroll
        // and idle first.
        rv.scrollToPosition(position);
        Host.idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        assertTrue(holder.itemView.performClick());
        Host.idle();
    }

    /** Taps the shown text, or its nearest clickable parent. */
    public static void text(View root, String text) {
        View view = find(root, text);
        assertNotNull("no text " + text, view);
        // Some ancestor must be clickable: the climb has no stop at the root.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
        Host.idle();
    }

    private static View find(View view, String text) {
        // A hidden subtree never matches. The search is depth-first, and the first match in child
        // order wins.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Drags a finger from the top of the view 600 px down and lifts it. */
    public static void pullDown(View view) {
        // Starts 10 px inside the top edge, so the touch lands on the view.
        drag(view, 10, 1);
    }

    /** Drags a finger from the bottom of the view 600 px up and lifts it. */
    public static void pullUp(View view) {
        // Starts 10 px above the bottom edge.
        drag(view, view.getHeight() - 10, -1);
    }

    /** Drags a finger 600 px from this height, in 50 px moves down (direction 1) or up (-1), and lifts it. */
    private static void drag(View view, float from, int direction) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        dispatch(view, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        // Twelve moves of 50 px, 50 ms apart (600 px in 600 ms). The release at 700 ms comes at
        // the last move's position.
        for (int d = 50; d <= 600; d += 50) {
            dispatch(view, MotionEvent.obtain(t, t + d, MotionEvent.ACTION_MOVE, x, from + direction * d, 0));
        }
        dispatch(view, MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, from + direction * 600, 0));
        Host.idle();
    }

    private static void dispatch(View view, MotionEvent event) {
        view.dispatchTouchEvent(event);
        // Each event is recycled right after dispatch, so the view must not keep it.
        event.recycle();
    }
}
