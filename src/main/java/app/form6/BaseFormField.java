package app.form6;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources3.FormBuilder;

/**
 * Base of the schema-built form fields. FormBuilder sets the schema properties (tag "form.name",
 * name as subtitle, label as defaultValue, type as placeholder, order as inputType, form name as
 * format, required as validated) before the field builds its view in createView.
 */
public abstract class BaseFormField {

    protected Context context;
    protected final LayoutInflater inflater;
    protected View view;
    protected FormBuilder.FormListener listener;
    /** The field's current value as text, kept until (and after) the view exists. */
    protected String hint;
    /** Set by fields once createView has built their view. */
    protected boolean required;

    private String tag;
    private String subtitle;
    private String defaultValue;
    private String placeholder;
    private String format;
    private String label;
    private int inputType;
    private boolean validated;
    private boolean visible = true;
    private boolean readOnly;
    private boolean focused;
    private long timestamp;

    public BaseFormField(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public abstract View createView(ViewGroup parent);

    public abstract String getValue();

    /**
     * Fields that pick from a list select the matching entry; others override this.
     */
    public void setValue(String value) {
        selectValue(value);
    }

    public void selectValue(String value) {
    }

    public void setExtraData(String extraData) {
    }

    public void setListener(FormBuilder.FormListener listener) {
        this.listener = listener;
    }

    public FormBuilder.FormListener getListener() {
        return listener;
    }

    /**
     * The field's schema name (fieldName), which listeners compare against.
     */
    public String getKey() {
        return subtitle;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getLabel() {
        return label;
    }

    /**
     * The label FormBuilder takes from FormManager's form name (set for group children).
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public boolean isValidated() {
        return validated;
    }

    public void setValidated(boolean validated) {
        this.validated = validated;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Hides or shows the built view; fields built later read isVisible in createView.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * A hidden field takes no part in the form: its value is not kept.
     */
    public boolean isEnabled() {
        return visible;
    }

    /** When the value was last edited (epoch milliseconds), stored as the row's last-edit time. */
    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * True once the field holds an answer (a checked option, a picked date, ...).
     */
    public boolean isFocused() {
        return focused;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public View getView() {
        return view;
    }
}
