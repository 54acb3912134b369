// Stand-in for SimpleRatingBar 1.4's com.willy.ratingbar.ScaleRatingBar (not served here): the BaseRatingBar (stand-in)
// the app's layouts and code use.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {

    public ScaleRatingBar(Context context) {
        super(context);
    }

    /**
     * Unlike the library's ScaleRatingBar, no scale animation plays when the rating changes.
     */
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
