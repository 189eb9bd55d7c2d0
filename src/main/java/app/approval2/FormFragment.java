/*
 * Hosts a review screen that embeds a form2.FormFragment in its form container and wires the
 * reject and approve buttons once that inner form calls back. onCreate reads the arguments set by
 * newInstance; onAttach runs first and records whether the host implements FormListener and
 * OnSyncStateListener. The buttons report only to the sync listener, so a click does nothing when
 * the host lacks that interface.
 */
package app.approval2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.mobile.android.util.FragmentTransactions;

import java.util.HashMap;

import app.ui.binding2.ReviewFormBinding;
import app.callbacks3.OnSyncStateListener;
import formcore.DrawableIds;
import app.resources3.FormBuilder.FormListener;

public class FormFragment extends Fragment {
    private String formId;
    private String formConfig;
    private HashMap<String, String> formValues = new HashMap<>();

    private Context hostContext;
    private OnSyncStateListener callback;

    private void onSubmitClicked(View v) {
        if (callback != null)
            callback.onSyncStarted();
    }

    private void onCancelClicked(View v) {
        if (callback != null)
            callback.onSyncFinished();
    }

    /**
     * The inner form calls this through the callback passed in onCreateView, and only then do the
     * buttons become clickable and styled. Reject triggers onSyncStarted and approve triggers
     * onSyncFinished.
     */
    private void bindButtons(ReviewFormBinding binding) {
        binding.rejectButton.setClickable(true);
        binding.rejectButton.setOnClickListener(this::onSubmitClicked);
        binding.rejectButton.setBackgroundResource(DrawableIds.ripple_button_red_flat);
        binding.approveButton.setClickable(true);
        binding.approveButton.setOnClickListener(this::onCancelClicked);
        binding.approveButton.setBackgroundResource(DrawableIds.ripple_button_green_flat);
    }

    public static FormFragment newInstance(String formId, String formConfig, HashMap<String, String> values) {
        FormFragment fragment = new FormFragment();
        Bundle bundle = new Bundle();
        bundle.putString("form_config", formConfig);
        bundle.putSerializable("form_values", values);
        bundle.putString("form_id", formId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host is kept as a plain Context and cast to FormListener when the inner form is
        // created.
        if (context instanceof FormListener)
            hostContext = context;

        if (context instanceof OnSyncStateListener)
            callback = (OnSyncStateListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            formId = getArguments().getString("form_id");
            formConfig = getArguments().getString("form_config");
            // This is an unchecked cast of the Serializable extra. Without arguments, the field
            // keeps its initial empty map.
            formValues = (HashMap<String, String>) getArguments().getSerializable("form_values");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ReviewFormBinding binding;
        binding = ReviewFormBinding.inflate(getLayoutInflater(), container, false);

        // Without a FormListener host or a form config, only the bare review layout is returned
        // and the buttons are never bound.
        if (hostContext != null && formConfig != null) {
            form2.FormFragment formFragment = form2.FormFragment.newInstance(formId, formConfig, formValues, true, (FormListener) hostContext, () -> bindButtons(binding));
            // The inner form is shown through the FragmentManager this fragment belongs to, not a
            // child manager, so it is placed alongside this fragment.
            if (getFragmentManager() != null) {
                FragmentTransactions.showFragmentSafely(getFragmentManager(), formFragment, ViewIds.form_container, false, false);
            }
        }

        return binding.getRoot();
    }
}
