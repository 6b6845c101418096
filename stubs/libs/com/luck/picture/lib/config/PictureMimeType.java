// Stand-in for PictureSelector 2.x's com.luck.picture.lib.config.PictureMimeType: only the members the app calls.
package com.luck.picture.lib.config;

/**
 * Media kinds: 1 image, 2 video, 3 audio.
 */
public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    public static int ofAudio() {
        return 3;
    }

    /**
     * The media kind of a MIME type such as "video/mp4"; anything that is not video or audio
     * counts as an image.
     */
    public static int isPictureType(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) {
            return 2;
        }
        if (pictureType != null && pictureType.startsWith("audio")) {
            return ofAudio();
        }
        return ofImage();
    }
}
