package cn.com.prinoto;

import cn.com.dravirex.AppConstants;

import com.c.a.b.a.d;

import java.io.File;

public class ImageConfig {

    public static final class  Options {

        public static com.c.a.b.c_2 displayOptions = new com.c.a.b.c_2.a_2()
                .b(true)
                .d(true)
                .a(d.IN_SAMPLE_INT)
                .a(true).a();

        public static final File cacheDir = new File(AppConstants.Dirs.CACHE_DIR);
    }
}
