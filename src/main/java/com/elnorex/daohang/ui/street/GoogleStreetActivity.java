/*
 * Shows a street view page in a WebView. Callers build the launching Intent with intent(), which
 * stores the url and title extras that onCreate reads back. Subclasses such as BaiduStreetActivity
 * call intent() with their own class, so the same screen opens other providers' pages.
 */
package com.elnorex.daohang.ui.street;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elnorex.daohang.R;

/** A street view page: the given url in a WebView under its title. */
public class GoogleStreetActivity extends AppCompatActivity {

    protected static Intent intent(Context context, Class<?> activity, String url, String title) {
        Intent intent = new Intent(context, activity);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }

    public static void startMe(Context context, String url, String title) {
        context.startActivity(intent(context, GoogleStreetActivity.class, url, title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_street_web);
        // A missing title extra falls back to the generic street view label.
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_title)).setText(title == null ? "街景" : title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
