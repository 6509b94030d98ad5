/*
 * Popup number wheel adapter with centered bold Times text from timesbd.ttf, sized from the item
 * height and padded on all four sides. The item at the index equal to currentValue is drawn in a
 * darker brown. getItem sets colour and padding after the superclass returns the view, so its
 * values are the ones left on each row.
 */
package ctv.com.lichviet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctv.com.lichviet.utils.Utils;

import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class DateNumericPopupAdapter extends NumericWheelAdapter {
    // Index of current item

    int currentValue;
    int startValue;
    int index;
    Typeface typeface;

    public DateNumericPopupAdapter(Context context, int minValue, int maxValue, int current, int heightItem) {
        super(context, minValue, maxValue);
        this.currentValue = current;
        this.startValue = minValue;
        // Same integer scaling as the other wheel adapters: a heightItem of 330 gives 1320 / 110 =
        // 12 before conversion.
        setTextSize(Utils.pixelsToSp(context, heightItem * 4  / 110));
        typeface = Typeface.createFromAsset(context.getAssets(), "timesbd.ttf");
    }

    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
    }

    @Override
    protected void configureTextView(TextView view) {
        super.configureTextView(view);
        view.setGravity(Gravity.CENTER);
        view.setTypeface(typeface);
        int padding = Utils.pixelsToSp(context, 10);
        view.setPadding(padding, padding, padding, padding);
        if (index == currentValue) {
            view.setTextColor(Color.rgb(152, 115, 77));
        } else {
            view.setTextColor(Color.rgb(169, 134, 99));
        }
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {

        View view = super.getItem(index, cachedView, parent);
        TextView tv;
        tv = (TextView) view;

        if (index == currentValue) {
            tv.setTextColor(Color.rgb(152, 115, 77));
        } else {
            tv.setTextColor(Color.rgb(169, 134, 99));
        }
        // The same Utils.pixelsToSp(context, 10) value pads all four sides, and it is reapplied on
        // every bind so recycled views match.
        int padding = Utils.pixelsToSp(context, 10);

        tv.setPadding(padding, padding, padding, padding);
        return view;
    }
}
