/*
 * Holds one ads payload: local and partner ad lists, a jumpDomain string and two lists of
 * AdCenterObject. Accessors are plain with no checks, so absent parts read as null.
 */
package ctv.com.lichviet.object;

import java.util.List;

public class AdsResponse {
    private List<FplayObjectAds> localAds;
    private List<PartnerAd> partnerAds;
    private String jumpDomain;
    private List<AdCenterObject> localAds_detail;
    private List<AdCenterObject> localAds_relative;

    public List<FplayObjectAds> getLocalAds() {
        return localAds;
    }

    public void setLocalAds(List<FplayObjectAds> localAds) {
        this.localAds = localAds;
    }

    public List<PartnerAd> getPartnerAds() {
        return partnerAds;
    }

    public void setPartnerAds(List<PartnerAd> partnerAds) {
        this.partnerAds = partnerAds;
    }

    public String getJumpDomain() {
        return jumpDomain;
    }

    public void setJumpDomain(String jumpDomain) {
        this.jumpDomain = jumpDomain;
    }

    /**
     * Accessor names differ from the fields: this pair reads and writes localAds_detail, and the
     * getLocalEndAds pair below maps to localAds_relative.
     */
    public List<AdCenterObject> getLocalCenterAds() {
        return localAds_detail;
    }

    public void setLocalCenterAds(List<AdCenterObject> localAds_detail) {
        this.localAds_detail = localAds_detail;
    }

    public List<AdCenterObject> getLocalEndAds() {
        return localAds_relative;
    }

    public void setLocalEndAds(List<AdCenterObject> localAds_relative) {
        this.localAds_relative = localAds_relative;
    }
}
