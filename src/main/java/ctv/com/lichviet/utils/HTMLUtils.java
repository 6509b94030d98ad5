package ctv.com.lichviet.utils;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class HTMLUtils {

    /**
     * Reads the asset at path (e.g. "vankhan/101.html") and returns its bytes in Base64, as
     * WebView.loadData(data, "text/html", "base64") takes them; throws IOException when the asset
     * is missing.
     */
    public static String loadAsset(Context context, String path) throws IOException {
        InputStream in = context.getAssets().open(path);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } finally {
            in.close();
        }
    }
}
