/*
 * Wheel-picker adapter over a fixed item array that draws every item with a font loaded from the
 * asset timesbd.ttf and a fixed RGB text color.
 */
package ctv.com.lichviet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class StringEventAdapter extends ArrayWheelAdapter {
    int startValue;
    Typeface typeface;
    /**
     * Constructor
     * @param context the current context
     */
    public StringEventAdapter(Context context, Object[] items) {
        super(context, items);
        // Loaded once here and shared by every item view, rather than loaded once per row.
        typeface = Typeface.createFromAsset(context.getAssets(), "timesbd.ttf");
    }

    @Override
    protected void configureTextView(TextView view) {
        // Base styling runs first so that the color and typeface set below override it.
        super.configureTextView(view);
        view.setTextColor(Color.rgb(169, 134, 99));
        view.setTypeface(typeface);
    }

}
