/*
 * Text view that, once constructed, uses the bold typeface from Utils.gettypefaceBold and a fixed
 * text color; init runs last in every constructor.
 */
package ctv.com.lichviet.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import ctv.com.lichviet.utils.Utils;

public class TextViewWithFontPink extends AppCompatTextView {
    public TextViewWithFontPink(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextViewWithFontPink(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TextViewWithFontPink(Context context) {
        super(context);
        init(context);
    }
    private void init(Context context) {
        // In edit mode neither setter runs, so the preview shows only what the layout attributes
        // set.
        if (!isInEditMode()) {
            this.setTypeface(Utils.gettypefaceBold(context));
            this.setTextColor(Color.parseColor("#d1394d"));
        }
    }
}
