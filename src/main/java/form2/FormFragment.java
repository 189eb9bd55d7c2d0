/*
 * Embeds a form in a regular Fragment page. The newInstance overloads store the form id, config,
 * initial values, read-only flag and, in some cases, the match-parent flag or a parent padding set
 * in the arguments, while the FormBuilder callback and completion listener stay in fields.
 * onAttach keeps the context and lets a host that implements FormBuilder.FormListener take over
 * the callback, and onCreate reads the arguments back. onCreateView inflates a layout with a
 * loading overlay, builds the form one Handler message later, then hides the overlay and reports
 * completion.
 */
package form2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import app.resources3.FormBuilder;
import app.resources3.LayoutIds;
import app.resources3.ViewIds;
import app.state.FormManager;

public class FormFragment extends Fragment {
    /**
     * Read from FORM_MATCH_PARENT; false unless the third newInstance overload set it.
     */
    private boolean matchParent = false;
    /**
     * Supplied by the caller, unlike the dialog's generated id, and passed to FormBuilder as the
     * form's id.
     */
    private String formId;
    private String formConfig;
    private HashMap<String, String> formValues;
    private boolean readOnly;
    /**
     * Null unless the fourth overload passed a padding set; it decides which FormBuilder
     * constructor is used.
     */
    private int[] parentPadding;
    private FormBuilder.FormListener formCallback;
    private CompletionListener completionListener;
    private View rootView;
    private Context context;

    /**
     * The form id, config, values and read-only flag go into the arguments; the callback is only a
     * field and is replaced in onAttach when the host implements FormBuilder.FormListener.
     */
    public static FormFragment newInstance(String formId, String formConfig, HashMap<String, String> formValues,
            boolean readOnly, FormBuilder.FormListener callback) {
        FormFragment fragment = new FormFragment();
        Bundle args = new Bundle();
        args.putString("FORM_ID", formId);
        args.putString("FORM_FIELD_CONFIGS", formConfig);
        args.putSerializable("FORM_VALUES", formValues);
        args.putBoolean("FORM_READONLY", readOnly);
        fragment.setArguments(args);
        fragment.setFormCallback(callback);
        return fragment;
    }

    /**
     * Same as the first overload plus a completion listener, which is called after the form is
     * built.
     */
    public static FormFragment newInstance(String formId, String formConfig, HashMap<String, String> formValues,
            boolean readOnly, FormBuilder.FormListener callback, CompletionListener completionListener) {
        FormFragment fragment = new FormFragment();
        Bundle args = new Bundle();
        args.putString("FORM_ID", formId);
        args.putString("FORM_FIELD_CONFIGS", formConfig);
        args.putSerializable("FORM_VALUES", formValues);
        args.putBoolean("FORM_READONLY", readOnly);
        fragment.setArguments(args);
        fragment.setCompletionListener(completionListener);
        fragment.setFormCallback(callback);
        return fragment;
    }

    /**
     * Adds FORM_MATCH_PARENT so the form is built into the non-scrolling container, which is
     * stretched to fill the page.
     */
    public static FormFragment newInstance(String formId, String formConfig, HashMap<String, String> formValues,
            boolean readOnly, boolean matchParent, FormBuilder.FormListener callback) {
        FormFragment fragment = new FormFragment();
        Bundle args = new Bundle();
        args.putString("FORM_ID", formId);
        args.putString("FORM_FIELD_CONFIGS", formConfig);
        args.putSerializable("FORM_VALUES", formValues);
        args.putBoolean("FORM_READONLY", readOnly);
        args.putBoolean("FORM_MATCH_PARENT", matchParent);
        fragment.setArguments(args);
        fragment.setFormCallback(callback);
        return fragment;
    }

    /**
     * Adds the padding set, which selects FormBuilder's constructor that takes padding.
     */
    public static FormFragment newInstance(String formId, String formConfig, HashMap<String, String> formValues,
            boolean readOnly, int[] parentPaddingSet, FormBuilder.FormListener callback) {
        FormFragment fragment = new FormFragment();
        Bundle args = new Bundle();
        args.putString("FORM_ID", formId);
        args.putString("FORM_FIELD_CONFIGS", formConfig);
        args.putSerializable("FORM_VALUES", formValues);
        args.putBoolean("FORM_READONLY", readOnly);
        args.putIntArray("PARENT_PADDING_SET", parentPaddingSet);
        fragment.setArguments(args);
        fragment.setFormCallback(callback);
        return fragment;
    }

    public void setFormCallback(FormBuilder.FormListener callback) {
        this.formCallback = callback;
    }

    public void setCompletionListener(CompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // onAttach runs after newInstance, so a host that implements FormBuilder.FormListener
        // overrides any callback passed to newInstance; otherwise that callback stays.
        if (context instanceof FormBuilder.FormListener) {
            this.formCallback = (FormBuilder.FormListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys fall back to Bundle defaults: false for the flags and null for the padding
        // set, values and strings.
        if (getArguments() != null) {
            this.formId = getArguments().getString("FORM_ID");
            this.formConfig = getArguments().getString("FORM_FIELD_CONFIGS");
            this.formValues = (HashMap) getArguments().getSerializable("FORM_VALUES");
            this.readOnly = getArguments().getBoolean("FORM_READONLY");
            this.parentPadding = getArguments().getIntArray("PARENT_PADDING_SET");
            this.matchParent = getArguments().getBoolean("FORM_MATCH_PARENT");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here; the fragment manager adds the returned view itself.
        this.rootView = inflater.inflate(LayoutIds.fragment_form, container, false);
        // Posting defers the build until after onCreateView returns, so the loading layout can
        // appear first; the Handler uses the looper of the thread that calls onCreateView.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                FrameLayout loadingLayout = FormFragment.this.rootView.findViewById(ViewIds.loading_layout);
                ScrollView scrollView = FormFragment.this.rootView.findViewById(ViewIds.form_scroll_view);
                LinearLayout container;
                FormBuilder formBuilder;
                // matchParent uses the non-scrolling container: the scroll view goes GONE and
                // the container goes VISIBLE.
                if (FormFragment.this.matchParent) {
                    container = (LinearLayout) FormFragment.this.rootView.findViewById(ViewIds.no_scroll_page_container);
                    scrollView.setVisibility(View.GONE);
                    container.setVisibility(View.VISIBLE);
                } else {
                    container = (LinearLayout) FormFragment.this.rootView.findViewById(ViewIds.page_container);
                }
                FormManager.getInstance().markReady();
                if (FormFragment.this.parentPadding == null) {
                    formBuilder = new FormBuilder(FormFragment.this.context, container, FormFragment.this.formId, FormFragment.this.formConfig, FormFragment.this.formCallback);
                } else {
                    formBuilder = new FormBuilder(FormFragment.this.context, container, FormFragment.this.formId, FormFragment.this.formConfig, FormFragment.this.formCallback, FormFragment.this.parentPadding);
                }
                formBuilder.setReadOnly(FormFragment.this.readOnly);
                formBuilder.setValues(FormFragment.this.formValues);
                formBuilder.buildForm();
                // Layout params are applied after the build: with matchParent true, for example,
                // the no-scroll container, already VISIBLE, is stretched to MATCH_PARENT in both
                // directions.
                if (FormFragment.this.matchParent) {
                    container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                }
                // Hidden only after buildForm returns, so the overlay covers the page while the
                // fields are added.
                loadingLayout.setVisibility(View.GONE);
                // Fires once per onCreateView, after the form is built and the overlay is hidden.
                if (FormFragment.this.completionListener != null) {
                    FormFragment.this.completionListener.onComplete();
                }
            }
        });
        return this.rootView;
    }

    public interface CompletionListener {
        void onComplete();
    }
}
