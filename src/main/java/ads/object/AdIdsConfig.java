/*
 * Gson model holding one banner id string plus lists of interstitial and native id strings;
 * AdsConfig reads two of these objects.
 */
package ads.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdIdsConfig {
	@Expose
    private String banner;
	@Expose
    private List<String> interstitial;
	@SerializedName("native")
	@Expose
    private List<String> nativeId;

	public String getBanner() {
		return banner;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public List<String> getInterstitial() {
		return interstitial;
	}

	public void setInterstitial(List<String> interstitial) {
		this.interstitial = interstitial;
	}

	public List<String> getNativeId() {
		return nativeId;
	}

	public void setNativeId(List<String> nativeId) {
		this.nativeId = nativeId;
	}
}
