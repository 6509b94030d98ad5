package ctv.com.lichviet.object;

/**
 * A partner's ad in AdsResponse: a title, an image and the link it opens.
 */
public class PartnerAd {
    private String title;
    private String image;
    private String url;
}
