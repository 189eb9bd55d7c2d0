package app.form;

import android.view.View;

/**
 * Base of every form field view. It keeps the field's definition (id, field name, label, type, UI
 * type, parent, collection), its raw value and its state flags; subclasses build the view and show
 * the value. The numbered variants (getView2, setEnabled2, setRequired2, hasFocus2) are the hooks
 * the plain ones go through, so a subclass may override either name.
 */
public abstract class FormComponent {

    private String id;
    private String field;
    private String label;
    private String type;
    private String uiType;
    private String parent;
    private String fileName;
    private String caption;
    private boolean collection;
    private int collectionId;
    private Object rawValue;
    private boolean enabled = true;
    private boolean editable = true;
    private boolean required;
    private boolean interactive;
    private boolean hasFocus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** The field id under its other name. */
    public String getKey() {
        return getId();
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUiType() {
        return uiType;
    }

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    /** The UI type under its other name. */
    public String getUnit() {
        return getUiType();
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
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

    /** The value as the subclass shows it. */
    public Object getValue() {
        return getRawValue();
    }

    public void setValue(Object value) {
        setRawValue(value);
    }

    public View getView() {
        return getView2();
    }

    public View getView2() {
        return null;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        setEnabled2(enabled);
    }

    public void setEnabled2(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEditable() {
        return editable;
    }

    /** A field that can't be edited is shown disabled. */
    public void setEditable(boolean editable) {
        this.editable = editable;
        setEnabled(editable);
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        setRequired2(required);
    }

    public void setRequired2(boolean required) {
        this.required = required;
    }

    /** Whether the form runs with sync, so the synchronized mark is shown. */
    public boolean isInteractive() {
        return interactive;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    /** Whether the stored value is synchronized with the server. */
    public boolean hasFocus() {
        return hasFocus2();
    }

    public boolean hasFocus2() {
        return hasFocus;
    }

    public void setHasFocus(boolean hasFocus) {
        this.hasFocus = hasFocus;
    }

    public void setSynchronized(boolean synced) {
        setHasFocus(synced);
    }

    /**
     * Limits read from a field's validation JSON: lengths and values (-1 when unset), trimming,
     * and for a single rule its type, value and label.
     */
    public static class ValidationRules {
        private int minLength = -1;
        private int maxLength = -1;
        private int minValue = -1;
        private int maxValue = -1;
        private boolean trim;
        private String errorMessage;
        private String successMessage;
        private String pattern;

        public int getMinLength() {
            return minLength;
        }

        public void setMinLength(int minLength) {
            this.minLength = minLength;
        }

        public int getMaxLength() {
            return maxLength;
        }

        public void setMaxLength(int maxLength) {
            this.maxLength = maxLength;
        }

        public int getMinValue() {
            return minValue;
        }

        public void setMinValue(int minValue) {
            this.minValue = minValue;
        }

        public int getMaxValue() {
            return maxValue;
        }

        public void setMaxValue(int maxValue) {
            this.maxValue = maxValue;
        }

        public boolean isTrim() {
            return trim;
        }

        public void setTrim(boolean trim) {
            this.trim = trim;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getSuccessMessage() {
            return successMessage;
        }

        public void setSuccessMessage(String successMessage) {
            this.successMessage = successMessage;
        }

        public String getPattern() {
            return pattern;
        }

        public void setPattern(String pattern) {
            this.pattern = pattern;
        }
    }
}
