package id.mit.ineom.m.android;

import android.os.Bundle;

import app.base2.BaseActivity;
import app.ui.binding2.WorkingPermitRegistrationBinding;

/**
 * The working permit registration the account tab's permit row opens (app.ui4.AccountMenuAdapter,
 * position 0, with the verified "EMAIL" and "PHONE"). Declared nowhere in the tree; written from
 * that caller: its form, with the verified contacts filled in.
 */
public class WorkingPermitRegistration extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WorkingPermitRegistrationBinding binding = WorkingPermitRegistrationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.emailEditText.setText(getIntent().getStringExtra("EMAIL"));
        binding.phoneEditText.setText(getIntent().getStringExtra("PHONE"));
    }
}
