/*
 * Shows a web page in a WebView, with the URL taken from the webUrl extra. Online, the URL loads
 * live and each finished page is saved as a web archive in external storage, named after the URL's
 * last path segment; offline, that saved archive loads instead. The toolbar title shows the URL
 * while loading and the page title once finished. Back walks the WebView history first and, at its
 * start, opens OpenWebView and closes this screen.
 */
package id.mit.ineom.m.android;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;

import app.base2.BaseActivity;
import app.res.ColorRes;

import id.mit.ineom.mobile.android.util.UiUtils;

import java.io.File;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import android.webkit.WebSettings;

public class WebViewPage extends BaseActivity {

    Toolbar toolbar;
    AppBarLayout appBar;
    WebView webView;
    MaterialProgressBar progressBar;
    String pageUrl;
    String[] urlSegments;

    /**
     * Looks up the back arrow by name, choosing the name by API level, and tints it with SRC_ATOP
     * so the given color replaces the icon's own colors; a name absent from the package gives id
     * 0, which getDrawable rejects with Resources.NotFoundException.
     */
    public static Drawable getTintedBackIcon(Context c, int color) {
        int resId;
        Drawable drawable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            resId = c.getResources().getIdentifier("abc_ic_ab_back_material", "drawable", c.getPackageName());
        } else {
            resId = c.getResources().getIdentifier("abc_ic_ab_back_mtrl_am_alpha", "drawable", c.getPackageName());
        }
        drawable = c.getResources().getDrawable(resId);
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        return drawable;
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

    private void loadArchivedPage () {
        webView.loadUrl("file:///" + Environment.getExternalStorageDirectory() + File.separator + urlSegments[urlSegments.length - 1] + ".mht");
    }

    @Override
    public void onBackPressed() {
        if(webView.canGoBack()){
            webView.goBack();
        } else {
            Intent intent = new Intent(this, OpenWebView.class);
            startActivity(intent);
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        setContentView(R.layout.activity_web_view_page);
        toolbar     = findViewById(R.id.toolbar);
        appBar      = findViewById(R.id.appbar);
        webView     = findViewById(R.id.web_view_container);
        progressBar = findViewById(R.id.loading_bar);
        setSupportActionBar(toolbar);

        // Without extras the URL becomes google.com.
        Bundle data = getIntent().getExtras();

        if (data != null) {
            pageUrl = data.getString("webUrl");
            urlSegments = pageUrl.split("/");
        } else {
            pageUrl = "google.com";
            urlSegments = pageUrl.split("/");
        }

        toolbar.setTitleTextColor(Color.parseColor("#616161"));
        toolbar.setSubtitleTextColor(Color.parseColor("#9e9e9e"));

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, ColorRes.grey_1000w)));
        getSupportActionBar().setTitle("Opening");
        getSupportActionBar().setHomeAsUpIndicator(getTintedBackIcon(this, Color.parseColor("#616161")));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        UiUtils.applyElevation(appBar, 8.0F);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // This client is replaced by the one set after loading starts.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings();
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        Toast.makeText(this, pageUrl, Toast.LENGTH_LONG).show();

        // Connectivity is checked once here to choose between the live URL and the saved archive.
        if (isNetworkConnected()) {
            webView.loadUrl(pageUrl);
        } else {
            loadArchivedPage();
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                getSupportActionBar().setTitle(view.getTitle());
                super.onPageFinished(view, url);

                // Archives are written only while online, so loading the saved archive offline
                // never overwrites it.
                if (isNetworkConnected()) {
                    try {
                        Thread.sleep(2000);
                        view.saveWebArchive(Environment.getExternalStorageDirectory() + File.separator + urlSegments[urlSegments.length - 1] + ".mht");
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                getSupportActionBar().setTitle(pageUrl);
                super.onPageStarted(view, url, favicon);
            }
        });
    }
}
