/*
 * A DayOfMonth subtype that adds nothing, so week cells get their own type but bind, size and
 * report clicks exactly like month cells.
 */
package ctv.com.lichviet.view;

import android.content.Context;
import android.widget.RelativeLayout;

public class DayOfWeek extends DayOfMonth {
    public DayOfWeek(RelativeLayout relativeLayout, int width, Context context) {
        super(relativeLayout, width, context);
    }
}
