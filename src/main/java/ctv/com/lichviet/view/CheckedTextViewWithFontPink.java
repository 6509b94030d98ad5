/*
 * A TextView that, in every constructor and outside the layout editor, sets the bold typeface from
 * Utils and a fixed hex text colour.
 */
package ctv.com.lichviet.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import ctv.com.lichviet.utils.Utils;

public class CheckedTextViewWithFontPink extends TextView {

    public CheckedTextViewWithFontPink(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CheckedTextViewWithFontPink(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CheckedTextViewWithFontPink(Context context) {
        super(context);
        init();
    }

    private void init() {
        // isInEditMode is true in the IDE layout preview. There the Utils typeface lookup and the
        // colour setting are both skipped.
        if (isInEditMode()) return;
        setTypeface(Utils.gettypefaceBold(getContext()));
        setTextColor(Color.parseColor("#d1394d"));
    }
}
