/*
 * Shows one date, or date and time, form value. The value is stored as a digit string of epoch
 * seconds and shown through a SimpleDateFormat, which is "dd MMMM yyyy" unless the config gives a
 * pattern. The pick button hides the keyboard and opens a DatePickerDialog, then a time picker
 * when the pattern has "HH"; both end in setFromDate, which stores the value and notifies the
 * listener. setRawValue accepts digit strings or formatted text, applies the config minimum, then
 * refreshes the text and buttons. Limits are given in seconds but held in milliseconds for the
 * pickers.
 */
package app.form2;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.rengwuxian.materialedittext.MaterialEditText;
import id.mit.ineom.android.obj.RequiredValidator;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import app.callbacks3.OnDataChangeListener;
import app.config.DateTimeConfig;
import app.form.FormComponent;
import app.input.KeyboardUtil;

import id.mit.ineom.android.obj.DebouncedClickListener;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

import java.util.Objects;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class DateTimeField extends FormComponent {
    private final DateTimeConfig config;
    private final View rootView;
    private final TextView labelView;
    private final MaterialEditText editText;
    private final ImageView clearButton;
    private final ImageView pickButton;
    private final OnDataChangeListener listener;
    private final Context context;
    /**
     * When false, setRawValue skips applyConfigLimits. Every path that sets it false sets it back
     * to true right after its own setRawValue call, and applyConfigLimits relies on this so its
     * own correction does not re-enter it.
     */
    private boolean notifying = true;
    /**
     * Replaced in the constructor when the config has a non-empty pattern, and by setDateFormat.
     * The same instance formats the shown text and parses non-digit raw values, so display and
     * parsing share one pattern.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
    private final LinearLayout syncIndicator;
    /**
     * Epoch milliseconds, with null meaning no limit; set from seconds by setMinDate2 and
     * setMaxDate2 and reset by clearLimits.
     */
    private Long minDate;
    private Long maxDate;

    public DateTimeField(Context context, OnDataChangeListener listener, DateTimeConfig dateTimeConfig) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.config = dateTimeConfig;
        rootView = inflater.inflate(LayoutIds.component_form_date, null);
        labelView = rootView.findViewById(ViewIds.text_label);
        editText = rootView.findViewById(app.resources3.ViewIds.text_edit_date);
        clearButton = rootView.findViewById(app.resources3.ViewIds.clear_date_btn);
        pickButton = rootView.findViewById(app.resources3.ViewIds.pick_date_btn);
        syncIndicator = rootView.findViewById(ViewIds.sync_indicator);

        clearButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // With notifying off, applyConfigLimits does not run on the null value; clearValue
                // still notifies the listener itself.
                notifying = false;
                clearValue();
                notifying = true;
            }
        });

        pickButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                KeyboardUtil.hideKeyboard(context, rootView.getWindowToken());
                showDatePickerDialog();
            }
        });

        // Runs before refreshDisplay, so the first shown text already uses the configured pattern.
        if (dateTimeConfig != null && !TextUtils.isEmpty(dateTimeConfig.getPattern())) {
            dateFormat = new SimpleDateFormat(dateTimeConfig.getPattern(), Locale.getDefault());
        }

        refreshDisplay();

    }

    private void updateSyncIndicator() {
        syncIndicator.setVisibility(hasFocus() ? View.VISIBLE : View.GONE);
    }

    private void refreshDisplay() {
        // Returns early while either button is unset, so a call before the constructor has found
        // them changes nothing.
        if (clearButton == null || pickButton == null) return;

        String currentValue = super.getRawValue() != null ? String.valueOf(super.getRawValue()) : null;

        // A non-digit value is parsed with dateFormat into seconds for display only. If it does
        // not parse, the field shows empty text and the pick button, while the stored value is
        // left as it is.
        if (!TextUtils.isEmpty(currentValue) && !TextUtils.isDigitsOnly(currentValue)) {
            try {
                long parsed = parseTimestamp(currentValue);
                currentValue = String.valueOf(toSeconds(parsed));
            } catch (ParseException e) {
                e.printStackTrace();
                currentValue = null;
            }
        }

        if (currentValue != null && !TextUtils.isEmpty(currentValue)) {
            pickButton.setVisibility(View.GONE);
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
            pickButton.setVisibility(View.VISIBLE);
        }

        // Example: raw "1700000000" becomes 1700000000000 ms, is made into a Date and is formatted
        // with the current pattern.
        editText.setText(TextUtils.isEmpty(currentValue) ? "" : dateFormat.format(toDate(Long.parseLong(currentValue))));
    }


    /**
     * Acts only when the config marks this field dependent and the parent has a value, which is
     * cast to String. The parent's seconds become this field's minimum. With a positive max
     * offset, parent plus offset becomes the maximum and, if this field is empty, also its value:
     * parent 1700000000 with offset 86400 gives 1700086400. That value is set with notifying off,
     * then the listener is told once.
     */
    private void applyDependency(DateTimeField timeField) throws ParseException {
        if (config == null) return;

        if (config.isDependent()) {
            //Give the min and max value manually
            if(timeField.getRawValue() != null) {
                long parentValue = Long.parseLong((String) timeField.getRawValue());
                setMinDate2(parentValue);
                if (config.getMaxOffset() > 0) {
                    long calculatedEnd = parentValue + config.getMaxOffset();
                    setMaxDate2(calculatedEnd);
                    if (this.getRawValue() == null) {
                        notifying = false;
                        this.setRawValue(String.valueOf(calculatedEnd));
                        notifying = true;
                        if (listener != null) {
                            listener.onDataReceived(this);
                        }
                    }
                }
            }
        }
    }

    /**
     * A positive config minimum, in seconds, becomes the picker's minimum, and a lower value is
     * raised to it: value 100 with minimum 500 is stored as "500". Notifying is off for that set
     * so this method is not re-entered. A positive max offset posts requestRefresh 200 ms later on
     * a Handler for the calling thread's looper.
     */
    private void applyConfigLimits() {
        if (config != null) {
            if (config.getMinValue() > 0) {
                setMinDate2(config.getMinValue());
                if (this.getRawValue() != null && Long.parseLong(String.valueOf(this.getRawValue())) < config.getMinValue()) {
                    notifying = false;
                    this.setRawValue(String.valueOf(config.getMinValue()));
                    notifying = true;
                    if (listener != null) {
                        listener.onDataReceived(this);
                    }
                }
            }

            if (config.getMaxOffset() > 0) {
                new Handler().postDelayed(this::requestRefresh, 200);
            }
        }
    }

    private long toMillis(long seconds) {
        return seconds * 1000;
    }

    private void requestRefresh() {
        // Sends event code 12 with this field. Unlike the other listener calls in this class,
        // there is no null check here.
        listener.onDataEvent((byte) 12, this);
    }

    private long toSeconds(long millis) {
        return millis / 1000;
    }

    private Date toDate(long seconds) {
        return new Date(toMillis(seconds));
    }

    private long parseTimestamp(String date) throws ParseException {
        return Objects.requireNonNull(dateFormat.parse(date)).getTime();
    }

    /**
     * Converts the Date to seconds, dropping milliseconds by integer division, then clears any
     * shown error and notifies the listener. Because notifying is true here, setRawValue also
     * applies the config minimum.
     */
    private void setFromDate(Date date) {
        this.setRawValue(String.valueOf(toSeconds(date.getTime())));
        this.showError(null);
        if (listener != null) {
            listener.onDataReceived(this);
        }
    }

    private void showDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        if (super.getRawValue() != null)
            calendar.setTime(toDate(Long.parseLong((String) super.getRawValue())));

        DatePickerDialog datepicker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // set(year, month, day) keeps the time of day from getInstance, so a date-only
                // pattern stores the chosen day at the current hours and minutes.
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, monthOfYear, dayOfMonth);
                Date pickedDate = calendar.getTime();
                String pattern = dateFormat.toPattern();
                // Only an uppercase "HH" brings up the time picker; any other pattern stores the
                // date at once.
                if (!TextUtils.isEmpty(pattern) && pattern.contains("HH")) {
                    showTimePickerDialog(pickedDate);
                } else {
                    setFromDate(pickedDate);
                }
            }

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (minDate != null) {
            datepicker.getDatePicker().setMinDate(minDate);
        }
        if (maxDate != null) {
            datepicker.getDatePicker().setMaxDate(maxDate);
        }
        datepicker.setCanceledOnTouchOutside(false);
        datepicker.show();
    }

    private void showTimePickerDialog(Date date) {
        // The calendar starts on the picked date, so the picker opens on that time, and the same
        // calendar later receives the chosen hour and minute.
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        TimePickerDialog timePicker = TimePickerDialog.newInstance(
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        // Seconds are zeroed, so stored values are whole minutes.
                        calendar.set(Calendar.SECOND, 0);
                        setFromDate(calendar.getTime());
                    }
                },
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                true
        );
        // Only the hour, minute and second of each limit are passed on. Each limit applies only
        // when the picked day is that limit's day.
        if (minDate != null) {
            Calendar minCal = Calendar.getInstance();
            minCal.setTimeInMillis(minDate);
            if (minCal.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                    && minCal.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)) {
                timePicker.setMinTime(minCal.get(Calendar.HOUR_OF_DAY), minCal.get(Calendar.MINUTE), minCal.get(Calendar.SECOND));
            }
        }
        if (maxDate != null) {
            Calendar maxCal = Calendar.getInstance();
            maxCal.setTimeInMillis(maxDate);
            if (maxCal.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                    && maxCal.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)) {
                timePicker.setMaxTime(maxCal.get(Calendar.HOUR_OF_DAY), maxCal.get(Calendar.MINUTE), maxCal.get(Calendar.SECOND));
            }
        }

        timePicker.vibrate(false);
        timePicker.setCancelable(false);
        // The context must be an AppCompatActivity, because this dialog is shown through its
        // support fragment manager.
        timePicker.show(((AppCompatActivity) context).getSupportFragmentManager(), timePicker.getTag());
    }

    public DateTimeConfig getConfig() {
        return config;
    }

    public MaterialEditText getEditText() {
        return editText;
    }

    @Override
    public void setRawValue(Object o) {
        // Three cases. A digit string is stored unchanged; the text "null", in any letter case, is
        // stored as null; any other non-null text is parsed with dateFormat and stored as seconds,
        // for example "05 March 2024" under the default pattern. A parse failure is logged, and
        // the previous value stays. The argument is cast to String, so it must be a String or
        // null.
        if (o != null && !"null".equalsIgnoreCase((String) o) && !TextUtils.isDigitsOnly(String.valueOf(o))) {
            try {
                super.setRawValue(String.valueOf(toSeconds(parseTimestamp(String.valueOf(o)))));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if("null".equalsIgnoreCase((String) o)) {
                super.setRawValue(null);
            } else {
                super.setRawValue(o);
            }
        }

        if (notifying) {
            applyConfigLimits();
        }

        refreshDisplay();
    }

    /**
     * Drops both picker limits and leaves the stored value as it is.
     */
    public void clearLimits() {
        minDate = null;
        maxDate = null;
    }

    /**
     * Called by the clear button with notifying off, so limits are not reapplied to the null
     * value.
     */
    public void clearValue() {
        this.setRawValue(null);
        editText.setText(null);
        if (listener != null) {
            listener.onDataReceived(this);
        }
    }

    /**
     * Other component types are ignored, and parse errors from the dependency step are logged
     * rather than thrown.
     */
    public void onParentChanged(FormComponent component) {
        if (component instanceof DateTimeField) {
            try {
                applyDependency((DateTimeField) component);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void setCaption(String title) {
        labelView.setText(title);
    }

    @Override
    public View getView() {
        return rootView;
    }

    /**
     * The format dates are shown in; the shown value is refreshed with it.
     */
    public void setDateFormat(SimpleDateFormat dateFormat) {
        this.dateFormat = dateFormat;
        refreshDisplay();
    }

    public void fromJson(JSONObject rawSchema) {

    }

    @Override
    public void setEnabled2(boolean enabled2) {
        super.setEnabled2(enabled2);
        if (editText != null)
            editText.setEnabled(enabled2);
    }

    @Override
    public void setRequired2(boolean required2) {
        super.setRequired2(required2);
        // Only true changes the views. Each call with true adds another validator and another "*".
        if (required2) {
            if (editText != null) {
                editText.addValidator(new RequiredValidator(context.getResources()));
                editText.setAutoValidate(true);
                editText.postInvalidate();
            }

            if (labelView != null) {
                String label = labelView.getText().toString();
                labelView.setText(label + "*");
            }
        }
    }

    @Override
    public void setInteractive(boolean interactive) {
        super.setInteractive(interactive);
        updateSyncIndicator();
    }

    @Override
    public void setHasFocus(boolean focus) {
        super.setHasFocus(focus);
        updateSyncIndicator();
    }

    public void showError(String error) {
        if (editText != null)
            editText.setError(error);
    }

    /**
     * Takes epoch seconds and stores milliseconds, so 1700000000 becomes 1700000000000.
     */
    public void setMinDate2(long minDate) {
        this.minDate = toMillis(minDate);
    }

    public void setMaxDate2(long maxDate) {
        this.maxDate = toMillis(maxDate);
    }
}
