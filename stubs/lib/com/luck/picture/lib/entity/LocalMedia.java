// Stand-in for PictureSelector 2.x's com.luck.picture.lib.entity.LocalMedia (not served here): one chosen image as a local
// file; getCompressPath() is the file to use (the compressed copy, or the image itself when it needed no compression).
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
