/*
 * Shows one web page, chosen by the ACTION extra of the starting intent, in a WebView that keeps
 * all navigation inside the app. A progress bar hides the page from onPageStarted until
 * onPageCommitVisible. The back key steps through the WebView history before leaving the activity.
 * A certificate error raises a dialog whose only actions cancel the load.
 */
package com.galtetia.myjejuolle;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public class WebActivity extends Activity {

    private ProgressBar progressBar;
    private WebView webView;
    private WebSettings webSettings;
    private TextView titleView;

    /**
     * Finishes the screen at once regardless of WebView history, unlike the back key in onKeyDown.
     */
    public void onBtnBackClicked(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progress1);
        titleView = findViewById(R.id.textView13);
        // The custom client is set before loadUrl, so the first page already toggles the progress
        // bar.
        webView.setWebViewClient(new WebPageClient());

        webView.setWebChromeClient(new WebChromeClient());

        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // LOAD_NO_CACHE makes each load fetch from the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        String url = "";
        Intent intent = getIntent();
        if (intent != null) {
            // Only the value PRIVACY sets a title and URL. Any other value leaves url as it was
            // initialised above.
            switch (intent.getStringExtra("ACTION")) {
                case "PRIVACY":
                    titleView.setText("Privacy Policy");
                    url = "https://blog.example/169";
                    break;
            }
        }
        webView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back first steps through the WebView's own history, and returning true consumes the key.
        // Only when there is no history does the default handling finish the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class WebPageClient extends WebViewClient {
        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
            // Reveals the page once its content is committed for drawing, undoing what
            // onPageStarted hid.
            progressBar.setVisibility(ProgressBar.GONE);
            webView.setVisibility(WebView.VISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(ProgressBar.VISIBLE);
            webView.setVisibility(WebView.INVISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded in the same WebView, and returning true stops any other app
            // from handling it, so navigation stays in this activity.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

            AlertDialog.Builder builder = new AlertDialog.Builder(WebActivity.this);
            String message = "SSL Certificate error.";

            // Picks a specific message for the four listed error codes; any other code keeps the
            // generic text.
            switch (error.getPrimaryError()) {
                case SslError.SSL_UNTRUSTED:
                    message = "The certificate authority is not trusted.";
                    break;

                case SslError.SSL_EXPIRED:
                    message = "The certificate has expired.";
                    break;

                case SslError.SSL_NOTYETVALID:
                    message = "The certificate is not yet valid.";
                    break;

                case SslError.SSL_IDMISMATCH:
                    message = "The certificate Hostname mismatch.";
                    break;
            }

            builder.setTitle("SSL Certificate Error");
            builder.setMessage(message);

            // Dismissing the dialog and pressing its cancel button both call handler.cancel. The
            // dialog has no action that continues the load.
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    handler.cancel();
                }
            });

            builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });

            final AlertDialog dialog = builder.create();
            dialog.show();
        }
    }
}
