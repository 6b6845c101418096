/*
 * Loads an image URL or path into an ImageView with Glide. Some variants show a white placeholder
 * until loading ends, and one also crops and rounds the corners.
 */
package com.nornelix.lawfirms.utlis;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 加载网络或本地图片。名字带 while 的方法在加载完成前显示白色占位。
 */
public class GlideUtils {

    public static void display(Context context, ImageView imageView, String url) {
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load(url).into(imageView);
    }

    public static void displaywhile(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(white()).into(imageView);
    }

    /**
     * 居中裁剪并切圆角，radius 单位 dp。
     */
    public static void displayRoundRadiusWhile(Context context, ImageView imageView, String url, int radius) {
        // Converts dp to pixels: a radius of 8 at density 3.0 gives 24 px, truncated toward zero.
        int px = (int) (radius * context.getResources().getDisplayMetrics().density);
        // Cropping runs before rounding, so the corners are cut on the cropped image that fills
        // the view.
        Glide.with(context).load(url).apply(white().transforms(new CenterCrop(), new RoundedCorners(px))).into(imageView);
    }

    private static RequestOptions white() {
        // A fresh options object on each call means one caller's extra transforms never leak into
        // another's.
        return new RequestOptions().placeholder(new ColorDrawable(Color.WHITE));
    }
}
