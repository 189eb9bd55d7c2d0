package id.mit.ineom.m.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.base2.BaseActivity;

/**
 * The address entry before a page: the typed address opens in WebViewPage (extra "webUrl"), which
 * comes back here when its history runs out.
 */
public class OpenWebView extends BaseActivity {

    EditText urlInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_web_view);
        urlInput = findViewById(R.id.url_web_view);
        findViewById(R.id.btn_open_web_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = urlInput.getText().toString().trim();
                if (url.length() == 0) {
                    return;
                }
                Intent intent = new Intent(OpenWebView.this, WebViewPage.class);
                intent.putExtra("webUrl", url);
                startActivity(intent);
                finish();
            }
        });
    }
}
