/*
 * Gson model of update info keyed URL, version, force_update and message, all Strings; AdsConfig
 * reads it from android_update.
 */
package ads.object;

import com.google.gson.annotations.Expose;

public class UpdateSetting {
    /**
     * These are ints while force_update is a String, so it needs parsing first, e.g.
     * Integer.parseInt("1") equals FORCE_UPDATE.
     */
    public final static int NOT_FORCE_UPDATE = 0;
    public final static int FORCE_UPDATE = 1;
    public final static int RECOMMEND_UPDATE = 2;
    /**
     * The key is the uppercase "URL", matching the field name.
     */
    @Expose
    String URL;
    @Expose
    String version;
    @Expose
    String force_update;

    @Expose
    String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getForce_update() {
        return force_update;
    }

    public void setForce_update(String force_update) {
        this.force_update = force_update;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
