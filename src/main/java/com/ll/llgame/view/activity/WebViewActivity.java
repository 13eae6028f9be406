/*
 * Builds a vertical page in code. A title bar takes its title from the intent, and its back icon
 * finishes the activity. Below it, a JavaScript-enabled WebView fills the rest of the height and
 * loads the intent's URL.
 */
package com.ll.llgame.view.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

/**
 * The app's web page: a title bar and a WebView.
 */
public class WebViewActivity extends BaseActivity {
    /**
     * Intent extra with the text shown in the title bar.
     */
    public static final String KEY_TITLE = "KEY_TITLE";
    /**
     * Intent extra with the address that is loaded after the layout is set.
     */
    public static final String KEY_URL = "KEY_URL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        GPGameTitleBar titleBar = new GPGameTitleBar(this);
        titleBar.setTitle(getIntent().getStringExtra(KEY_TITLE));
        titleBar.setLeftImage(R.drawable.icon_black_back, v -> finish());
        root.addView(titleBar);
        WebView webView = new WebView(this);
        // With a WebViewClient set, links tapped in the page load inside this WebView rather than
        // in another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Zero height with weight 1 gives the WebView all the height the title bar leaves.
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        webView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }
}
