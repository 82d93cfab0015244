/*
 * Sets up Universal Image Loader once and then shows images in image views. initImageLoader builds
 * the shared display options and passes them to the loader, and showImage reuses the same options
 * for every image. Call initImageLoader before any showImage call.
 */
package com.dalvirex.baseproject.utils;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Sets up Universal Image Loader once and shows network images in image views.
 */
public class ImagLoaderUtils {

    /**
     * Null until initImageLoader runs; both the loader's defaults and every showImage call use
     * these memory- and disk-cached options.
     */
    private static DisplayImageOptions options;

    public static void initImageLoader(Context context) {
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(options)
                .build();
        // The ImageLoader singleton refuses to display anything until it has been initialised with
        // a configuration.
        ImageLoader.getInstance().init(config);
    }

    public static void showImage(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }
}
