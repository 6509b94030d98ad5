/*
 * Number wheel adapter that draws every item in one fixed brown, in bold Times from the asset
 * timesbd.ttf, with no current-item highlight and the superclass's text size.
 */
package ctv.com.lichviet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class DateNumericEventAdapter extends NumericWheelAdapter {
    int startValue;
    Typeface typeface;

    public DateNumericEventAdapter(Context context, int minValue, int maxValue) {
        super(context, minValue, maxValue);
        this.startValue = minValue;

        // createFromAsset throws a RuntimeException if the font asset is missing.
        typeface = Typeface.createFromAsset(context.getAssets(), "timesbd.ttf");

    }

    @Override
    protected void configureTextView(TextView view) {
        super.configureTextView(view);
        view.setTextColor(Color.rgb(169, 134, 99));
        view.setTypeface(typeface);
    }

}
