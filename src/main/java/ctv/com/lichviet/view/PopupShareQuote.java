/*
 * Full-screen dialog that shows a quote and its author over one of fifteen randomly chosen
 * backgrounds, and lets the user save the composed picture as a PNG or send it to the
 * com.facebook.katana app. Saving and sharing both draw the imageShare view to a bitmap and write
 * it once, under a millisecond-timestamp name, in an anhDanhNgon folder on external storage. That
 * file name is reused until randomBg or setData clears it. Tapping the background picks another
 * one; the close button and the outSide view dismiss the dialog.
 */
package ctv.com.lichviet.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ctv.com.lichviet.MyApplication;
import ctv.com.lichviet.R;
import ctv.com.lichviet.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class PopupShareQuote extends Dialog implements View.OnClickListener {
    private Context mContext;
	private RelativeLayout imageShare;
	private RelativeLayout outSide;
	private ImageView bgQuote;
	private ImageView btnClose;
	private TextView tvQuote;
    private TextView tvAuthor;
    private TextView btnSave;
    private TextView btnFacebook;

	/**
	 * The empty name means nothing has been written yet; once set, later save or share clicks
	 * reuse the same file and write no new one, until the background or quote changes.
	 */
	private String fileName = "";
	
	private int[] bgArray = {R.drawable.bg_quote_1, R.drawable.bg_quote_2, R.drawable.bg_quote_3,
							R.drawable.bg_quote_4, R.drawable.bg_quote_5, R.drawable.bg_quote_6,
							R.drawable.bg_quote_7, R.drawable.bg_quote_8, R.drawable.bg_quote_9,
							R.drawable.bg_quote_10, R.drawable.bg_quote_11, R.drawable.bg_quote_12,
							R.drawable.bg_quote_13, R.drawable.bg_quote_14, R.drawable.bg_quote_15 };

    public PopupShareQuote(Context context, String quote , String author) {
        super(context);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Touches outside the window also cancel the dialog, in addition to the outSide view's
        // click handler.
        setCanceledOnTouchOutside(true);
        // Must come before the findViewById calls, which search the content view it sets.
        setFullScreen(context);
        this.imageShare = findViewById(R.id.imageShare);
        this.outSide = findViewById(R.id.outSide);
        this.bgQuote = findViewById(R.id.bgQuote);
	    this.btnClose = findViewById(R.id.btnClose);
	    this.tvQuote = findViewById(R.id.quote);
        this.tvAuthor = findViewById(R.id.author);
        this.btnSave = findViewById(R.id.btnSave);
        this.btnFacebook = findViewById(R.id.btnFacebook);
        tvQuote.setText(quote);
	    tvAuthor.setText(author);
        mContext = context;
        btnFacebook.setOnClickListener(this);
        btnSave.setOnClickListener(this);
		btnClose.setOnClickListener(this);
        outSide.setOnClickListener(this);
		randomBg();
		// Reports this screen to the application's tracker each time the dialog is constructed.
		MyApplication.getInstance().trackScreen("Chia s\u1ebb danh ng\u00f4n");
        bgQuote.setOnClickListener(this);
    }

	@Override
	public void show() {
		randomBg();
		super.show();
	}

	/**
	 * Clearing fileName makes the next save or share write a fresh file for the new text.
	 */
	public void setData(String quote, String author){
        fileName = "";
        tvQuote.setText(quote);
        tvAuthor.setText(author);
    }

	private void randomBg(){
		
		fileName = "";
		Random rand = new Random();
		// Uniform index from 0 to 14 into bgArray.
		int index=rand.nextInt(bgArray.length);

		bgQuote.setImageResource(bgArray[index]);
		// Index 10 is bg_quote_11, the only background given black text; every other background
		// gets white text.
		if (index == 10){
			tvQuote.setTextColor(Color.BLACK);
			tvAuthor.setTextColor(Color.BLACK);
		}else{
			tvQuote.setTextColor(Color.WHITE);
			tvAuthor.setTextColor(Color.WHITE);
		}
	}

    private void setFullScreen( Context con){
        WindowManager wm = (WindowManager)
                con.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        Display display = wm.getDefaultDisplay();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        LayoutInflater inflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.popup_share_qoute, null);
        v.setMinimumWidth(width);
        v.setMinimumHeight(height);
        setContentView(v);
        getWindow().setLayout(width, height);
    }

	@Override
	public void onClick(View v) {
        if (v.equals(btnSave)){
            // The close button stays hidden while imageShare is drawn to the bitmap and the file
            // is written, and is shown again afterwards.
            btnClose.setVisibility(View.INVISIBLE);
            Bitmap bit = Utils.ViewToBitmap(imageShare);
	        ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect.
            bit.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] byteArray = stream.toByteArray();

            if(fileName.equals("")){
                // The name is the current epoch time in milliseconds, e.g. 1700000000000.png; a
                // failed write clears it so that the next tap tries again.
                fileName = System.currentTimeMillis()+".png";
                if (!writeToFile(byteArray, fileName)) fileName = "";
            }
            btnClose.setVisibility(View.VISIBLE);
            if (!fileName.equals("")) {
                // The toast appears after a successful write, and also when an earlier file is
                // reused.
                Toast.makeText(mContext, "L\u01b0u \u1ea3nh t\u1ea1i "+ Environment.getExternalStorageDirectory()+"/anhDanhNgon", Toast.LENGTH_SHORT).show();
            }
        }else if (v.equals(btnFacebook)){
            btnClose.setVisibility(View.INVISIBLE);
            Bitmap bit = Utils.ViewToBitmap(imageShare);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bit.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] byteArray = stream.toByteArray();

            if(fileName.equals("")){
                fileName = System.currentTimeMillis()+".png";
                if (!writeToFile(byteArray, fileName)) fileName = "";
            }
            // Shares the file by its saved name, only once it has been written.
            if (!fileName.equals("")) {
                // The path is built the same way writeToFile builds it, so it points at the file
                // that was written or reused.
                shareImageAndTextResultIntent(new File(Environment.getExternalStorageDirectory() + "/anhDanhNgon" + File.separator + fileName));
            }
            btnClose.setVisibility(View.VISIBLE);
        }else if (v.equals(btnClose)){
	        dismiss();
        }else if(v.equals(outSide)){
            dismiss();
        }else if (v.equals(bgQuote)){
            // Rerolls the background, which may land on the same one again, and clears fileName.
            randomBg();
        }
	}

    /**
     * Writes into an anhDanhNgon folder on external storage, creating it if needed, then
     * broadcasts a media scan so the image shows up in galleries. Returns whether it was written.
     */
    private boolean writeToFile(byte[] data,String fileName){
        try {
            File rootDirectory = new File(Environment.getExternalStorageDirectory() +"/anhDanhNgon");

            // exists() short-circuits, so mkdir runs only when the folder is missing; mkdir
            // creates just that one level.
            if (rootDirectory.exists() || rootDirectory.mkdir()) {
                File file = new File(Environment.getExternalStorageDirectory() + "/anhDanhNgon"+ File.separator + fileName);
                // createNewFile does nothing if the name is already taken; the stream below then
                // overwrites the file.
                file.createNewFile();

                //write the bytes in file
                String pathPrefix= Environment.getExternalStorageDirectory().getPath()+"/anhDanhNgon"+"/";
                // try-with-resources closes the stream even when write throws, and the IOException
                // then reaches the catch below.
                try (FileOutputStream foss = new FileOutputStream(pathPrefix+fileName)) {
                    foss.write(data);
                }
                if(mContext!=null){
                    // Asks the media scanner to index the new file.
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                }
                return true;
            } else {
            	Toast.makeText(mContext, "L\u1ed7i l\u01b0u file", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            // Write errors show the same error toast, and the caller shows no save toast.
            Log.e("Exception", "File write failed: " + e.toString());
            Toast.makeText(mContext, "L\u1ed7i l\u01b0u file", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Builds an ACTION_SEND intent for the image. Among the activities that can handle it, the
     * intent targets the first one whose package name starts with com.facebook.katana, set as an
     * explicit class so that no chooser appears. When there is no match, only a toast is shown.
     */
    private void shareImageAndTextResultIntent(File file) {


        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        intent.setType("image/*");
        // Lets the receiving app read the shared URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        boolean found = false;

        for (final ResolveInfo app : mContext.getPackageManager().queryIntentActivities(intent, 0)) {
            if (app.activityInfo.packageName.startsWith("com.facebook.katana")) {
                found = true;
                intent.setClassName(app.activityInfo.packageName, app.activityInfo.name);
                break;
            }
        }

        if (found) {
	        mContext.startActivity(intent);
        } else {
            Toast.makeText(mContext, "Kh\u00f4ng t\u00ecm th\u1ea5y \u1ee9ng d\u1ee5ng FaceBook", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * True when WRITE_EXTERNAL_STORAGE has been granted to the app.
     */
    private boolean checkIfAlreadyhavePermission() {
        int result = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void requestForSpecificPermission() {
        // Asks for WRITE_EXTERNAL_STORAGE only when the dialog has an owner activity, which
        // receives the result under request code 101.
        if(getOwnerActivity() != null){
            ActivityCompat.requestPermissions(getOwnerActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    101);
        }
    }
}
