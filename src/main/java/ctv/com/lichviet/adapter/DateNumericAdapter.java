/*
 * Number wheel adapter that draws its numbers in bold Times from the asset timesbd.ttf, in brown,
 * with the item at the current index in a darker brown. Text size is scaled from the item height,
 * and setCurrentValue moves the highlight for views built after the call.
 */
package ctv.com.lichviet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctv.com.lichviet.utils.Utils;

import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class DateNumericAdapter extends NumericWheelAdapter {
    // Index of current item
    int currentValue;
    int startValue;
    Typeface typeface;

    public DateNumericAdapter(Context context, int minValue, int maxValue, int current, int heightItem) {
        super(context, minValue, maxValue);
        this.currentValue = current;
        this.startValue = minValue;

        typeface = Typeface.createFromAsset(context.getAssets(), "timesbd.ttf");
        // Integer arithmetic: a heightItem of 550 gives 2200 / 110 = 20 before conversion, and 100
        // gives 3 with the fraction dropped.
        setTextSize(Utils.pixelsToSp(context, heightItem * 4  / 110));

    }

    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
    }

    @Override
    protected void configureTextView(TextView view) {
        super.configureTextView(view);
        view.setTextColor(Color.rgb(169, 134, 99));
        view.setTypeface(typeface);
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        View view = super.getItem(index, cachedView, parent);
        TextView textView = (TextView) view;
        // index counts from 0 at minValue, so with minValue 1 and currentValue 4 the row showing 5
        // is darkened. The else branch resets recycled views.
        if (index == currentValue) {
            textView.setTextColor(Color.rgb(152, 115, 77));
        } else {
            textView.setTextColor(Color.rgb(169, 134, 99));
        }
        return view;
    }
}
