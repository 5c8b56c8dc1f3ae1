/*
 * Holds the shared image display options and cache directory that BaseApplication passes to the
 * image loader configuration.
 */
package cn.com.prinoto;

import cn.com.dravirex.AppConstants;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;

public class ImageConfig {

    public static final class  Options {

        /**
         * Caches each image in memory and on disk, downsamples by an integer factor, and clears
         * the target view before each load.
         */
        public static com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .resetViewBeforeLoading(true).build();

        /**
         * Disk cache location, taken from AppConstants.Dirs.CACHE_DIR.
         */
        public static final File cacheDir = new File(AppConstants.Dirs.CACHE_DIR);
    }
}
