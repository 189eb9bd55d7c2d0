/*
 * A form field that lets the user pick several options, shown as a comma-separated string in a
 * text box that cannot be typed into. options is sorted once in the constructor, and selected
 * holds one flag per option at the same index. Tapping the box opens a multi-choice dialog that
 * edits selected directly. Select writes the joined names into the box and notifies the listener,
 * while Cancel restores the flags the dialog opened with. setValue parses such a string back into
 * flags, and getValue returns the box's text, so the value is the joined names rather than
 * indices.
 */
package app.form6;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.rengwuxian.materialedittext.MaterialEditText;

import app.input.KeyboardUtil;
import app.resources3.FormBuilder;
import app.resources3.LayoutIds;
import app.resources3.StringIds;
import app.resources3.ViewIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class MultiSelectField extends BaseFormField {
    private String title;
    private String[] options;
    /**
     * Runs parallel to options: selected[i] is the flag for options[i]. Both arrays are replaced
     * together when an option is added.
     */
    private boolean[] selected;

    private TextView labelView;
    private MaterialEditText editText;

    /**
     * Stops repeated taps from opening a second dialog. It is cleared when the dialog is
     * dismissed.
     */
    private boolean dialogOpen = false;
    /**
     * Does the same for the free-text dialog.
     */
    private boolean otherDialogOpen = false;

    public MultiSelectField(Context context, String title, String[] options) {
        super(context);

        this.title = title;
        this.options = options;
        // Sorts the caller's array in place, because options refers to that same array. Flag
        // indices are therefore positions in sorted order.
        Arrays.sort(this.options);
        selected = new boolean[this.options.length];
    }

    /**
     * Joins the selected names in option order with ", ". For example, options [Apple, Banana,
     * Cherry] with flags [true, false, true] give "Apple, Cherry". No selection gives an empty
     * string.
     */
    private String selectedValues(boolean[] selected) {
        ArrayList<String> selectedValues = new ArrayList<>();
        for(int i = 0; i < options.length; i++) {
            if(selected[i]) {
                selectedValues.add(options[i]);
            }
        }
        return TextUtils.join(", ", selectedValues);
    }

    /**
     * Splits on ", ", so an option that itself contains ", " cannot be matched back. Parts that
     * match no option are ignored. All flags are cleared first, then matching ones are set.
     */
    private void selectFromText(String value) {
        Arrays.fill(selected, false);
        // For example, "Apple, Cherry" sets the flags for Apple and Cherry. A repeated part just
        // sets the same flag again.
        String[] selectedList = value.split(", ");
        for(String v : selectedList) {
            for(int i = 0; i < options.length; i++) {
                if(options[i].equals(v)) {
                    selected[i] = true;
                }
            }
        }
    }

    /**
     * Returns true at the first set flag, and false for an empty or all-false array.
     */
    private boolean anySelected(boolean[] selected) {
        for(boolean b : selected) {
            if(b) return true;
        }
        return false;
    }

    /**
     * Unboxes each element. A null would throw, but the only caller passes arrays built by toBoxed
     * plus added true values.
     */
    private boolean[] toPrimitive(Boolean[] boolArray) {
        boolean[] outputArray = new boolean[boolArray.length];
        for (int i = 0; i < boolArray.length; i++) {
            outputArray[i] = boolArray[i];
        }
        return outputArray;
    }

    private Boolean[] toBoxed(boolean[] boolArray) {
        Boolean[] outputArray = new Boolean[boolArray.length];
        for (int i = 0; i < boolArray.length; i++) {
            outputArray[i] = boolArray[i];
        }
        return outputArray;
    }

    private void showMultiChoiceDialog() {
        // This copy is taken before the dialog changes selected, so Cancel can restore it.
        final boolean[] previousSelected = selected.clone();
        // The dialog gets the selected array itself as its checked state, and every toggle writes
        // back into it, so the flags change live while it is open. Because the dialog is not
        // cancelable, back and outside taps cannot close it, and only the buttons can.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("Select " + title)
                .setMultiChoiceItems(options, selected, new DialogInterface.OnMultiChoiceClickListener(){
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
                        selected[which] = isChecked;
                    }
                })
                .setCancelable(false)
                .setPositiveButton(StringIds.text_select, null)
                .setNegativeButton(StringIds.text_cancel, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        dialogOpen = false;
                    }
                })
                .show();

        // The button listeners are replaced after show(), which removes the buttons' own dismiss
        // behavior. Each handler below dismisses the dialog itself.
        final View dialogSelect = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        final View dialogCancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        final View dialogOther = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);

        // modify buttons
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps in the copy, which discards every toggle from this opening. The text box
                // is left as it was.
                selected = previousSelected;
                dialog.dismiss();
            }
        });

        dialogSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the joined names in the box and passes whether any option is selected to
                // setFocused. Only after that is the listener notified.
                String selectedOptions = selectedValues(selected);
                editText.setText(selectedOptions);
                setFocused(anySelected(selected));
                if(listener != null) {
                    listener.onFieldFocused(MultiSelectField.this);
                }
                dialog.dismiss();
            }
        });

        dialogOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!otherDialogOpen) {
                    otherDialogOpen = true;
                    dialog.dismiss();
                    // show other dialog
                    showOtherDialog();
                }
            }
        });
    }

    /**
     * Asks for a free-text option. Empty input shows the required-field error and keeps the dialog
     * open. Otherwise the text is added as a new option that is already selected, and the
     * multi-choice dialog is shown again with it.
     */
    private void showOtherDialog() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(LayoutIds.dialog_one_row_edit, null);
        final MaterialEditText input = view.findViewById(ViewIds.edit_text);
        input.requestFocus();

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("Other")
                .setView(view)
                .setCancelable(false)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        otherDialogOpen = false;
                    }
                })
                .setPositiveButton(StringIds.text_ok, null)
                .setNegativeButton(StringIds.text_cancel, null)
                .show();

        final View dialogOk = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        final View dialogCancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        // Cancel only closes this dialog. Options and flags are left unchanged.
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(input.getText())) {
                    String emptyError = context.getResources().getString(StringIds.error_field_required);
                    input.setError(emptyError);
                }
                else {
                    String value = input.getText().toString();
                    // Both arrays are grown through lists. For example, options [A, B] with flags
                    // [false, true] and input "C" become [A, B, C] and [false, true, true]. The
                    // new option goes after the sorted ones and is not sorted in.
                    List<String> optionsList = new LinkedList<>(Arrays.asList(options));
                    Boolean[] selectedBoxed = toBoxed(selected);
                    List<Boolean> selectedList = new LinkedList<>(Arrays.asList(selectedBoxed));

                    optionsList.add(value);
                    selectedList.add(true);

                    // The lists are one element longer than the arrays passed to toArray, so
                    // toArray allocates new arrays.
                    options = optionsList.toArray(options);
                    selectedBoxed = selectedList.toArray(selectedBoxed);
                    selected = toPrimitive(selectedBoxed);

                    // The multi-choice dialog reopens before this one is dismissed. It takes a
                    // fresh previousSelected copy that already includes the new option.
                    showMultiChoiceDialog();

                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void setValue(String value) {
        if(value != null) {
            // The text is stored in hint so createView can show it if the view is not built yet.
            // The flags are rebuilt from the same text.
            this.hint = value;
            if(editText != null) {
                editText.setText(value);
            }

            selectFromText(value);
        }
    }

    @Override
    public void setExtraData(String data) {

    }

    @Override
    public String getValue() {
        // Needs createView to have run first, because editText is assigned only there.
        if(editText.getText() != null) {
            return editText.getText().toString();
        }
        return null;
    }

    @Override
    public View createView(ViewGroup parent) {
        view = inflater.inflate(LayoutIds.field_layout_text_input, parent, false);
        labelView = view.findViewById(ViewIds.text_label);
        editText = view.findViewById(ViewIds.text_edit_text);

        labelView.setText(title);

        // The box is not focusable, so no keyboard opens and taps open the dialog instead. Its
        // text may wrap onto several lines, aligned to the top.
        editText.setFocusable(false);
        editText.setSingleLine(false);
        editText.setGravity(Gravity.TOP);
        editText.setText(hint);
        // Read-only fields get no click handler, so their selection cannot be changed from the UI.
        if(!isReadOnly()) {
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!dialogOpen) {
                        dialogOpen = true;
                        // Hides the soft keyboard before the dialog appears.
                        KeyboardUtil.hideKeyboard(context, view.getWindowToken());
                        showMultiChoiceDialog();
                    }
                }
            });
        }


        return view;
    }

    @Override
    public void setListener(FormBuilder.FormListener listener) {
        this.listener = listener;
    }
}
