// Stand-in for android-wheel's kankan.wheel.widget.OnWheelScrollListener (the library is not served here).
package kankan.wheel.widget;

/**
 * Hears a drag on a WheelView: started when the current item first moves, finished when the finger lifts.
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
