/*
 * Collects one string constant for each field of MaintenanceFormValue, twenty in all, each equal
 * to the field's exact name for code that refers to a field by name. Unlike the model's own keys,
 * it also names hashCode, formGroup and formOrder, and it spells the form id key
 * MAINTENANCEFORM_ID.
 */
package id.mit.ineom.m.android.db;

public final class MaintenanceFormValueFields {
  public static final String COLLECTION_ID = "collectionId";

  public static final String TICKET_ID = "ticketId";

  public static final String MAINTENANCEFORM_ID = "maintenanceformId";

  public static final String FORM_ID = "formId";

  public static final String FIELD_ID = "fieldId";

  public static final String FIELD_NAME = "fieldName";

  public static final String FIELD_TYPE = "fieldType";

  public static final String FIELD_PARENT = "fieldParent";

  public static final String VALUE = "value";

  public static final String FIELD_UI = "fieldUI";

  public static final String IS_SYNCHRONIZED = "isSynchronized";

  public static final String IS_REQUIRED = "isRequired";

  public static final String IS_VISIBLE = "isVisible";

  public static final String IS_COLLABORATION = "isCollaboration";

  /**
   * Key for the stored String field hashCode, not for Object.hashCode.
   */
  public static final String HASH_CODE = "hashCode";

  public static final String FORM_GROUP = "formGroup";

  public static final String FORM_ORDER = "formOrder";

  public static final String ALTERNATIVE_VALUE = "alternativeValue";

  public static final String PHYSICAL_GROUP = "physicalGroup";

  public static final String IS_FROM_SERVER = "isFromServer";
}
