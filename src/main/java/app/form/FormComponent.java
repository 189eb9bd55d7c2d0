package app.form;

import android.view.View;

/**
 * Base of every form field view: the field's identity in the form (key and collection count), its
 * stored value and the enabled, required, interactive and focus states. Subclasses supply the view
 * and react to the state setters.
 */
public abstract class FormComponent {
    private String key;
    private Integer count;
    private String unit;
    private String caption;
    private Object rawValue;
    private boolean enabled = true;
    private boolean required;
    private boolean interactive;
    private boolean hasFocus;
    private String description;
    private String hint;
    private String helpText;
    private boolean validated;

    public abstract View getView();

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * The collection id the component belongs to; null outside a collection.
     */
    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * The field's UI type ("combobox", "vertical", ...).
     */
    public String getUnit() {
        return unit;
    }

    public void setUiType(String uiType) {
        this.unit = uiType;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public Object getRawValue() {
        return rawValue;
    }

    public void setRawValue(Object rawValue) {
        this.rawValue = rawValue;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled2(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired2(boolean required) {
        this.required = required;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public boolean hasFocus() {
        return hasFocus;
    }

    public void setHasFocus(boolean hasFocus) {
        this.hasFocus = hasFocus;
    }

    /**
     * The field name the component stands for.
     */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The id of the field's parent (its block or collection).
     */
    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * The field's type ("block", "collection", ...).
     */
    public String getHelpText() {
        return helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    /**
     * True when the component belongs to a collection, whose id is getCount().
     */
    public boolean isValidated() {
        return validated;
    }

    public void setValidated(boolean validated) {
        this.validated = validated;
    }
}
