package ctv.com.lichviet.ads;

import android.app.Activity;
import android.content.Context;

import ctv.com.lichviet.base.CallbackHandler;

/**
 * Quảng cáo hiển thị toàn màn hình
 */
public interface BaseInterstitialAd {

    /**
     * Starts a load for the given id; loadAd calls this with the stored context and id.
     */
    void initialize(Context context, String id);

    /**
     * Yêu cầu tải quảng cáo
     */
    void loadAd();

    /**
     * Drops the current ad so that a later loadAd can fetch a new one.
     */
    void reset();

    /**
     * Lấy ad unit id của quảng cáo
     */
    String getId();

    /**
     * Kiểm tra xem quản cáo đã tải xong chưa
     * @return Trả về true nếu quảng cáo đã tải xong.
     */
    boolean isLoaded();

    /**
     * Hiển thị quảng cáo
     * @param activity Giao diện hiện tại.
     * @return Trả vè true nếu quảng cáo được hiển thị ngay lập tức.
     */
    boolean show(Activity activity);
    
    /**
     * Đặt trình xử lý sự kiện được gọi khi quảng cáo đóng.
     * @param callbackHander Trình xử lý.
     */
    void setOnCloseHandler(CallbackHandler<String> callbackHander);

    /**
     * Đặt trình xử lý sự kiện được gọi khi quảng cáo đã tải xong.
     * @param callbackHander Trình xử lý.
     */
    void setOnLoadedHandler(CallbackHandler<String> callbackHander);

    /**
     * Đặt trình xử lý sự kiện được gọi khi cần tải lại quảng cáo.
     * @param reloadHander Trình xử lý.
     */
    void setReloadHandler(CallbackHandler<BaseInterstitialAd> reloadHander);

    /**
     * Đặt trình xử lý sự kiện được gọi khi có lỗi xảy ra.
     * @param callbackHander Trình xử lý.
     */
    void setErrorHandler(CallbackHandler<String> callbackHander);
}
