/*
 * Holds 29 string constants, one for each private field of MaintenanceFormField, each equal to
 * that field's exact name, for example DEFAULT_VALUE is "defaultValue" and CONFIG is "config".
 * Code that refers to those fields by name can use these instead of literals. If a field in
 * MaintenanceFormField is renamed, its constant here must change with it. The class is final and
 * has no other members.
 */
package id.mit.ineom.m.android.db;

public final class MaintenanceFormFieldFields {
    public static final String ID = "id";
    public static final String TICKET_ID = "ticketId";
    public static final String FIELD = "field";
    public static final String TYPE = "type";
    public static final String UI_TYPE = "uiType";
    public static final String UI_TYPE_KEY = "uiTypeKey";
    public static final String UI_TYPE_PARAMS = "uiTypeParams";
    public static final String LABEL = "label";
    public static final String UNIT = "unit";
    public static final String GUIDE = "guide";
    public static final String NOTE = "note";
    public static final String OPTIONS = "options";
    public static final String PARENT = "parent";
    public static final String VALUE = "value";
    public static final String REQUIRED = "required";
    public static final String VALIDATION = "validation";
    public static final String ORDER = "order";
    public static final String MAINTENANCEFORM_ID = "maintenanceformId";
    public static final String DEFAULT_VALUE = "defaultValue";
    public static final String IS_SYNCHRONIZED = "isSynchronized";
    public static final String EDITABLE = "editable";
    public static final String FORM_ORDER = "formOrder";
    public static final String FORM_GROUP = "formGroup";
    public static final String PHYSICAL_GROUP = "physicalGroup";
    public static final String DELETABLE = "deletable";
    public static final String CONFIG = "config";
    public static final String EVALUATOR_CODE = "evaluatorCode";
    public static final String EVALUATOR = "evaluator";
    public static final String VISIBLE = "visible";
}
