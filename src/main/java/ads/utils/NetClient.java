/*
 * Static helpers for network access: checking connectivity, fetching images as Bitmaps, and
 * sending HTTP requests. Every request helper ends in requestHttp, which sets method, timeout and
 * headers from a JSONObject and returns the body of a 200 response or null. The GET and POST
 * wrappers add a form Content-Type header and, apart from sendHttpGetRequest, a fixed 3000 ms
 * timeout. The GET variant with data prefixes a form-encoded query built by createQueryString and
 * createQueryParam, which flatten collections and arrays into repeated key=value pairs. No state
 * is shared beyond the log tag.
 */
package ads.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetClient {
    private static String TAG = "ads.utils.NetClient";

    /**
     * True only when an active network exists and reports connected; getActiveNetworkInfo returns
     * null when there is none, hence the check. context must be non-null.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Any exception, including a malformed URL, is caught and yields null; BitmapFactory also
     * returns null when the bytes are not a decodable image. Any scheme that URLConnection
     * supports is accepted.
     */
    public static Bitmap downloadImage(String URL) {
        Bitmap bitmap = null;
        InputStream in = null;
        try {

            URL url = new URL(URL);
            URLConnection urlConnection = url.openConnection();
            urlConnection.connect();
            in = urlConnection.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(in);
            bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            in.close();
        } catch (Exception ex) {


        }
        return bitmap;
    }

    /**
     * Returns the body only for HTTP 200, with each line followed by '\n'; any other code or
     * exception gives null. The timeout applies to connecting and to each read of the response.
     */
    public static String requestHttp(String url, String data, String method, int timeout, JSONObject headers) {
        Log.d(TAG, "url=" + url + " content=" + data);
        String responseString = null;
        HttpURLConnection connection = null;

        try {
            URL _url = new URL(url);
            connection = (HttpURLConnection) _url.openConnection();
            connection.setRequestMethod(method);
            connection.setInstanceFollowRedirects(true);
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            // Each header value is read with getString; a key that fails is logged and skipped,
            // and the rest are still set.
            if (headers != null) {
                Iterator<String> iterator = headers.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    try {
                        connection.setRequestProperty(key, headers.getString(key));
                    } catch (Exception e) {
                        Log.e(TAG, e.getLocalizedMessage());
                    }
                }
            }
            // A body is sent only for POST with non-empty data, so data passed with GET is
            // ignored. getBytes uses the platform default charset.
            if ("POST".equals(method)) {
                if (!TextUtils.isEmpty(data)) {
                    connection.setDoOutput(true);
                    OutputStream os = connection.getOutputStream();
                    os.write(data.getBytes());
                    os.close();
                }
            }

            // getResponseCode sends the request and waits for the reply; HttpURLConnection follows
            // redirects only within the same protocol.
            final int responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                String responseContentType = connection.getContentType();
                Log.d(TAG, "Response content type: " + responseContentType);
                // Decoded with the platform default charset; readLine strips line endings, so
                // "\r\n" becomes "\n" and a last line without one gains it.
                BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line;
                StringBuilder response = new StringBuilder();
                while ((line = br.readLine()) != null) {
                    response.append(line);
                    response.append('\n');
                }
                br.close();
                responseString = response.toString();
                Log.d(TAG, responseString);
            } else {
                Log.d(TAG, "Response Code: " + responseCode + ": " + connection.getResponseMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseString;
    }

    /**
     * @param url
     * @param data string key1=value1&key2=value2.. in UTF-8 format: URLEncoder.encode("key","UTF-8")
     * @return response
     * <p>
     * Usage: String response = NetClient.sendHTTPPostRequest("http://www.example.com","key1="+URLEncoder.encode(key1,"UTF-8")+"&key2="+URLEncoder.encode(key2,"UTF-8));
     * @throws Exception
     */
    public static String sendHTTPPostRequest(String url, String data) throws Exception {
        Log.d(TAG, "url=" + url + " content=" + data);
        // The throws clause comes from JSONObject.put; request failures still return null, not an
        // exception.
        return requestHttp(url, data, "POST", 3000,
                new JSONObject().put("Content-Type", "application/x-www-form-urlencoded"));

    }

    public static String sendHTTPPostRequest(String url, JSONObject data) throws Exception {
        // A null JSONObject becomes null data, which requestHttp sends as a POST without a body;
        // otherwise the JSON text is sent under the form Content-Type.
        return NetClient.sendHTTPPostRequest(url, data == null ? null : data.toString());

    }

    static String sendHTTPGetRequest(String url, JSONObject data) throws Exception {
        Log.d(TAG, "url=" + url);
        URI uri = new URI(url);
        // Built from the raw, already encoded parts, so '%' is not quoted again.
        URI uri2send = new URI(uri.getScheme() + "://" + uri.getRawAuthority() + uri.getRawPath() + "?"
                + createQueryString(data) + (uri.getRawQuery() == null ? "" : "&" + uri.getRawQuery())
                + (uri.getRawFragment() == null ? "" : "#" + uri.getRawFragment()));
        Log.d(TAG, "send request to url: " + uri2send);
        return requestHttp(uri2send.toString(), null, "GET", 3000, new JSONObject().put("Content-Type", "application/x-www-form-urlencoded"));
    }

    static String sendHTTPGetRequest(String url) throws Exception {
        Log.d(TAG, "url=" + url);
        return requestHttp(url, null, "GET", 3000, new JSONObject().put("Content-Type", "application/x-www-form-urlencoded"));
    }

    /**
     * timeout is unboxed at this call, outside requestHttp's catch, so a null timeout throws
     * NullPointerException to the caller.
     */
    static String sendHttpGetRequest(String url,Integer timeout) throws Exception {
        Log.e("nghiadz","url=" + url);
        return requestHttp(url, null, "GET", timeout, new JSONObject().put("Content-Type", "application/x-www-form-urlencoded"));
    }
    /**
     * Each key expands to one or more encoded key=value pairs joined by '&'; an empty object
     * yields an empty string. Pair order follows the JSONObject's key iteration.
     */
    public static String createQueryString(JSONObject data) throws Exception{
        List<String> rets = new ArrayList<>();
        Iterator<String> iter = data.keys();
        while (iter.hasNext()){
            String key = iter.next();
            rets.addAll(NetClient.createQueryParam(key,data.get(key)));
        }
        return TextUtils.join("&",rets);
    }
    public static String createQueryString(Map<String,Object> data) throws Exception {
        return createQueryString(new JSONObject(data));
    }
    public static List<String> createQueryParam(String key,Object o) throws Exception {
        List<String> params = new ArrayList<>();
        try {
            // String.valueOf(o) has static type String, which picks the CharSequence overload, so
            // this call does not recurse.
            if (o instanceof String) {
                params.add(createQueryParam(key, String.valueOf(o)));
            } else if (o instanceof Collection) {
                // Collection elements go back through this method, so nested collections flatten:
                // key k with [a, [b, c]] gives k=a, k=b, k=c.
                for (Object o1 : (Collection)o ){
                    params.addAll(NetClient.createQueryParam(key, o1));
                }
            }else if (o instanceof String[]) {
                for (String str: ((String[]) o) ){
                    params.add(NetClient.createQueryParam(key, str));
                }
            } else {
                // Other values, including null, use String.valueOf: 2 gives k=2 and null gives
                // k=null.
                params.add(createQueryParam(key, String.valueOf(o)));
            }
        } catch (JSONException e) {
            Log.d(TAG,e.getLocalizedMessage(),e);
        }
        return params;
    }
    public static String createQueryParam(String key,CharSequence value) throws UnsupportedEncodingException {
        // URLEncoder form-encodes both parts in UTF-8, which every Java platform supports: key "a
        // b" with value "x&y" gives "a+b=x%26y".
        return URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value.toString(), "UTF-8");
    }
    /**
     * Like downloadImage, but it logs failures and returns null. It also allows cached responses.
     */
    public static Bitmap imgFromUrl(String fromUrl) {
        Bitmap retVal = null;
        HttpURLConnection conn = null ;
        try {
            URL url = new URL(fromUrl);
            // The cast to HttpURLConnection means a non-HTTP URL throws ClassCastException, which
            // is logged and gives null.
            conn = (HttpURLConnection) url.openConnection();
            conn.setUseCaches(true);
            conn.connect();

            retVal = BitmapFactory.decodeStream(conn.getInputStream());
        } catch (Exception e) {
            Log.e(NetClient.class.getName(), e.getLocalizedMessage(), e);
        } finally {
            // Runs on success and failure, releasing the connection once decoding has read the
            // stream.
            if (conn != null) conn.disconnect();
        }

        return retVal;
    }
}
