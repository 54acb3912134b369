// Stand-in for PictureSelector 2.x's com.luck.picture.lib.config.PictureMimeType (not served here): the image media type
// and the PNG format name the app passes to the selector.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static final String PNG = ".png";

    private static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
