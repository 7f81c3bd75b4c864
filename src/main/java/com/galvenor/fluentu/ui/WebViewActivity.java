/*
 * Shows one web page inside the app. A caller builds the launch intent with newIntent, which
 * stores the address under the "url_address" extra. onCreate inflates the layout, checks that the
 * web view and its progress bar exist, and then either loads that address with JavaScript enabled
 * or shows a toast and closes when the address is missing or empty. The inner client shows the
 * progress bar while each page loads. onKeyDown lets the back key step through the web view's
 * history before normal back handling runs.
 */
package com.galvenor.fluentu.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.LollipopFixedWebView;

import app.base.LocalizedActivity;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.databinding.ActivityWebviewBinding;
import androidx.viewbinding.ViewBindings;

public class WebViewActivity extends LocalizedActivity {

    public String url;
    public ActivityWebviewBinding binding;

    /**
     * The extra key must match the one onCreate reads; a null url is stored as is and later leads
     * to the empty-address toast.
     */
    public static Intent newIntent(Context context, String url){
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url_address", url);
        return intent;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated by hand and each required view is looked up before binding, so a
        // layout missing either view fails at once with a NullPointerException that names the
        // missing id, not later at first use.
        View root = getLayoutInflater().inflate(R.layout.activity_webview, null, false);
        // id reported when a required view is missing
        int missingId = R.id.webView;
        LollipopFixedWebView webView = (LollipopFixedWebView) ViewBindings.findChildViewById(root, R.id.webView);
        if (webView != null) {
            missingId = R.id.webView_progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.webView_progressBar);
            if (progressBar != null) {
                RelativeLayout layout = (RelativeLayout) root;
                binding = ActivityWebviewBinding.bind(layout);
                setContentView(layout);

                // url stays null when the intent has no extras, and TextUtils.isEmpty treats null
                // the same as an empty string.
                if (getIntent().getExtras() != null) {
                    url = getIntent().getExtras().getString("url_address");
                }
                if (TextUtils.isEmpty(url)) {
                    Toast.makeText(this, "Url cannot be empty", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    ((LollipopFixedWebView) binding.webView).loadUrl(url);
                    ((LollipopFixedWebView) binding.webView).setWebViewClient(new ProgressWebViewClient());
                    ((LollipopFixedWebView) binding.webView).getSettings().setJavaScriptEnabled(true);
                }
                return;
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only while the web view has history; on the first page it falls
        // through, so the activity closes as usual.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && ((LollipopFixedWebView) binding.webView).canGoBack()) {
            ((LollipopFixedWebView) binding.webView).goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Attached in onCreate, this client shows the progress bar when a page starts and hides it
     * with GONE when the page finishes, so the bar takes no layout space between loads.
     */
    public final class ProgressWebViewClient extends WebViewClient {

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            ((ProgressBar) binding.webViewProgressBar).setVisibility(View.VISIBLE);
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            ((ProgressBar) binding.webViewProgressBar).setVisibility(View.GONE);
        }
    }
}
