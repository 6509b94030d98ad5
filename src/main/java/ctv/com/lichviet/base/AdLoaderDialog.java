/*
 * Shows a transparent dialog that cannot be cancelled, with a spinner and a countdown text, then
 * hides it and shows an interstitial ad when the countdown ends. showAd splits the timeout into
 * checkInterval ticks and starts a FutureTask, which calls doCheck on the main looper once per
 * tick. doCheck lowers the remaining time and refreshes the text. On the final finished call it
 * dismisses the dialog and shows the ad.
 */
package ctv.com.lichviet.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ctv.com.lichviet.ads.BaseInterstitialAd;

import java.text.MessageFormat;

public class AdLoaderDialog extends Dialog implements FutureTask.TaskChecker {

    /**
     * {0} receives the remaining time in whole seconds.
     */
    private static final String TEXT_TPL = "Hiện quảng cáo sau {0}s";
    public Activity activity;
    private long timeout = 1000;
    private long checkInterval = 500;
    private TextView text;
    private FutureTask countdownTask;
    private boolean isFinished = false;
    private BaseInterstitialAd ad;

    public AdLoaderDialog(Activity activity) {
        super(activity,false,(DialogInterface.OnCancelListener) null);
        init();
        this.activity = activity;
        this.countdownTask = new FutureTask(activity,this);
    }


    protected void init() {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER);

        ProgressBar progressBar= new ProgressBar(getContext());
        text = new TextView(getContext());
        text.setTextColor(Color.WHITE);
        text.setShadowLayer(3, -1, 1, Color.BLACK);


        container.addView(progressBar,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        container.addView(text,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);

        // Color 0 is fully transparent, so only the spinner and text appear over the activity.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.setContentView(container,params);
    }
    public void showAd(BaseInterstitialAd ad, long timeout) {
        showAd(ad,timeout,500);
    }

    public void showAd(BaseInterstitialAd ad, long timeout, long checkInterval) {
        if (ad == null) {
            return;
        }
        isFinished = false;
        this.timeout = timeout;
        this.checkInterval = checkInterval;
        this.ad = ad;
        // Number of ticks, rounded up: a 2500 ms timeout at 1000 ms intervals gives ceil(2.5) = 3.
        int count = (int) Math.ceil((double)timeout / (double)checkInterval);
        // Integer division shows whole seconds, so 1500 ms displays as 1.
        text.setText(MessageFormat.format(TEXT_TPL, timeout/1000));
        this.countdownTask.start(checkInterval,count);
        this.show();
    }

    @Override
    public long doCheck(boolean isFinished) {
        this.isFinished = isFinished;
        // FutureTask calls this with false on each tick and then once more with true, so the
        // finishing call subtracts one extra interval. Example: 1000 ms at 500 ms goes 500, then
        // 0, then -500, which is clamped back to 0.
        timeout -= checkInterval;
        if(timeout < 0) timeout =0;
        text.setText(MessageFormat.format(TEXT_TPL, timeout/1000));
        if(this.isFinished) {
            this.dismiss();
            ad.show(activity);
        }
        // A result of zero or less tells FutureTask to stop repeating and make the finishing call.
        return timeout;
    }
}
