/*
 * Builds the discovery screen, a grid of shortcuts plus a list of promoted apps. `onCreateView`
 * inflates the layout and routes every view tagged "CLICKABLE" to `onClick`, which maps the view
 * id to an activity or store link. `initMoreGame` sorts the promoted apps from the ads
 * configuration and lays them out three to a row. `titleMoreApps` is looked up before
 * `initMoreGame` runs because that method sets its visibility. A banner ad is added when the view
 * is created and added again on resume if none is found. The bitmap helpers below load, round or
 * rescale images independently of that flow.
 */
package ctv.com.lichviet.fragment;

import ads.object.AdsConfig;
import ads.object.PushApp;
import ads.utils.SettingManager;
import ads.utils.ViewUtils;
import ads.view.AdCommonBannerView;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import ctv.com.lichviet.CungHoangDaoActivity;
import ctv.com.lichviet.DanhNgonActivity;
import ctv.com.lichviet.LeHoiActivity;
import ctv.com.lichviet.MyApplication;
import ctv.com.lichviet.PhongtucActivity;
import ctv.com.lichviet.R;
import ctv.com.lichviet.SettingActivity;
import ctv.com.lichviet.TuViActivity;
import ctv.com.lichviet.VanKhanActivity;
import ctv.com.lichviet.XemSaoActivity;
import ctv.com.lichviet.XongDatActivity;
import ctv.com.lichviet.ads.AdsManager;
import ctv.com.lichviet.ads.PushAppView;
import ctv.com.lichviet.utils.Utils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FragmentDiscoveryBackUp extends BaseFragment implements View.OnClickListener {

	ImageView cungHoangDao, tuvi, xemSao, leHoi, phongTuc, danhNgon, xongdat, vankhan, setting, imageMore;
	TextView nameMore;
	LinearLayout moreGame;
	String storeIdMore;
	ViewGroup rootView;
	TextView titleMoreApps;
	LinearLayout mainListView = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		MyApplication.getInstance().trackScreen("Khám phá");

		rootView = (ViewGroup) inflater.inflate(R.layout.fragment_discovery,
				container, false);

		// Clicks are wired by tag rather than by id, so any view tagged "CLICKABLE" in the layout
		// reaches `onClick`.
		final List<View> clickables = ViewUtils.getViewsByTag(rootView, "CLICKABLE");
		for (View clickable : clickables) {
			clickable.setOnClickListener(this);
		}

		titleHeader = rootView.findViewById(R.id.titleHeader);
		titleHeader.setText("Mở Rộng");
		titleHeader.setBackgroundColor(Color.parseColor("#00000000"));
		titleHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

		rootView.findViewById(R.id.llbtnLeft).setVisibility(View.INVISIBLE);
		rootView.findViewById(R.id.llbtnRight).setVisibility(View.INVISIBLE);

		mActivity.setBottomBar(R.drawable.bg_bottom);

		mainListView = rootView.findViewById(R.id.main_discovery_layout);

		titleMoreApps = mainListView.findViewById(R.id.title_push_app);
		titleMoreApps.setVisibility(View.GONE);
		initMoreGame();

		// Every `TextView` under the main list except the promoted-apps title gets a black shadow.
		for (View childTextViews : ViewUtils.findChilds(mainListView, new ViewUtils.ViewMatcher() {
			@Override
			public boolean matches(View view) {
				return (view instanceof TextView) && (view != titleMoreApps);
			}
		}, false)) {
			((TextView) childTextViews).setShadowLayer(3, -1, 1, Color.BLACK);		}

		AdsManager.showBannerAds(rootView);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The banner is re-added only when no `AdCommonBannerView` child exists, so repeated
		// resumes do not stack banners.
		final AdCommonBannerView bannerView = ViewUtils.getChild(rootView, AdCommonBannerView.class);
		if (bannerView == null) {
			AdsManager.showBannerAds(rootView);
		}
	}


	private void initMoreGame() {
		AdsConfig adsConfig = SettingManager.getExtra();
		if (adsConfig != null) {
			List<PushApp> appList = adsConfig.getPushApps();
			if (appList != null) {
				Collections.sort(appList, new Comparator<PushApp>() {
					@Override
					public int compare(PushApp p1, PushApp p2) {
						// Sorts by descending priority; for example, p1=3 and p2=7 gives 4, so p2
						// comes first. Apps with negative priority therefore end up last and are
						// skipped below.
						return p2.getPriority() - p1.getPriority();
					}
				});

				int space = Utils.dptoPixel(getContext(), 5);

				LinearLayout rowLayout = null;
				int i = 0;
				for (PushApp app : appList) {
					if (app.getPriority() < 0) {
						continue;
					}
					// three apps per row
					if (i % 3 == 0) {
						rowLayout = new LinearLayout(getContext());
						rowLayout.setOrientation(LinearLayout.HORIZONTAL);
						rowLayout.setGravity(Gravity.CENTER);
						rowLayout.setPadding(0, Utils.dptoPixel(getContext(), 7), 0,0);
						mainListView.addView(rowLayout, new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
					}

					PushAppView pushAppView = new PushAppView(getContext());
					pushAppView.setData(app);
					// Width 0 with weight 1 splits each row into equal thirds.
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dptoPixel(getContext(), 0), ViewGroup.LayoutParams.WRAP_CONTENT);
					params.weight = 1;
					rowLayout.addView(pushAppView, params);
					i++;
				}
				// The title is shown only when at least one app has non-negative priority.
				titleMoreApps.setVisibility(i > 0 ? View.VISIBLE: View.GONE);
				// fill the last row with invisible placeholders to keep the widths equal
				while (rowLayout != null) {
					if (i % 3 == 0) {
						break;
					}
					PushAppView pushAppView = new PushAppView(getContext());
					pushAppView.setData(appList.get(0));
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dptoPixel(getContext(), 0), ViewGroup.LayoutParams.WRAP_CONTENT);
					params.weight = 1;
					rowLayout.addView(pushAppView, params);
					pushAppView.setVisibility(View.INVISIBLE);
					i++;
				}
			}
		}
	}


	private void getBitmapMoreGame(String url, ImageView view) {
		System.out.println("///////////// url " + url);
		// A null or empty URL leaves the image view untouched.
		if (url == null || url.isEmpty())
			return;
		RequestOptions simpleOption = new RequestOptions()
				.fitCenter()
				.dontAnimate();
		Glide.with(mActivity).load(url).apply(simpleOption).into(view);

	}

	@Override
	public void onClick(View v) {
		startActivity(v);
	}

	/**
	 * This private overload takes a `View`, so it does not clash with the inherited
	 * `startActivity(Intent)` that it calls for each case.
	 */
	private void startActivity(View v) {
		if (v == null) {
			return;
		}

		switch (v.getId()) {
			case R.id.cungHoangDao:
				Intent cungHoangDao = new Intent(getContext(), CungHoangDaoActivity.class);
				startActivity(cungHoangDao);
				break;

			case R.id.danhNgon:
				Intent danhNgon = new Intent(getContext(), DanhNgonActivity.class);
				startActivity(danhNgon);
				break;

			case R.id.leHoi:
				Intent leHoi = new Intent(getContext(), LeHoiActivity.class);
				startActivity(leHoi);
				break;

			case R.id.moreGame:
				System.out.println("@@@@@@@@@@@@ store " + storeIdMore);
				try {
					// The market scheme needs an installed store app; if no activity handles it,
					// the same id is opened as a web page instead.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + storeIdMore)));
				} catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + storeIdMore)));
				}
				break;

			case R.id.phongTuc:
				Intent phongTuc = new Intent(getContext(), PhongtucActivity.class);
				startActivity(phongTuc);
				break;

			case R.id.tuvi:
				Intent tuvi = new Intent(getContext(), TuViActivity.class);
				startActivity(tuvi);
				break;

			case R.id.xemSao:
				Intent xemSao = new Intent(getContext(), XemSaoActivity.class);
				startActivity(xemSao);
				break;

			case R.id.xongDat:
				Intent xongDat = new Intent(getContext(), XongDatActivity.class);
				startActivity(xongDat);
				break;

			case R.id.vankhan:
				Intent vankhan = new Intent(getContext(), VanKhanActivity.class);
				startActivity(vankhan);
				break;
			case R.id.setting:
				Intent setting = new Intent(getContext(), SettingActivity.class);
				startActivity(setting);
				break;

			default:
				break;
		}
	}

	public Bitmap getRoundedCornerImage(Bitmap img, int width, int height) {
		Bitmap roundedImage = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(roundedImage);
		Paint paint = new Paint();
		// The mask is sized to the source image, so an output smaller than the source crops it and
		// a larger one leaves a transparent margin.
		Rect rect = new Rect(0, 0, img.getWidth(), img.getHeight());
		RectF rectF = new RectF(rect);
		// The corner radius is 15 dp converted to pixels for this device.
		float roundPx = Utils.convertDpToPixel(15, mActivity);
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
		// `SRC_IN` keeps image pixels only where the rounded rectangle was drawn; the grey paint
		// color only supplies that coverage.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

		canvas.drawBitmap(img, rect, rect, paint);
		return roundedImage;
	}

	public Bitmap resizeBitmap(Bitmap bitmap, int newWidth, int newHeight) {
		Bitmap scaledBitmap = Bitmap.createBitmap(newWidth, newHeight,
				Bitmap.Config.ARGB_8888);

		// The axes scale independently, so the aspect ratio is not preserved.
		float ratioX = newWidth / (float) bitmap.getWidth();
		float ratioY = newHeight / (float) bitmap.getHeight();
		float middleX = newWidth / 2.0f;
		float middleY = newHeight / 2.0f;

		Matrix scaleMatrix = new Matrix();
		scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

		Canvas canvas = new Canvas(scaledBitmap);
		canvas.setMatrix(scaleMatrix);
		// The bitmap is centered first and then scaled about the center. For example, 200x100 into
		// 100x100 is drawn at x=-50 and then scaled by 0.5 around x=50, filling 0..100. Integer
		// halving can shift odd sizes by half a pixel.
		canvas.drawBitmap(bitmap, middleX - bitmap.getWidth() / 2,
				middleY - bitmap.getHeight() / 2, new Paint(
						Paint.FILTER_BITMAP_FLAG));

		return scaledBitmap;
	}

}
