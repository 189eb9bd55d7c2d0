/*
 * Collects one string constant for each MaintenanceOverview field, sixteen in all, each equal to
 * the exact field name. It includes SELECTED_FORM_GROUP, which the model's own keys lack, and it
 * spells the form id key MAINTENANCEFORM_ID, where the model uses MAINTENANCE_ID.
 */
package id.mit.ineom.m.android.db;

public final class MaintenanceOverviewFields {
  public static final String ID = "id";

  public static final String TICKET_ID = "ticketId";

  public static final String MAINTENANCEFORM_ID = "maintenanceformId";

  public static final String FORM_ID = "formId";

  public static final String FORM_CODE = "formCode";

  public static final String FORM_NAME = "formName";

  public static final String SITE_CODE = "siteCode";

  public static final String SITE_NAME = "siteName";

  public static final String FORM_LABEL = "formLabel";

  public static final String BARCODE_NUMBER = "barcodeNumber";

  public static final String HASH_ID = "hashId";

  public static final String FILLED = "filled";

  public static final String TOTAL = "total";

  public static final String IS_COMPLETED = "isCompleted";

  public static final String SELECTED_FORM_GROUP = "selectedFormGroup";

  public static final String IS_COLLABORATION = "isCollaboration";
}
