/*
 * Shows one promoted app as an icon and a name, and opens that app, or a page for it, when tapped.
 * setData stores the PushApp and fills in the name. The icon is drawn only after the first
 * pre-draw pass has recorded its measured size, so setIcon does its work only once both the size
 * and the data are in place. A tap logs an event and, after 500 ms on the main looper, launches
 * the installed app by package name, or else opens the item's URL, or else the market link with a
 * web store fallback.
 */
package ctv.com.lichviet.ads;

import ads.object.PushApp;
import ads.utils.StringUtils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctv.com.lichviet.MyApplication;
import ctv.com.lichviet.R;

public class PushAppView extends LinearLayout implements View.OnClickListener {
    PushApp data;
    /**
     * Guards init so a repeated call does not inflate the layout into this view a second time.
     */
    boolean isInitialized = false;
    /**
     * Set once the pre-draw listener has captured the icon's measured size; until then setIcon
     * returns without changing anything.
     */
    boolean isImageInitialized = false;
    private ImageView icon;
    private TextView name;
    /**
     * Icon size measured on the first pre-draw pass and written back into the icon's layout params
     * by setIcon; stays -1 until measured.
     */
    int width = -1;
    int height = -1;

    public PushAppView(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        if (isInitialized) {
            return;
        }
        isInitialized = true;

        LayoutInflater.from(context).inflate(R.layout.item_push_app, this);
        icon = findViewById(R.id.item_app_icon);
        // Stays dimmed until setIcon shows an image and restores full opacity.
        icon.setAlpha(0.2f);
        icon.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!isImageInitialized) {
                    isImageInitialized = true;
                    width = icon.getMeasuredWidth();
                    height = icon.getMeasuredHeight();
                    setIcon();
                }
                // Returning true lets the pending draw go ahead.
                return true;
            }
        });

        name = findViewById(R.id.item_app_name);

        setOnClickListener(this);
    }


    public PushApp getData() {
        return data;
    }

    /**
     * data must not be null here, because its name is read right away.
     */
    public void setData(PushApp data) {
        this.data = data;
        name.setText(data.getName());

        setIcon();
    }

    public void setIcon() {
        if (!isImageInitialized) {
            return;
        }
        if (data != null && data.getIconBitmap() != null) {
            icon.setImageBitmap(data.getIconBitmap());
        } else {
            // With no data or no bitmap, the bundled drawable is shown in its place.
            icon.setImageResource(R.drawable.adsclose);
        }
        icon.setAlpha(1f);
        icon.getLayoutParams().width = width;
        icon.getLayoutParams().height = height;
        icon.requestLayout();
    }

    @Override
    public void onClick(View v) {
        // A tap on an item with no data or an empty package name does nothing.
        if (data == null || StringUtils.isEmpty(data.getPackageName())) {
            return;
        }

        final String appPackageName = data.getPackageName();
        final PackageManager pm = getContext().getPackageManager();

        MyApplication.logEvent("push_app", appPackageName);

        new Handler(getContext().getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent launchIntent = pm.getLaunchIntentForPackage(appPackageName);
                if (launchIntent == null) {
                    // The app is not installed, so the item's own URL is used ahead of a store
                    // link.
                    if (!StringUtils.isEmpty(data.getUrl())) {
                        launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getUrl()));
                    } else {
                        try {
                            launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                            // fall back to the web store when no market app can open the link
                            getContext().startActivity(launchIntent);
                            return;
                        } catch (ActivityNotFoundException anfe) {
                            launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                        }
                    }

                }
                // Reached with the installed app's launch intent, the item's URL, or the web store
                // link after the market link failed to open.
                getContext().startActivity(launchIntent);
            }
        }, 500);
    }

    public ImageView getIcon() {
        return icon;
    }

    public void setIcon(ImageView icon) {
        this.icon = icon;
    }
}
