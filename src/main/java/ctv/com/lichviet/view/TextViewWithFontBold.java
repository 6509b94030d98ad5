/*
 * Text view that, outside the layout editor, applies the bold typeface from Utils and a fixed
 * #98734d text colour; every constructor ends in init.
 */
package ctv.com.lichviet.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import ctv.com.lichviet.utils.Utils;

public class TextViewWithFontBold extends TextView{
    public TextViewWithFontBold(Context context, AttributeSet attrs , int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public TextViewWithFontBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextViewWithFontBold(Context context) {
        super(context);
        init(context);
    }

    private void init(Context con){
        // isInEditMode is true in the layout editor preview, where the Utils typeface lookup is
        // skipped and the default styling shows.
        if (!isInEditMode()) {
            setTypeface(Utils.gettypefaceBold(con));
            setTextColor(Color.parseColor("#98734d"));
        }
    }
}
