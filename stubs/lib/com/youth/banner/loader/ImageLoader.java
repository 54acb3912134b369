// Stand-in for Banner 1.4's com.youth.banner.loader.ImageLoader (not served here): the app extends it to load one banner
// image (any path/url/resource object) into the ImageView the Banner (stand-in) creates for each page.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
