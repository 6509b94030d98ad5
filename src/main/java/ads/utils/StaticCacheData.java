package ads.utils;

import android.graphics.Bitmap;

import java.util.HashMap;

public class StaticCacheData {

    /**
     * Bộ nhớ đệm ảnh tải từ url
     */

    public static HashMap<String, Bitmap> cacheImageFromURL = new HashMap<>();
}
