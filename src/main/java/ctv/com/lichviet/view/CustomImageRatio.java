/*
 * An image view whose measured height is always 55% of its measured width, whatever height the
 * parent's spec asks for.
 */
package ctv.com.lichviet.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CustomImageRatio extends AppCompatImageView {
    public CustomImageRatio(Context context) {
        super(context);
    }

    public CustomImageRatio(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageRatio(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first, so getMeasuredWidth returns the width chosen from the spec
        // and drawable.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // For example, width 400 px gives round(220.0) = 220 px, and width 101 px gives
        // round(55.55) = 56 px.
        int height = Math.round(width * 0.55f);
        setMeasuredDimension(width, height);
    }

}
