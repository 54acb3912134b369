// Stand-in for the Meiqia SDK's com.meiqia.meiqiasdk.imageloader.MQImage (not served here): holds the image loader the
// app sets for the chat screens.
package com.meiqia.meiqiasdk.imageloader;

public class MQImage {

    private static MQImageLoader imageLoader;

    public static void setImageLoader(MQImageLoader loader) {
        imageLoader = loader;
    }
}
