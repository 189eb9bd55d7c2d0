/*
 * Shows a form inside an AlertDialog managed as a DialogFragment. newInstance puts the title, form
 * config, initial values and scroll flag into the arguments. onCreate reads them back and makes a
 * fresh form id, onAttach keeps the context, and onCreateDialog hands all of it to FormBuilder to
 * build the form view. Labels, listener, callback, read-only flag and custom title view are plain
 * fields, so they must be set before the dialog is created. Button clicks, show and dismiss go to
 * the FormListener, and validateForm checks the built form through FormManager by its id.
 */
package form2;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.resources3.FormBuilder;
import app.state.FormManager;

import java.util.HashMap;
import java.util.UUID;

public class FormDialogFragment extends DialogFragment {
    private String title = null;
    private String formConfig = null;
    /**
     * Initial field values keyed by string; onCreateDialog passes them to FormBuilder only when
     * non-null.
     */
    private HashMap<String, String> formValues = null;
    /**
     * A fresh UUID string from each onCreate; validateForm asks FormManager for the form built
     * under it.
     */
    private String formId;
    /**
     * Handed to FormBuilder at build time; separate from formListener, which receives the dialog's
     * button and lifecycle events.
     */
    private FormBuilder.FormListener formCallback = null;
    private boolean useScrollContainer = false;
    private boolean readOnly = false;

    /**
     * Set in onAttach and null before that, so onCreateDialog, getProgressDialog and validateForm
     * depend on the fragment being attached.
     */
    private Context context;
    private LinearLayout contentLayout;
    private LinearLayout formLayout;
    /**
     * Button labels; a null label means that button is neither added to the builder nor wired in
     * onShow.
     */
    private String positiveLabel;
    private String neutralLabel;
    private String negativeLabel;
    private Button positiveButton;
    private Button negativeButton;
    private Button neutralButton;
    /**
     * When set, it replaces the plain title through setCustomTitle.
     */
    private View customView;
    private FormListener formListener;
    private ProgressDialog progressDialog;

    /**
     * Build through newInstance so the arguments get set. Public so the framework can recreate the
     * dialog.
     */
    public FormDialogFragment() {
    }

    /**
     * Same as the four-argument form, with the form placed directly in the dialog and no
     * ScrollView around it.
     */
    public static FormDialogFragment newInstance(String title, String formConfig, HashMap<String, String> formValues) {
        return newInstance(title, formConfig, formValues, false);
    }

    /**
     * Only these four values go into the arguments and so survive the framework recreating the
     * fragment; everything set through the setters lives in fields and must be set again on a
     * recreated instance.
     */
    public static FormDialogFragment newInstance(String title, String formConfig, HashMap<String, String> formValues, boolean useScrollContainer) {
        FormDialogFragment frag = new FormDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("form_config", formConfig);
        args.putSerializable("form_values", formValues);
        args.putBoolean("use_scroll_container", useScrollContainer);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the context stored in onAttach, so this must run after attach.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        Log.d("FormDialogFragment", "onCreateDialog: ");
        if (title != null) {
            builder.setTitle(title);
        }
        if (customView != null) {
            // Runs after setTitle, so a custom view takes the title's place when both are set.
            builder.setCustomTitle(customView);
        }
        // Without a form config the dialog gets only its title: no form body, no buttons, no
        // dismiss forwarding, and it can still be cancelled with back press.
        if (formConfig != null) {
            FormManager.getInstance().markReady();
            // contentLayout is the container FormBuilder builds into; the view placed in the
            // dialog is the one buildForm returns.
            contentLayout = FormBuilder.createVerticalLayout(context);
            FormBuilder formBuilder = new FormBuilder(context, contentLayout, formId, formConfig, formCallback);
            formBuilder.setReadOnly(readOnly);
            if (formValues != null) {
                formBuilder.setValues(formValues);
            }
            formLayout = formBuilder.buildForm();
            // If buildForm returns null the dialog has no form body, but buttons and listeners are
            // still set up.
            if (formLayout != null) {
                if (useScrollContainer) {
                    ScrollView scrollView = new ScrollView(context);
                    scrollView.addView(formLayout);
                    builder.setView(scrollView);
                } else {
                    builder.setView(formLayout);
                }
            }
            if (positiveLabel != null) {
                // A null click listener here; the real handlers are attached in onShow, once the
                // buttons exist.
                builder.setPositiveButton(positiveLabel, null);
            }
            if (negativeLabel != null) {
                builder.setNegativeButton(negativeLabel, null);
            }
            if (neutralLabel != null) {
                builder.setNeutralButton(neutralLabel, null);
            }


            if (formListener != null) {
                builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dl) {
                        formListener.onDismiss2(dl);
                    }
                });
            }
            // Both the builder and the fragment are made non-cancelable, so back press can't close
            // a form dialog, and with setCanceledOnTouchOutside below, a touch outside it can't
            // either.
            builder.setCancelable(false);
            setCancelable(false);
        }

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // AlertDialog buttons can be fetched only after the dialog is shown, so they are looked up
        // and wired here.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialogInterface) {
                if (positiveLabel != null) {
                    positiveButton = ((AlertDialog)dialogInterface).getButton(DialogInterface.BUTTON_POSITIVE);
                    if (formListener != null) {
                        // Setting the button's own click listener bypasses AlertDialog's handler,
                        // which would dismiss after any click, so the dialog stays open until the
                        // FormListener closes it; without a formListener the default closing
                        // behavior remains.
                        positiveButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                formListener.onPositiveClick(dialogInterface, view);
                            }
                        });
                    }
                }
                if (negativeLabel != null) {
                    negativeButton = ((AlertDialog)dialogInterface).getButton(DialogInterface.BUTTON_NEGATIVE);
                    if (formListener != null) {
                        negativeButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                formListener.onNegativeClick(dialogInterface, view);
                            }
                        });
                    }
                }
                if (neutralLabel != null) {
                    neutralButton = ((AlertDialog)dialogInterface).getButton(DialogInterface.BUTTON_NEUTRAL);
                    if (formListener != null) {
                        neutralButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                formListener.onNeutralClick(dialogInterface, view);
                            }
                        });
                    }
                }

                if (formListener != null) {
                    // Called after the buttons are wired, so the listener can already use
                    // getPositiveButton.
                    formListener.onShow2(dialogInterface);
                }
            }
        });
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onCreateDialog, getProgressDialog and validateForm.
        this.context = context;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Forwards dismissal only for form dialogs that have a listener, the same condition under
        // which onCreateDialog registered its own dismiss listener.
        if (formConfig != null && formListener != null) {
            formListener.onDismiss2(dialog);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle args = getArguments();
            title = args.getString("title");
            formConfig = args.getString("form_config");
            // Raw cast of the serialized map; null when no values were passed.
            formValues = (HashMap) args.getSerializable("form_values");
            useScrollContainer = args.getBoolean("use_scroll_container");
        }
        // Generated on every onCreate, including after recreation, so a recreated dialog's form
        // gets a new id.
        formId = UUID.randomUUID().toString();
    }

    public String getFormId() {
        return formId;
    }

    /**
     * Null until onCreateDialog has built a form, and it stays null if buildForm returned null.
     */
    public View getFormLayout() {
        return formLayout;
    }

    /**
     * Null until the dialog is shown, and it stays null when no positive label was set.
     */
    public Button getPositiveButton() {
        return positiveButton;
    }

    /**
     * Progress shown over the form while its data loads; made on first use, null before attach.
     */
    public ProgressDialog getProgressDialog() {
        if (progressDialog == null && context != null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
        }
        return progressDialog;
    }

    public boolean isShowing2() {
        // False before the dialog exists and after it is gone.
        return getDialog() != null && getDialog().isShowing();
    }

    public boolean validateForm() {
        FormManager formManager = FormManager.getInstance();
        // Relies on the form having been built under formId in onCreateDialog and on context being
        // set by onAttach.
        return formManager.validate(context, formId);
    }

    public void setCustomView(View v) {
        customView = v;
    }

    public void setFormListener(FormListener formListener) {
        this.formListener = formListener;
    }


    public void setFormCallback(FormBuilder.FormListener callback) {
        Log.d("FormDialogFragment", "setFormCallback: ");
        formCallback = callback;
    }

    /**
     * A null label is ignored, so once set a label can't be cleared; onCreateDialog and onShow
     * read the labels, so set them before showing.
     */
    public void setNegativeLabel(String label) {
        if (label != null) {
            negativeLabel = label;
        }
    }

    public void setNeutralLabel(String label) {
        if (label != null) {
            neutralLabel = label;
        }
    }

    public void setPositiveLabel(String label) {
        if (label != null) {
            positiveLabel = label;
        }
    }

    /**
     * @param readOnly Set whether the form should be readOnly.
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * Receives the dialog's show, dismiss and button-click events; click handlers get both the
     * dialog and the clicked button view.
     */
    public interface FormListener {
        void onShow2(DialogInterface dialogInterface);
        void onDismiss2(DialogInterface dialogInterface);
        void onPositiveClick(DialogInterface dialogInterface, View view);
        void onNegativeClick(DialogInterface dialogInterface, View view);
        void onNeutralClick(DialogInterface dialogInterface, View view);
    }

    public interface ValueCallback2<T> {
        void onValue(T t);
    }
}
