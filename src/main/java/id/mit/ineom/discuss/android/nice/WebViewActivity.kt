package id.mit.ineom.discuss.android.nice

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import app.base2.BaseActivity
import app.model4.AppPackage
import app.model4.Application2

/**
 * The in-app browser a WEBPAGE app opens (AppLauncher): "menu_app" the app, whose name is the
 * title, and "menu_app_package" its package, whose url is loaded. Declared nowhere in the tree;
 * written from its callers.
 */
class WebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = intent.getParcelableExtra<Application2>("menu_app")
        val appPackage = intent.getParcelableExtra<AppPackage>("menu_app_package")
        title = app?.name
        val webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
        }
        setContentView(webView)
        appPackage?.url?.let { webView.loadUrl(it) }
    }
}
