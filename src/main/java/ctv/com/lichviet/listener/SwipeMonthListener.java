package ctv.com.lichviet.listener;

import android.view.MotionEvent;

/**
 * Turns an ACTION_DOWN / ACTION_UP pair passed to detectTouch into a swipe along the longer axis
 * of the move. Other actions are ignored, so callers may pass every event. Subclasses override
 * the directions they need; the others do nothing.
 */
public abstract class SwipeMonthListener {

    private static final int SWIPE_THRESHOLD = 100;

    private float downX, downY;
    private boolean down;

    public void detectTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                down = true;
                break;
            case MotionEvent.ACTION_UP:
                if (!down) {
                    break;
                }
                down = false;
                float diffX = event.getX() - downX;
                float diffY = event.getY() - downY;
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                    }
                } else if (Math.abs(diffY) > SWIPE_THRESHOLD) {
                    if (diffY > 0) {
                        onSwipeBottom();
                    } else {
                        onSwipeTop();
                    }
                }
                break;
        }
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeTop() {
    }

    public void onSwipeBottom() {
    }
}
