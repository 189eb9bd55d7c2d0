/*
 * Shows a result screen with a title, a caption and one submit button whose tap tells the host
 * activity, through OnValueSelectedListener.onToggled(true), to move on. The texts come from
 * fragment arguments read in onCreateView: either a message with a success flag, or a title with a
 * message. populateViews then picks the strings from whichever was supplied. The host activity is
 * cast to the listener in onAttach, so it must implement that interface.
 */
package app.login2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;

import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;

import app.callbacks3.OnValueSelectedListener;

public class LandingFragment extends Fragment implements View.OnClickListener {

    private TextView titleView;
    private TextView captionView;
    private MaterialButton submitButton;

    private String message;
    private String title;
    private boolean isLoading = false;
    private boolean isRetrying = false;
    private boolean isCancelled = false;
    /**
     * Stays true when no arguments are set, so newInstance() shows the success texts.
     */
    private boolean isSuccess = true;
    private final int stateCodeOne = 1;
    private final int stateCodeTwo = 2;
    private final long autoDismissMillis = 1000L;
    private Context context;
    private OnValueSelectedListener callback;


    /**
     * Status variant: with isSuccess true the caption shows a fixed resource string and message is
     * not displayed; with false the failure title is shown above message.
     */
    public static LandingFragment newInstanceWithStatus(String message, boolean isSuccess) {
        LandingFragment fragment = new LandingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("MESSAGE", message);
        bundle.putBoolean("STATE", isSuccess);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Title variant stores no STATE entry, so isSuccess reads back as false, but with both strings
     * non-null populateViews shows them as given.
     */
    public static LandingFragment newInstanceWithTitle(String title, String message) {
        LandingFragment fragment = new LandingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("MESSAGE", message);
        bundle.putString("TITLE", title);
        fragment.setArguments(bundle);

        return fragment;
    }


    private void populateViews() {

        // Examples: no arguments leave title and message null and isSuccess true, giving the
        // verification success texts; newInstanceWithStatus("Expired", false) gives the failure
        // title with the caption Expired.
        if (title == null || message == null) {
            if (!isSuccess) {
                titleView.setText(StringResourceIds.landing_verification_failed);
                captionView.setText(this.message);
            } else {
                titleView.setText(StringResourceIds.landing_verification_title);
                captionView.setText(StringResourceIds.landing_verification_message);
            }
        } else {
            titleView.setText(title);
            captionView.setText(message);
        }
    }


    public LandingFragment() {
    }


    public static LandingFragment newInstance() {
        return new LandingFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Throws ClassCastException here if the host activity does not implement
        // OnValueSelectedListener, before any click can reach the callback.
        this.callback = (OnValueSelectedListener) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutIds.fragment_landing, container, false);

        Bundle extras = getArguments();

        if (extras != null) {
            this.message = extras.getString("MESSAGE");
            this.isSuccess = extras.getBoolean("STATE");
            this.title = extras.getString("TITLE");
        }


        submitButton = view.findViewById(ViewIds.button_submit);
        titleView = view.findViewById(ViewIds.landing_title);
        captionView = view.findViewById(ViewIds.landing_caption);
        submitButton.setOnClickListener(this);

        populateViews();

        return view;
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is handled; any other view routed here is ignored.
        if (v.getId() == ViewIds.button_submit) {
            callback.onToggled(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
