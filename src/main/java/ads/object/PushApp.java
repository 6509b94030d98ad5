package ads.object;

import android.graphics.Bitmap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One promoted app of the config's "push_apps" list. A negative priority hides it; the icon
 * bitmap is not part of the JSON, SettingManager fills it from the icon URL.
 */
public class PushApp {
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("icon")
    @Expose
    private String icon;

    @SerializedName("package_name")
    @Expose
    private String packageName;

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("priority")
    @Expose
    private int priority;

    private Bitmap iconBitmap;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUrl() {
        return url;
    }

    public int getPriority() {
        return priority;
    }

    public Bitmap getIconBitmap() {
        return iconBitmap;
    }

    public void setIconBitmap(Bitmap iconBitmap) {
        this.iconBitmap = iconBitmap;
    }
}
