// Stand-in for android-wheel's kankan.wheel.widget.adapters.ArrayWheelAdapter (not served here).
package kankan.wheel.widget.adapters;

import android.content.Context;

/**
 * Items are the given objects, shown by their toString.
 */
public class ArrayWheelAdapter extends AbstractWheelTextAdapter {
    private final Object[] items;

    public ArrayWheelAdapter(Context context, Object[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    protected CharSequence getItemText(int index) {
        return String.valueOf(items[index]);
    }
}
