package id.mit.ineom.m.android;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.base2.BaseActivity;
import app.callbacks3.OnKeyValueListener;
import app.register.RegisteredUserListFragment;
import app.register.RegistrationCodeFragment;
import app.register.RegistrationCodeListFragment;
import app.register.RegistrationFragment;
import app.ui.binding2.ActivityUserRegistrationBinding;
import id.mit.ineom.m.android.model.UserRegistration;
import id.mit.ineom.mobile.android.util.DeviceUtils;

/**
 * User registration codes, opened from the account menu. "REG_STATE" picks the first screen:
 * "list_view" lists the codes, "create_view" opens the form for a new code ("REG_RAND_CODE").
 * The fragments then move on through onKeyValue.
 */
public class UserRegistrationActivity extends BaseActivity implements OnKeyValueListener {

    private ActivityUserRegistrationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserRegistrationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        if (savedInstanceState == null) {
            String state = getIntent().getStringExtra("REG_STATE");
            if ("create_view".equals(state)) {
                show(RegistrationFragment.newInstance(getIntent().getStringExtra("REG_RAND_CODE")), false);
            } else {
                show(RegistrationCodeListFragment.newInstance(), false);
            }
        }
    }

    private void show(Fragment fragment, boolean addToBackStack) {
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(binding.fragmentContainer.getId(), fragment);
        if (addToBackStack) transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onKeyValue(String key, String value) {
        switch (key) {
            case "create_view":
                show(RegistrationFragment.newInstance(value), true);
                break;
            case "state_scan":
            case "state_scan_after_create":
                UserRegistration registration = new Gson().fromJson(value, UserRegistration.class);
                // The expiry and the used count are not Gson fields; they come under the list's keys.
                JsonObject json = JsonParser.parseString(value).getAsJsonObject();
                registration.setRegistrationCodeValidDateUntil(DeviceUtils.parseDate(json.get("userregistrationkey_expiredtime").getAsString(), "yyyy-M-dd HH:mm:ss"));
                if (json.has("userregistrationkey_count")) registration.setUsedCount(json.get("userregistrationkey_count").getAsInt());
                show(RegistrationCodeFragment.newInstance(registration), true);
                break;
            case "user_list_view":
                show(RegisteredUserListFragment.newInstance(value), true);
                break;
            default:
                break;
        }
    }
}
