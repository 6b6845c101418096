// Stand-in for PictureSelector 2.x's com.luck.picture.lib.PictureSelectionModel: only the members the app calls.
package com.luck.picture.lib;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * One preview or one pick, set up by PictureSelector.
 */
public class PictureSelectionModel {

    private static final String[] MIME_TYPES = {"*/*", "image/*", "video/*", "audio/*"};

    private final PictureSelector mSelector;
    private final int mThemeStyleId;
    private final int mMimeType;
    private int mMaxSelectNum = 9;

    PictureSelectionModel(PictureSelector selector, int themeStyleId, int mimeType) {
        mSelector = selector;
        mThemeStyleId = themeStyleId;
        mMimeType = mimeType;
    }

    /**
     * Android's picker cannot cap the count: more than 1 lets the user pick several, 1 only one.
     */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * Opens Android's picker; its reply reaches the host's onActivityResult with requestCode.
     */
    public void forResult(int requestCode) {
        // The system ACTION_GET_CONTENT picker replaces PictureSelector's own gallery screen, so
        // the library's theme and selection counter never show, and the reply holds content URIs
        // instead of the library's list of LocalMedia.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(MIME_TYPES[mMimeType])
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxSelectNum > 1);
        if (mSelector.mFragment != null) {
            mSelector.mFragment.startActivityForResult(intent, requestCode);
        } else {
            mSelector.mActivity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Shows the images full screen, one per page, starting at position; a tap closes the preview.
     */
    public void openExternalPreview(int position, final List<LocalMedia> medias) {
        // A Dialog over the host replaces PictureSelector's own preview activity, so the host
        // activity is not paused while the preview shows.
        final Dialog dialog = new Dialog(mSelector.mActivity, mThemeStyleId);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewPager pager = new ViewPager(mSelector.mActivity);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return medias.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(mSelector.mActivity).load(medias.get(index).getPath()).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position);
        dialog.setContentView(pager);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }
}
