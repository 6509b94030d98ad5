/*
 * Text view that, whenever it is built, takes its typeface from Utils.getTypeface and a fixed text
 * color, skipping both in the layout editor preview.
 */
package ctv.com.lichviet.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import ctv.com.lichviet.utils.Utils;

public class TextViewWithFontNormal extends AppCompatTextView {
    public TextViewWithFontNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextViewWithFontNormal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TextViewWithFontNormal(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        if (!isInEditMode()) {
            this.setTypeface(Utils.getTypeface(context));
            // Set after super has applied the XML attributes, so this replaces any textColor given
            // in the layout.
            this.setTextColor(Color.parseColor("#98734d"));
        }
    }
}
