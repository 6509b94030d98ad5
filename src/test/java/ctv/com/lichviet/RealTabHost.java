package ctv.com.lichviet;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's ShadowTabHost adds each tab indicator to the TabHost, not its TabWidget, so
 * MainActivity's TabWidget stays empty; these empty shadows (named in robolectric.properties) let the
 * real TabHost code run.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
