// Stand-in for PictureSelector 2.x's com.luck.picture.lib.entity.LocalMedia: only the members the app calls.
package com.luck.picture.lib.entity;

/**
 * A picked or previewed media file. This stand-in neither crops nor compresses, so getPath() is
 * always the file to use.
 */
public class LocalMedia {

    private final String path;
    private final long duration;
    private final int mimeType;
    private final String pictureType;

    /**
     * @param mimeType    PictureMimeType.ofImage() / ofAudio() ..., -1 when unknown
     * @param pictureType the MIME type, such as "image/jpeg"
     */
    public LocalMedia(String path, long duration, int mimeType, String pictureType) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }

    public int getMimeType() {
        return mimeType;
    }

    public String getPictureType() {
        return pictureType;
    }

    public boolean isCut() {
        return false;
    }

    public boolean isCompressed() {
        return false;
    }

    /**
     * Always null here; the library fills in the cut and compress paths when cropping or
     * compression is turned on.
     */
    public String getCutPath() {
        return null;
    }

    public String getCompressPath() {
        return null;
    }
}
