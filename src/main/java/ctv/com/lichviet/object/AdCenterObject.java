package ctv.com.lichviet.object;

/**
 * An own ad shown inside or after a page (AdsResponse's detail and relative lists): a title, an
 * image and the link it opens.
 */
public class AdCenterObject {
    private String title;
    private String image;
    private String url;
}
