// Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelector): only the members the app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry point: previews images, and picks media through Android's own picker. The host's
 * onActivityResult gets the picker's reply and turns it into LocalMedia with
 * obtainMultipleResult.
 */
public final class PictureSelector {

    /** Where obtainMultipleResult copies the picked files; set by create(). */
    private static Context sAppContext;

    final Activity mActivity;
    final Fragment mFragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
        sAppContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    /**
     * The picker's reply then goes to this fragment's onActivityResult.
     */
    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /**
     * A style resource used as the theme of the preview screen.
     */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(this, themeStyleId, PictureMimeType.ofImage());
    }

    /**
     * @param mimeType PictureMimeType.ofImage(), ofAudio() ...
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, 0, mimeType);
    }

    /**
     * The media picked, read from the picker's reply: each item is copied into the app's cache,
     * so getPath() is a file path. An item that cannot be read is left out.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // The library reads back the LocalMedia list that its own gallery put into the reply; this
        // version instead reads the picker's URIs and copies each file.
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ContentResolver resolver = sAppContext.getContentResolver();
        File dir = new File(sAppContext.getCacheDir(), "picture");
        dir.mkdirs();
        for (Uri uri : uris) {
            String type = resolver.getType(uri);
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            File file = new File(dir, System.currentTimeMillis() + "_" + result.size() + (ext == null ? "" : "." + ext));
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                Log.w("PictureSelector", "cannot read " + uri, e);
                continue;
            }
            result.add(new LocalMedia(file.getAbsolutePath(), 0, PictureMimeType.isPictureType(type), type));
        }
        return result;
    }
}
