/*
 * Shows a labelled date, time or date-and-time field whose value is picked from Android dialogs
 * and kept as a formatted string. setExtraData reads a JSON settings string into fields (icon,
 * output format, picker mode, limits, button rules), and createView, which reads those fields,
 * should run after it. The pick button either sends an event to the form listener or opens the
 * date dialog, the time dialog, or the date dialog followed by the time dialog. Each chosen moment
 * passes through setDate into setValue, and once the view exists updateViews keeps the buttons and
 * text in step with the value.
 */
package app.form6;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import app.input.KeyboardUtil;
import app.resources3.ColorRes;
import app.resources3.DrawableIds;
import app.resources3.FormBuilder;
import app.resources3.LayoutIds;
import app.resources3.ViewIds;
import app.dialog.DimensionUtils;

public class DatePickerField extends BaseFormField {
    /**
     * Selects which dialog or dialogs the pick button opens; set from the "pickerMode" setting,
     * default date only.
     */
    private enum PickerMode {
        PICKER_MODE_DATE,
        PICKER_MODE_TIME,
        PICKER_MODE_DATETIME;
    }

    private String label;
    private MaterialEditText textField;
    private ImageView clearButton;
    private ImageView pickButton;
    /**
     * Formats picked dates for display and parses them back in getTimeMillis; the "resultFormat"
     * setting replaces it, so stored values and parsing always use the same pattern.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy");
    /**
     * Parses "minDate" and "maxDate" settings, for example "2024-03-15".
     */
    private SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Parses "minTime" and "maxTime" settings, for example "09:30:00"; only the hour, minute and
     * second of the result are read later.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    private Calendar minDate;
    private Calendar maxDate;
    
    private Calendar minTime;
    private Calendar maxTime;
    
    private LinearLayout buttonContainer;
    private String onPickAction;
    private TextView labelView;
    private int iconRes = DrawableIds.ic_date_purple_24dp;
    /**
     * Set when a dialog opens and cleared by its dismiss listener, so repeated taps cannot open a
     * second dialog. After a "trigger" pick action nothing in this class clears it except
     * resetPickerFlag.
     */
    private boolean pickerOpen = false;
    private boolean clearDisabled = false;
    private String helperHint;
    /**
     * When true and a value is present, the pick button stays visible and the clear button is
     * hidden, so the value can only be replaced.
     */
    private boolean repick = false;
    private boolean verticalLayout = false;
    private PickerMode pickerMode = PickerMode.PICKER_MODE_DATE;

    public DatePickerField(Context context, String label) {
        super(context);
        this.label = label;
    }


    /**
     * Opens the platform date dialog at today's date, limited by minDate and maxDate when set.
     */
    private void showDatePicker() {
        pickerOpen = true;
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Calendar.getInstance keeps the current time of day; only year, month and
                        // day are replaced, so in date mode the Date still carries the clock time,
                        // which the default pattern does not show.
                        Calendar cal = Calendar.getInstance();
                        cal.set(year, monthOfYear, dayOfMonth);

                        Date date = cal.getTime();

                        switch (pickerMode){
                            case PICKER_MODE_DATE:
                                setDate(date);
                                break;
                            case PICKER_MODE_DATETIME:
                                // In date-and-time mode the chosen day is handed on so the time
                                // dialog fills in the same calendar, and the value is only stored
                                // after a time is picked.
                                showTimePicker(cal);
                                break;
                            case PICKER_MODE_TIME:
                                break;
                        }


                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        if (minDate != null) {
            datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        }
        if (maxDate != null) {
            datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        }
        // The dialog can be closed by its buttons or the back key, and every path runs the dismiss
        // listener that clears pickerOpen.
        datePickerDialog.setCanceledOnTouchOutside(false);
        datePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                pickerOpen = false;
            }
        });
        datePickerDialog.show();
    }

    /**
     * Opens the time dialog on the given day, or on today when date is null (time-only mode),
     * starting at the current hour and minute in 24-hour form.
     */
    private void showTimePicker(final Calendar date) {
        pickerOpen = true;
        Calendar now = Calendar.getInstance();
        final Calendar day = date != null ? date : now;

        TimePickerDialog tp = TimePickerDialog.newInstance(
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int seconds) {
                        Calendar cal = null;
                        if(date!=null){
                            cal = date;
                        }else {
                            cal = Calendar.getInstance();
                        }
                        // Seconds are always stored as zero; the seconds argument from the dialog
                        // is not used.
                        cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        cal.set(Calendar.MINUTE, minute);
                        cal.set(Calendar.SECOND, 0);
                        setDate(cal.getTime());
                    }
                },
                now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE),
                true
        );

        // minTime is enforced on every day when minDate is unset, but only on the same day as
        // minDate otherwise. For example, with minDate "now" and minTime "09:30:00", picking today
        // forbids times before 9:30, while picking tomorrow allows any time.
        if (minTime != null) {
            if(minDate != null) {
                if(minDate.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR) && minDate.get(Calendar.YEAR)==day.get(Calendar.YEAR)) {
                    tp.setMinTime(minTime.get(Calendar.HOUR_OF_DAY), minTime.get(Calendar.MINUTE), minTime.get(Calendar.SECOND));
                }
            }else {
                tp.setMinTime(minTime.get(Calendar.HOUR_OF_DAY), minTime.get(Calendar.MINUTE), minTime.get(Calendar.SECOND));
            }
        }
        // Mirrors the minTime rule: maxTime applies on every day without maxDate, or only on the
        // day that matches maxDate.
        if (maxTime != null) {
            if(maxDate != null) {
                if(maxDate.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR) && maxDate.get(Calendar.YEAR)==day.get(Calendar.YEAR)) {
                    tp.setMaxTime(maxTime.get(Calendar.HOUR_OF_DAY), maxTime.get(Calendar.MINUTE), maxTime.get(Calendar.SECOND));
                }
            }else {
                tp.setMaxTime(maxTime.get(Calendar.HOUR_OF_DAY), maxTime.get(Calendar.MINUTE), maxTime.get(Calendar.SECOND));
            }
        }

        tp.setThemeDark(false);
        tp.setCancelable(false);
        tp.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                pickerOpen = false;
            }
        });
        // The library dialog is a fragment, so the context must be an AppCompatActivity; any other
        // context fails this cast.
        tp.show(((AppCompatActivity) context).getSupportFragmentManager(), null);
    }

    /**
     * Syncs buttons and text with the current value: read-only hides both buttons; an empty value
     * shows the pick button; a value shows the clear button unless clearing is disabled or repick
     * is on. In timer style the container background and helper text also switch between the empty
     * and filled looks.
     */
    private void updateViews() {
        if (isReadOnly()) {
            clearButton.setVisibility(View.GONE);
            pickButton.setVisibility(View.GONE);
        } else {
            if (this.hint == null || TextUtils.isEmpty(this.hint)) {
                clearButton.setVisibility(View.GONE);
                if (iconRes == DrawableIds.ic_timer_48px) {
                    buttonContainer.setBackgroundResource(DrawableIds.ripple_button_primary);
                    textField.setHelperText(helperHint);
                }
                pickButton.setVisibility(View.VISIBLE);
                pickButton.bringToFront();
            } else {
                if (repick){
                    pickButton.setVisibility(View.VISIBLE);
                } else {
                    pickButton.setVisibility(View.GONE);
                }

                if (clearDisabled || repick){
                    clearButton.setVisibility(View.GONE);
                } else {
                    if (iconRes == DrawableIds.ic_timer_48px) {
                        buttonContainer.setBackgroundResource(DrawableIds.ripple_layout_transparent);
                        textField.setHelperText("");
                    }
                    clearButton.setVisibility(View.VISIBLE);
                    clearButton.bringToFront();
                }
            }
        }
        // The value string held in hint is what the text field displays.
        textField.setText(this.hint);

    }

    @Override
    public void setValue(String val) {
        this.hint = val;
        // A null value marks the field unfocused; any string, even empty, marks it focused.
        setFocused(val != null);
        // Only refresh once the view has been created
        if (required) {
            updateViews();
        }
    }

    public void clearError() {
        if (textField != null) textField.setError(null);
    }

    /**
     * Lets outside code clear pickerOpen, which the "trigger" pick action leaves set.
     */
    public void resetPickerFlag() {
        pickerOpen = false;
    }

    /**
     * Reads the displayed text back into epoch milliseconds using the current dateFormat; returns
     * null for empty text or text that does not match the pattern.
     */
    public Long getTimeMillis() {
        if (textField.getText() == null || textField.getText().toString().isEmpty())
            return null;

        String temp = textField.getText().toString().trim();
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ZZZ");
        }

        try {
            return dateFormat.parse(temp).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    public void setDate(Date date) {
        // The value is stored already formatted, so getValue returns display text rather than a
        // timestamp.
        setValue(dateFormat.format(date));
        setError(null);
        //Notify listeners that this date picker is now focused
        if(listener!=null)
            listener.onFieldFocused(this);
    }

    public void setError(String message) {

        if (textField != null) textField.setError(message);
    }

    public void setTimeMillis(long timeMillis) {
        // DateFormat.format accepts a Number, so the long is formatted as epoch milliseconds.
        setValue(dateFormat.format(timeMillis));
    }

    public void setErrorMessage(String message) {

        if (textField != null) textField.setError(message);
    }

    @Override
    public String getValue() {
        return hint;
    }

    @Override
    public View createView(ViewGroup root) {
        view = inflater.inflate(LayoutIds.field_layout_date, root, false);

        textField = view.findViewById(ViewIds.text_edit_date);
        buttonContainer = view.findViewById(ViewIds.button_container);
        clearButton = view.findViewById(ViewIds.clear_date_btn);
        pickButton = view.findViewById(ViewIds.pick_date_btn);
        labelView = view.findViewById(ViewIds.text_label);
        // Marks the views as created so setValue will refresh them from now on.
        required = true;

        labelView.setText(label);
        pickButton.setImageResource(iconRes);
        textField.setText(hint);


        // The timer icon gets a compact style: 24dp white-tinted pick icon, primary-tinted clear
        // icon, buttons pinned to the top end, and helper text always shown.
        if (iconRes == DrawableIds.ic_timer_48px) {
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                    DimensionUtils.toPx(context, 24),
                    DimensionUtils.toPx(context, 24));

            iconParams.setMargins(0, 0, 0, 0);
            pickButton.setLayoutParams(iconParams);
            pickButton.setColorFilter(context.getResources().getColor(ColorRes.white), PorterDuff.Mode.MULTIPLY);
            clearButton.setLayoutParams(iconParams);
            clearButton.setColorFilter(context.getResources().getColor(ColorRes.colorPrimary), PorterDuff.Mode.MULTIPLY);

            FrameLayout.LayoutParams balayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            balayoutParams.setMargins(0, DimensionUtils.toPx(context, 2),
                    DimensionUtils.toPx(context, 4), 0);
            balayoutParams.gravity = Gravity.END | Gravity.TOP;
            buttonContainer.setLayoutParams(balayoutParams);
            buttonContainer.setGravity(Gravity.END | Gravity.TOP);
            buttonContainer.setBackgroundResource(DrawableIds.ripple_button_primary);
            textField.setHelperTextAlwaysShown(true);
        }

        if (isReadOnly()) {
            // Removing the key listener stops typing while keeping the text shown.
            textField.setKeyListener(null);
        } else {
            if (helperHint != null) {
                textField.setHelperText(helperHint);
            }
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing passes null, so the field becomes unfocused and updateViews brings
                    // back the pick button.
                    setValue(null);
                    KeyboardUtil.hideKeyboard(context,view.getWindowToken());
                    view.requestFocus();

                    if (listener != null) {
                        listener.onFieldFocused(DatePickerField.this);
                    }
                }
            });

            pickButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pickerOpen) {
                        pickerOpen = true;

                        KeyboardUtil.hideKeyboard(context,view.getWindowToken());
                        view.requestFocus();

                        // A configured pick action replaces the dialogs: "trigger" sends event
                        // code 7 to the listener, and any other value does nothing except leave
                        // pickerOpen set.
                        if (onPickAction != null) {
                            switch (onPickAction) {
                                case "trigger":
                                    listener.onEvent((byte) 7, DatePickerField.this);
                                    break;
                            }
                        } else {
                            switch (pickerMode) {
                                case PICKER_MODE_DATE:
                                    showDatePicker();
                                    break;
                                case PICKER_MODE_TIME:
                                    showTimePicker(null);
                                    break;
                                // Date-and-time mode starts with the date dialog; its callback
                                // opens the time dialog.
                                case PICKER_MODE_DATETIME:
                                    showDatePicker();
                                    break;
                            }
                        }

                    }
                }
            });
        }
        view.setFocusableInTouchMode(true);
        view.setFocusable(true);

        LinearLayout container = view.findViewById(ViewIds.field_container);
        if(verticalLayout){
            container.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams labelLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            labelView.setLayoutParams(labelLp);
        }

        // Runs after the listeners are attached so button visibility matches the value set before
        // the view existed.
        updateViews();
        if (view != null) view.setVisibility(isVisible()?View.VISIBLE:View.GONE);
        return view;
    }

    @Override
    public void setListener(FormBuilder.FormListener listener) {
        this.listener = listener;
    }

    @Override
    public void setExtraData(String extraData) {
        // A null string changes nothing. All keys share one try block, so a bad JSON value or an
        // unparseable minDate, maxDate, minTime or maxTime stops the keys after it from being
        // read.
        if (extraData != null) {
            try {
                JSONObject jsonObject = new JSONObject(extraData);
                if (jsonObject.has("buttonIcon")) {
                    String buttonMode = jsonObject.getString("buttonIcon");
                    switch (buttonMode) {
                        case "time":
                            iconRes = DrawableIds.ic_time;
                            break;
                        case "timer":
                            iconRes = DrawableIds.ic_timer_48px;
                            break;
                    }
                }

                if(jsonObject.has("hint")) {
                    helperHint = jsonObject.getString("hint");
                }

                if (jsonObject.has("resultFormat")) {
                    String resultFormatStr = jsonObject.getString("resultFormat");
                   // An invalid pattern makes the SimpleDateFormat constructor throw
                   // IllegalArgumentException, which this catch does not handle.
                   dateFormat = new SimpleDateFormat(resultFormatStr);
                }

                if (jsonObject.has("onPick")) {
                    onPickAction = jsonObject.getString("onPick");
                }

                if(jsonObject.has("clear")) {
                    boolean clear = jsonObject.getBoolean("clear");
                    // The JSON key says whether clearing is allowed, so it is inverted here.
                    clearDisabled = !clear;
                }

                if(jsonObject.has("repick")) {
                    repick = jsonObject.getBoolean("repick");
                }

                if (jsonObject.has("readOnly")) {
                    setReadOnly(jsonObject.getBoolean("readOnly"));
                }

                if(jsonObject.has("verticalLayout")) {
                    verticalLayout = jsonObject.getBoolean("verticalLayout");
                }

                if(jsonObject.has("pickerMode")) {
                    switch (jsonObject.getString("pickerMode")){
                        case "date":
                            pickerMode = PickerMode.PICKER_MODE_DATE;
                            break;
                        case "time":
                            pickerMode = PickerMode.PICKER_MODE_TIME;
                            break;
                        case "datetime":
                            pickerMode = PickerMode.PICKER_MODE_DATETIME;
                            break;
                    }
                }

                if(jsonObject.has("visible")) {
                    setVisible(jsonObject.getBoolean("visible"));
                }

                if (jsonObject.has("minDate")) {
                    // "now" in any letter case captures the moment setExtraData runs, not the
                    // moment the dialog opens.
                    if("now".equalsIgnoreCase(jsonObject.getString("minDate"))){
                        minDate = Calendar.getInstance();
                    }else {
                        minDate = Calendar.getInstance();
                        minDate.setTime(isoDateFormat.parse(jsonObject.getString("minDate")));
                    }
                }

                if (jsonObject.has("maxDate")) {
                    if("now".equalsIgnoreCase(jsonObject.getString("maxDate"))){
                        maxDate = Calendar.getInstance();
                    }else {
                        maxDate = Calendar.getInstance();
                        maxDate.setTime(isoDateFormat.parse(jsonObject.getString("maxDate")));
                    }
                }
                if (jsonObject.has("minTime")) {
                    if("now".equalsIgnoreCase(jsonObject.getString("minTime"))){
                        minTime = Calendar.getInstance();
                    }else {
                        minTime = Calendar.getInstance();
                        minTime.setTime(timeFormat.parse(jsonObject.getString("minTime")));
                    }
                }

                if (jsonObject.has("maxTime")) {
                    if("now".equalsIgnoreCase(jsonObject.getString("maxTime"))){
                        maxTime = Calendar.getInstance();
                    }else {
                        maxTime = Calendar.getInstance();
                        maxTime.setTime(timeFormat.parse(jsonObject.getString("maxTime")));
                    }
                }



            } catch (JSONException | ParseException e) {
                e.printStackTrace();
            }

        }
    }
}
