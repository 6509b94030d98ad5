/*
 * Shows a centered, full-screen dialog using the popup_exit layout. The exit button finishes the
 * Activity that created the dialog. The cancel button, the outSide view and a touch outside the
 * window each just dismiss the dialog.
 */
package ctv.com.lichviet.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import ctv.com.lichviet.R;

public class PopupExit extends Dialog {

	/**
	 * context must be an Activity, because the exit handler casts it; the cast happens only when
	 * that button is tapped.
	 */
	public PopupExit(final Context context) {
		super(context);

		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setGravity(Gravity.CENTER);
		this.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		setCanceledOnTouchOutside(true);
		// setFullScreen sets the content view, so it must run before the findViewById calls that
		// wire the three views.
		setFullScreen(context);
		findViewById(R.id.btnExit).setOnClickListener(
				new android.view.View.OnClickListener() {

					@Override
					public void onClick(View view) {
						((Activity) context).finish();
					}
				});
		findViewById(R.id.btnCancel).setOnClickListener(
				new android.view.View.OnClickListener() {

					@Override
					public void onClick(View view) {
						PopupExit.this.dismiss();
					}
				});
		findViewById(R.id.outSide).setOnClickListener(
				new android.view.View.OnClickListener() {

					@Override
					public void onClick(View view) {
						PopupExit.this.dismiss();
					}
				});

	}

	private void setFullScreen(Context context) {
		// Lay ve kich thuoc man hinh
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Point size = new Point();
		wm.getDefaultDisplay().getSize(size);
		int screenWidth = size.x;
		int screenHeight = size.y;

		// Tao layout custom
		LayoutInflater layout = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupFullCustom = layout.inflate(R.layout.popup_exit, null);

		// The minimum size and the window layout both use the full display size, so the content
		// fills the screen.
		popupFullCustom.setMinimumWidth(screenWidth);
		popupFullCustom.setMinimumHeight(screenHeight);

		// Ghi de layout custom vao layout cu
		setContentView(popupFullCustom);
		getWindow().setLayout(screenWidth, screenHeight);
	};
}
