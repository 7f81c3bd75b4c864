// Stand-in for android-youtube-player 8.x/9.x (com.pierfrancescosoffritti.androidyoutubeplayer),
// which no registry here serves at a version with these packages: a WebView that can be made on Android 5.0/5.1 with the appcompat 1.1 resources
// context (it hands WebView a context made for its own configuration).
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {
    public LollipopFixedWebView(Context context) {
        super(fixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(fixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(fixedContext(context), attrs, defStyleAttr);
    }

    private static Context fixedContext(Context context) {
        if (Build.VERSION.SDK_INT == 21 || Build.VERSION.SDK_INT == 22) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
