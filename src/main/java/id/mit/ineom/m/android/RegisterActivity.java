package id.mit.ineom.m.android;

import android.os.Bundle;

import app.base2.BaseActivity;
import app.callbacks3.OnKeyValueListener;
import app.register.RegisterFragment;
import app.register.RegistrationSuccessFragment;
import app.ui.binding2.RegisterBinding;

/**
 * Self-registration, opened from sign-in: the registration form, then the success screen, whose
 * button leads back to sign-in.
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
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.fragmentContainer.getId(), RegisterFragment.newInstance(null))
                    .commit();
        }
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
