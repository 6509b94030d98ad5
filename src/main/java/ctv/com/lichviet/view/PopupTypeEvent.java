/*
 * Full-screen dialog that offers three event categories: family, work and individual. The
 * constructor inflates popup_type_event through setFullScreen before looking up its views, then
 * sends every click to onClick. A category tap passes the matching AddEventActivity constant to
 * the SelectCategoryListener and then dismisses the dialog.
 */
package ctv.com.lichviet.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import ctv.com.lichviet.AddEventActivity;
import ctv.com.lichviet.MyApplication;
import ctv.com.lichviet.R;
import ctv.com.lichviet.listener.SelectCategoryListener;

public class PopupTypeEvent extends Dialog implements View.OnClickListener {
    LinearLayout outSide;
    LinearLayout btnFamily;
    LinearLayout btnWork;
    LinearLayout btnIndividual;
    SelectCategoryListener listener;
    Context context;

    public PopupTypeEvent(Context context, SelectCategoryListener selectCategoryListener) {
        super(context);
        this.context =context;
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Must come before the findViewById calls, which search the content view it sets.
        setFullScreen(context);

        // Tapping the outSide view closes the dialog without picking a category.
        outSide = findViewById(R.id.outSide);
        btnFamily = findViewById(R.id.btnFamily);
        btnWork = findViewById(R.id.btnWork);
        btnIndividual = findViewById(R.id.btnIndividual);

        listener = selectCategoryListener;

        outSide.setOnClickListener(this);
        btnFamily.setOnClickListener(this);
        btnWork.setOnClickListener(this);
        btnIndividual.setOnClickListener(this);
	    // Screen tracking runs when the dialog is constructed, not each time it is shown.
	    MyApplication.getInstance().trackScreen("T\u1ea1o s\u1ef1 ki\u1ec7n");

    }

    /**
     * The window and the inflated view both take the display size, so the dialog covers the
     * screen.
     */
    private void setFullScreen( Context con){
        WindowManager wm = (WindowManager)
                con.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        Display display = wm.getDefaultDisplay();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        LayoutInflater inflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.popup_type_event, null);
        v.setMinimumWidth(width);
        v.setMinimumHeight(height);
        setContentView(v);
        getWindow().setLayout(width, height);
    }

    @Override
    public void onClick(View v) {
        // outSide only dismisses; each category button calls the listener first and then
        // dismisses, so the callback runs while the dialog is still showing.
        switch (v.getId()){
            case R.id.outSide:
                dismiss();
                break;
            case R.id.btnFamily:
                listener.onChoiseCategory(AddEventActivity.CATEGORY_FAMILY);
                dismiss();
                break;

            case R.id.btnWork:
                listener.onChoiseCategory(AddEventActivity.CATEGORY_WORK);
                dismiss();
                break;

            case R.id.btnIndividual:
                listener.onChoiseCategory(AddEventActivity.CATEGORY_INDIVIDUAL);
                dismiss();
                break;

            default:break;
        }

    }
}
