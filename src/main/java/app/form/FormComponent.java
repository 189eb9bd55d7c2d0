package app.form;

import android.view.View;

import id.mit.ineom.m.android.model.UITypeParams;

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
    /**
     * The root view of a field that inflates its own layout; set through setView.
     */
    protected View view;

    /**
     * The field's root view; fields that build their view elsewhere override this.
     */
    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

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

    // What the maintenance-form fields (app.form) and FormRuleEngine keep on a component besides
    // the above: its title and category, the display format ("collection_items",
    // "vertical_orientation"), the key its value goes under in the rule engine's values JSON, the
    // logic script, the last error message, visibility and the parsed UI-type params.
    private String title;
    private String category;
    private String format;
    private String placeholder;
    private String inputType;
    private String errorMessage;
    private boolean visible = true;
    private UITypeParams typeParams;
    // The field's label as the form shows it, and its order label (the form order, or the order
    // number as text).
    private String guide;
    private String label;

    public String getGuide() {
        return guide;
    }

    public void setGuide(String guide) {
        this.guide = guide;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    /**
     * The field's logic script, evaluated by FormRuleEngine.
     */
    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public UITypeParams getTypeParams() {
        return typeParams;
    }

    public void setTypeParams(UITypeParams typeParams) {
        this.typeParams = typeParams;
    }

    /**
     * The maintenance form's field identity beside the key: stored name, type, parent, alias and
     * label, the v2 form order, the collection key, whether the field sits in a
     * collection row, and the field's logic (evaluator script and code).
     */
    private String fieldName;
    private String fieldType;
    private String fieldParent;
    private String fieldAlias;
    private String fieldLabel;
    private String formOrder;
    private String collectionKey;
    private boolean inCollection;
    private String evaluator;
    private String evaluatorCode;

    public String getFieldName() { return fieldName; }
    public void setFieldName(String fieldName) { this.fieldName = fieldName; }
    public String getFieldType() { return fieldType; }
    public void setFieldType(String fieldType) { this.fieldType = fieldType; }
    public String getFieldParent() { return fieldParent; }
    public void setFieldParent(String fieldParent) { this.fieldParent = fieldParent; }
    public String getFieldAlias() { return fieldAlias; }
    public void setFieldAlias(String fieldAlias) { this.fieldAlias = fieldAlias; }
    public String getFieldLabel() { return fieldLabel; }
    public void setFieldLabel(String fieldLabel) { this.fieldLabel = fieldLabel; }
    public String getFormOrder() { return formOrder; }
    public void setFormOrder(String formOrder) { this.formOrder = formOrder; }
    public String getCollectionKey() { return collectionKey; }
    public void setCollectionKey(String collectionKey) { this.collectionKey = collectionKey; }
    public boolean isInCollection() { return inCollection; }
    public void setInCollection(boolean inCollection) { this.inCollection = inCollection; }
    public String getEvaluator() { return evaluator; }
    public void setEvaluator(String evaluator) { this.evaluator = evaluator; }
    public String getEvaluatorCode() { return evaluatorCode; }
    public void setEvaluatorCode(String evaluatorCode) { this.evaluatorCode = evaluatorCode; }

    /**
     * Whether the current input passes the field's own checks; fields without any pass.
     */
    public boolean isAutoValidate() {
        return true;
    }

    /**
     * Input rules of a field: length and value limits (-1 when unset), whether to trim, and a typed
     * rule (its type in errorMessage, value in successMessage, label in pattern).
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

        public int getMinLength() { return minLength; }
        public void setMinLength(int minLength) { this.minLength = minLength; }
        public int getMaxLength() { return maxLength; }
        public void setMaxLength(int maxLength) { this.maxLength = maxLength; }
        public int getMinValue() { return minValue; }
        public void setMinValue(int minValue) { this.minValue = minValue; }
        public int getMaxValue() { return maxValue; }
        public void setMaxValue(int maxValue) { this.maxValue = maxValue; }
        public boolean isTrim() { return trim; }
        public void setTrim(boolean trim) { this.trim = trim; }
        public String getErrorMessage() { return errorMessage; }
        public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
        public String getSuccessMessage() { return successMessage; }
        public void setSuccessMessage(String successMessage) { this.successMessage = successMessage; }
        public String getPattern() { return pattern; }
        public void setPattern(String pattern) { this.pattern = pattern; }
    }
}
