// Stand-in for BadgeView 1.1's q.rorbin.badgeview.Badge (not served here), written from the app's callers: a badge bound
// to a view showing a number (n > 0), a plain dot (n < 0) or nothing (0); with a drag listener set it can be dragged off,
// reporting the drag states (STATE_SUCCEED when dragged away and released, after which it is hidden).
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    Badge setBadgeNumber(int badgeNum);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeGravity(int gravity);

    Badge setOnDragStateChangedListener(OnDragStateChangedListener listener);

    void hide(boolean animate);

    interface OnDragStateChangedListener {
        int STATE_START = 1;
        int STATE_DRAGGING = 2;
        int STATE_DRAGGING_OUT_OF_RANGE = 3;
        int STATE_CANCELED = 4;
        int STATE_SUCCEED = 5;

        void onDragStateChanged(int dragState, Badge badge, View targetView);
    }
}
