/*
 * Shows a landing screen whose add button hands an eight-character random code to the host
 * activity under the key "create_view". onAttach captures the host activity as the
 * OnKeyValueListener, and onCreateView routes the button's clicks to onClick. onClick checks the
 * view id before sending.
 */
package app.register;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.mobile.android.util.RandomStringGenerator;

import java.security.SecureRandom;

import app.ui.binding2.RegistrationLandingBinding;

import app.callbacks3.OnKeyValueListener;

public class CreateViewFragment extends Fragment implements View.OnClickListener {
    OnKeyValueListener loginCallback;
    private RegistrationLandingBinding binding;

    /**
     * Does nothing if no listener was captured, which can only happen before onAttach has run.
     */
    private void sendCreateView() {
        if(loginCallback!=null){
            String random = generateRandomCode(8);
            loginCallback.onKeyValue("create_view", random);
        }
    }

    /**
     * The first RandomStringGenerator is built with no arguments; only the second one, given the
     * length, a SecureRandom and the character set, produces the returned string.
     */
    public static String generateRandomCode(int length) {
        RandomStringGenerator randomStringGenerator =
                new RandomStringGenerator();
        return new RandomStringGenerator(length, new SecureRandom(),"0123456789ACEFGHJKLMNPQRUVWXYabcdefhijkprstuvwx").generate();
    }

    public CreateViewFragment() {
        // Required empty public constructor
    }
    public static CreateViewFragment newInstance() {
        final CreateViewFragment registrationFragment =
                new CreateViewFragment();
        return registrationFragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fails at attach time so that a host without OnKeyValueListener is caught at once, not on
        // the first click.
        if (getActivity() instanceof OnKeyValueListener){
            this.loginCallback = (OnKeyValueListener) getActivity();
        } else {
            throw new IllegalStateException("Related Activity must implements LoginCallback");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = RegistrationLandingBinding.inflate(inflater, container, false);
        SwipeRefreshLayout root = binding.getRoot();
        binding.fabAdd.setOnClickListener(this);
        return root;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == ViewIds.fab_add)
            sendCreateView();
    }
}
