/*
 * Shows the registration-success landing screen with a fixed title, message, illustration and a
 * sign-in button. Tapping the button goes through onSignInClicked and openSignIn to
 * AppSettingsLauncher.launch with the context saved in onAttach. The username passed to
 * newInstance is stored under "USERNAME" and read into a field when the view is created. The host
 * activity must implement OnKeyValueListener, or attaching throws.
 */
package app.register;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import id.mit.ineom.m.android.AppSettingsLauncher;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.StringResourceIds;

import app.ui.binding2.FragmentLandingBinding;

import app.callbacks3.OnKeyValueListener;

public class RegistrationSuccessFragment extends Fragment {

    private OnKeyValueListener listener;
    private Context context;

    /**
     * Starts as an empty string, but onCreateView overwrites it with the argument, which
     * Bundle.getString returns as null when the key is absent.
     */
    private String username = "";

    private FragmentLandingBinding binding;

    public RegistrationSuccessFragment() {
        // Required empty public constructor
    }

    public static RegistrationSuccessFragment newInstance(String username) {

        Bundle args = new Bundle();
        args.putString("USERNAME", username);
        RegistrationSuccessFragment fragment = new RegistrationSuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (getActivity() instanceof OnKeyValueListener) {
            listener = (OnKeyValueListener) getActivity();
        } else {
            throw new IllegalStateException("Related Activity must implements LoginCallback");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentLandingBinding.inflate(inflater, container, false);
        username = getArguments().getString("USERNAME");

        binding.landingTitle.setText(getResources().getString(StringResourceIds.account_registration_landing_success_title));
        binding.landingCaption.setText(getResources().getString(StringResourceIds.account_registration_landing_success_message));

        // All texts and the illustration come from resources, so the screen looks the same
        // whatever username was passed.
        binding.illustrationImage.setImageDrawable(getResources().getDrawable(
                DrawableResources.ic_ineom_illustration_success_registration));

        binding.buttonSubmit.setText(getResources().getString(StringResourceIds.account_registration_sign_in_button_text));
        // The method reference adapts the click to onSignInClicked, which only forwards to
        // openSignIn.
        binding.buttonSubmit.setOnClickListener(this::onSignInClicked);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void openSignIn() {
        // Uses the context saved in onAttach, so this must run while the fragment is attached.
        AppSettingsLauncher.launch(context);
    }

    private void onSignInClicked(View view) {
        openSignIn();
    }
}
