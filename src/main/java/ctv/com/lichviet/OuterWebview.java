/*
 * Shows the page named by the "URL" extra in an AdvancedWebView, with back, forward and reload
 * buttons and a progress bar. Lifecycle calls and activity results are passed on to the web view,
 * and the listener callbacks show or hide the progress bar as pages start and finish. The "POLICY"
 * and "PARTNER" extras decide whether back and forward are shown, and the "push" extra makes
 * leaving open MainActivity first.
 */
package ctv.com.lichviet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import im.delight.android.webview.AdvancedWebView;

public class OuterWebview extends BaseActivity implements AdvancedWebView.Listener, View.OnClickListener {
    AdvancedWebView mWebView;
    ProgressBar progressBar;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outer_webview);

        url = getIntent().getStringExtra("URL");
        // finish() does not return, so onCreate returns here itself instead of loading a null url.
        if (url == null) {
            finish();
            return;
        }
        ImageView btnGoBack = findViewById(R.id.webgoBack);
        btnGoBack.setOnClickListener(this);
        ImageView btnForward = findViewById(R.id.webgoForward);
        btnForward.setOnClickListener(this);
        ImageView btnReload = findViewById(R.id.reload);
        btnReload.setOnClickListener(this);

        // Back and forward are hidden for policy pages and for any launch without "PARTNER", so
        // only a partner launch without "POLICY" keeps them; reload always stays.
        if (getIntent().hasExtra("POLICY") || !getIntent().hasExtra("PARTNER")) {
            btnGoBack.setVisibility(View.GONE);
            btnForward.setVisibility(View.GONE);
        }

        mWebView = findViewById(R.id.webview);
        setupBackButton();
        // Replaces any listener on the back image with one that honours the "push" extra, while
        // the surrounding llLeft area set up in setupBackButton still just finishes.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getIntent().getBooleanExtra("push", false)) {
                    startActivity(new Intent(OuterWebview.this, MainActivity.class));
                    finish();
                } else {
                    finish();
                }
            }
        });


        progressBar = findViewById(R.id.progressBar);
        progressBar.setProgress(0);
//        for Chrome progress bar
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                progressBar.setProgress(progress);
                if (progress == 100) progressBar.setProgress(0);
            }
        });

        mWebView.setListener(this, this);
        mWebView.loadUrl(url);


    }


    /**
     * Overrides the base version so the left area shows only the back icon, hides its text and
     * finishes on tap.
     */
    @Override
    public void setupBackButton() {
        llLeft = findViewById(R.id.llbtnLeft);
        btnBack = findViewById(R.id.btnLeft);
        btnBack.setImageResource(R.drawable.btn_back);
        findViewById(R.id.textBtnLeft).setVisibility(View.GONE);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy so it releases its resources while the
        // activity still exists; a start without a url finishes before it is found.
        if (mWebView != null) {
            mWebView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwarded so the web view can receive results of activities it started.
        mWebView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // With push true, back opens MainActivity before finishing, so the user lands on the main
        // screen instead of wherever the back stack leads.
        if (getIntent().getBooleanExtra("push", false)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(String url) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType,
                                    long contentLength, String contentDisposition,
                                    String userAgent) {
    }

    @Override
    public void onExternalPageRequest(String url) {
    }

    /**
     * Back and forward check the history first, so a tap with nowhere to go does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.webgoBack) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            }
        } else if (v.getId() == R.id.webgoForward) {
            if (mWebView.canGoForward()) {
                mWebView.goForward();
            }
        } else if (v.getId() == R.id.reload) {
            mWebView.reload();
        }
    }
}
