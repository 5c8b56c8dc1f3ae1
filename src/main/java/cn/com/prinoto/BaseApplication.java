/*
 * Base Application that sets up each process according to its name and lets subclasses run a hook
 * in the main process. onCreate resolves the current process name from its pid. Only the process
 * named AppConstants.MAIN_PROCESS initializes the image loader. The other processes only log.
 * runMainProcessInit calls the subclass hook only when the process name equals the package name,
 * and both killApp and onTerminate go through it. The distribution channel is read from a marker
 * entry inside the installed APK.
 */
package cn.com.prinoto;

import android.util.Log;

import cn.com.dravirex.AppConstants;
import cn.com.dravirex.app.AppBase;
import cn.com.libutils.utils.KeyboardUtils;
import cn.com.libutils.utils.PerfTimer;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public abstract class BaseApplication extends AppBase {
    /**
     * Set in onCreate; runMainProcessInit dereferences it, so it must not run before onCreate has
     * set it.
     */
    protected static String processName;
    private static final String tag = BaseApplication.class.getSimpleName();
    private static boolean debugEnabled = false;

    @Override public String getTag() {
        return tag;
    }

    @Override public boolean isLogEnabled() {
        return false;
    }

    @Override public boolean isDebugMode() {
        return false;
    }

    @Override public boolean isStrictMode() {
        return false;
    }

    public abstract void onMainProcessStart();

    /**
     * Compares against AppConstants.PACKAGE_NAME, whereas onCreate compares against
     * AppConstants.MAIN_PROCESS.
     */
    public void runMainProcessInit() {
        if (processName.equals(AppConstants.PACKAGE_NAME)) {
            onMainProcessStart();
        }
    }


    /**
     * Runs the main-process hook first, then kills this process by its own pid, with System.exit
     * following.
     */
    public void killApp() {
        runMainProcessInit();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * 获取渠道名称.
     *
     * @return 渠道名
     */
    public String getChannel() {
        // Rescans the APK on every call. It returns an empty string when no channel entry exists
        // or reading fails.
        return getChannelName();
    }



    @Override
    public void onCreate() {
        super.onCreate();
        debugEnabled = getInstance().isLogEnabled();
        // The process name decides which of the branches below runs.
        processName = KeyboardUtils.getProcessName(this, android.os.Process.myPid());
        if (debugEnabled) Log.i(tag, "process name: " + processName);


        // Only this branch initializes the image loader. When logging is on, the work is timed
        // with PerfTimer.
        if (processName.equals(AppConstants.MAIN_PROCESS)) {
            if (debugEnabled) {
                PerfTimer.start();
                Log.i(tag, "init UI Begin .. ");
            }
            initImageLoader();
            if (debugEnabled) {
                PerfTimer.stop();
                Log.i(tag, " init UI End .. costtime = " + PerfTimer.getCostTime());
            }

        } else if (processName.equals(AppConstants.BACKGROUND_PROCESS)) {

            if (debugEnabled) {
                Log.i(tag, " init backprocess .. costtime = " + PerfTimer.getCostTime());
            }
        } else if (processName.equals(AppConstants.THIRD_PARTY_PROCESS)) {

            if (debugEnabled) {
                Log.i(tag, " init thirdpartyprocess .. costtime = " + PerfTimer.getCostTime());
            }
        } else {
            if (debugEnabled) {
                Log.i(tag, " init otherprocess .. costtime = " + PerfTimer.getCostTime());
            }
        }

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }


    @Override
    public void onTerminate() {
        runMainProcessInit();
        super.onTerminate();
    }

    /**
     * Opens the installed APK at sourceDir as a zip and walks its entries until the first name
     * containing "META-INF/channel_". It strips that prefix from the name. For example,
     * "META-INF/channel_store1" yields "store1". Exceptions are printed, and the value found so
     * far is returned, "" if none. The zip is always closed in finally.
     */
    private String getChannelName() {
        String channel = "";
        String sourceDir = getApplicationInfo().sourceDir;
        ZipFile zf = null;
        try {
            zf = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> entries = zf.entries();
            while (entries.hasMoreElements()) {
                String entryName = entries.nextElement().getName();
                if (entryName.contains("META-INF/channel_")) {
                    channel = entryName.replace("META-INF/channel_", "");
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (zf != null) {
                    zf.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return channel;
    }

    /**
     * The isInited guard makes repeat calls do nothing. The pool uses 2 threads, or 4 when there
     * are more than 2 cores (8 cores gives 4). The memory cache takes 20 percent of the app's
     * available memory and keeps one size per image. The disk cache under ImageConfig's directory
     * is capped at 104857600 bytes (100 MiB), with MD5-hashed file names.
     */
    private void initImageLoader() {
        if (!ImageLoader.getInstance().isInited()) {

            int maxThreadPoolSize = 2;
            if (Runtime.getRuntime().availableProcessors() > 2) {
                maxThreadPoolSize = 4;
            }

            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                    .threadPoolSize(maxThreadPoolSize)
                    .threadPriority(3)
                    .memoryCacheSizePercentage(20).denyCacheImageMultipleSizesInMemory().defaultDisplayImageOptions(ImageConfig.Options.displayOptions)
                            // 自定义缓存路径
                    .diskCache(new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(ImageConfig.Options.cacheDir))
                    .diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
                    .diskCacheSize(104857600)
                    .build();
            // Initialize the image loader with this configuration.
            ImageLoader.getInstance().init(config);
        }
    }
}
