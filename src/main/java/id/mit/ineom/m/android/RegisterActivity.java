package id.mit.ineom.m.android;

import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;
import app.base2.BaseActivity;
import app.callbacks3.OnKeyValueListener;
import app.register.RegisterFragment;
import app.register.RegistrationSuccessFragment;
import app.ui.binding2.RegisterBinding;
import cz.msebera.android.httpclient.Header;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.mobile.android.util.BarcodeScanLauncher;

/**
 * Self-registration, opened from sign-in: the registration code's QR (the one the registration code
 * screen shows and shares) is scanned, the code kept as "REG_CODE" and its group, region, company
 * and role asked from the server; then the registration form with them, then the success screen,
 * whose button leads back to sign-in.
 */
public class RegisterActivity extends BaseActivity implements OnKeyValueListener {

    private RegisterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.navigationBack.setOnClickListener(v -> finish());

        if (savedInstanceState == null) {
            new BarcodeScanLauncher(this).showScanner();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult scan = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scan == null) return;
        if (scan.getContents() == null) {
            finish();
            return;
        }
        PrefsHelper.putString(this, "REG_CODE", scan.getContents());
        RequestParams params = ApiClient.buildCommonParams(this);
        params.put("userregistration_code", scan.getContents());
        ApiClient.getRequest("check_userregistration_key.json", params, new LoadingResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                JSONObject response = ResponseParser.parseResponse(RegisterActivity.this, new String(responseBody));
                JSONObject selection = response == null ? null : response.optJSONObject("result");
                showForm(selection == null ? null : selection.toString());
            }
        });
    }

    private void showForm(String selection) {
        getSupportFragmentManager().beginTransaction()
                .replace(binding.fragmentContainer.getId(), RegisterFragment.newInstance(selection))
                .commit();
    }

    /** "open_landing" comes with the registered username once the server has taken the data. */
    @Override
    public void onKeyValue(String key, String value) {
        if ("open_landing".equals(key)) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.fragmentContainer.getId(), RegistrationSuccessFragment.newInstance(value))
                    .commit();
        }
    }
}
