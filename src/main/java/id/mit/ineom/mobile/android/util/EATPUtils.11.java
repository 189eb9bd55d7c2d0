package id.mit.ineom.mobile.android.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import id.mit.ineom.m.android.SiteMaintenanceOverviewActivity;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.form.db.FormField;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;
import java.util.ArrayList;
import java.util.Iterator;
import app.form4.FieldRecord;
import app.form4.Form;
import app.form4.Ticket2;
import xa.l_2;
import xa.m_2;

public class EATPUtils {

	// Collect the validation results of the ticket's EATP forms (blank forms, missing required
	// values, fields without a definition) into ErrorRecord entries for the overview screen.
	// Empty values that have a default value get that default written on the way.
	private static l_2<ArrayList<SiteMaintenanceOverviewActivity.ErrorRecord>> collectValidationErrors(Context context, Realm realm, String formCode, int ticketId) {

		m_2<ArrayList<SiteMaintenanceOverviewActivity.ErrorRecord>> taskCompletionSource = new m_2<>();
		// Holds the field ids already checked, so a field is not reported again as a top-level
		// record after it was handled as a collection child.
		ArrayList<String> fieldIds = new ArrayList<>();
		ArrayList<SiteMaintenanceOverviewActivity.ErrorRecord> errors = new ArrayList<>();
		// The dialog is dismissed in the finally block, so it closes whether validation succeeds
		// or throws.
		ProgressDialog progressDialog = ProgressDialog.show(context, "", TextUtils2.getStringResource(context, StringResourceIds.message_validating_input), true);
		try {
			RealmResults<Ticket2> realmResults = realm.h1(Ticket2.class).w("ticketId", ticketId).y("form.formWorkscope", "EATP").r("form.formCode", formCode).B();
			Ticket2 insertTicket = realm.h1(Ticket2.class).w("ticketId", ticketId).y("form.formWorkscope", "EATP").r("form.formCode", formCode).d("form.formCode", "INS").D();

			// When no matching ticket exists, the form was never filled in, so a single status 1
			// record reports it as blank.
			if (insertTicket == null) {
				Form form = realm.h1(Form.class).y("formWorkscope", "EATP").r("formCode", formCode).d("formCode", "INS").D();
				if (form != null) {
					SiteMaintenanceOverviewActivity.ErrorRecord isFormBlank = new SiteMaintenanceOverviewActivity.ErrorRecord();
					isFormBlank.setPosition(form.getFormId());
					isFormBlank.setErrorDetail(form.getFormName());
					isFormBlank.setErrorTime(form.getFormName());
					isFormBlank.setErrorSource(TextUtils2.getStringResource(context, StringResourceIds.message_form_cant_blank));
					isFormBlank.setErrorStatus(1);
					errors.add(isFormBlank);
				}
			}

			for (Ticket2 ticket : realmResults) {
				String structureVersion = ticket.getForm().getStructureVersion();
				// Only records with collectionId 0 are read here, which are the top-level ones;
				// collection instances are fetched per collection below.
				RealmResults<FieldRecord> allFields = realm.h1(FieldRecord.class).y("formNumber", ticket.getTicketTitle()).w("formId", ticket.getForm().getFormId()).w("collectionId", 0).B().x("fieldId", Sort.ASCENDING);
				if (allFields != null) {
					for (int i = 0; i < allFields.size(); i++) {
						try {
							// This is null when the record has no definition in the form; such
							// records become status 0 "can be tolerated" entries instead of
							// required errors.
							FormField formField = ticket.getForm().getFields().P().y("id", allFields.get(i).getFieldId()).D();
							RealmResults<FieldRecord> collections;

							if (allFields.get(i).getFieldType().equals("collection")) {
								// v2 forms link collection children through the definition's
								// formOrder, while older structures use the record's own fieldId
								// as the parent.
								if (structureVersion != null && structureVersion.equals("v2")) {
									collections = realm.h1(FieldRecord.class).y("formNumber", ticket.getTicketTitle()).w("formId", ticket.getForm().getFormId()).y("fieldParent", formField.getFormOrder()).o("collectionId").g0("collectionId", Sort.ASCENDING).B();
								} else {
									collections = realm.h1(FieldRecord.class).y("formNumber", ticket.getTicketTitle()).w("formId", ticket.getForm().getFormId()).y("fieldParent", allFields.get(i).getFieldId()).o("collectionId").g0("collectionId", Sort.ASCENDING).B();
								}
							} else {
								if (!fieldIds.contains(allFields.get(i).getFieldId())) {
									if (formField != null) {
										// A default is written only over a null value, not over an
										// empty string, and a field that just received its default
										// is not checked as required in this pass.
										if (formField.getDefaultValue() != null && allFields.get(i).getValue() == null) {
											realm.beginTransaction();
											allFields.get(i).setValue(formField.getDefaultValue());
											realm.l();
										} else if (formField.getRequired() == 1 && (TextUtils.isEmpty(allFields.get(i).getValue()) || allFields.get(i).getValue().equals("null"))) {
											SiteMaintenanceOverviewActivity.ErrorRecord optionalCheckboxGroup = new SiteMaintenanceOverviewActivity.ErrorRecord();
											optionalCheckboxGroup.setPosition(ticket.getForm().getFormId());
											optionalCheckboxGroup.setInstanceNo(0);
											optionalCheckboxGroup.setFormName(allFields.get(i).getFieldId());
											optionalCheckboxGroup.setFormDescription(allFields.get(i).getFieldParent());
											optionalCheckboxGroup.setErrorDetail(formField.getLabel());
											// The error message carries the physical group, taken
											// from the parent definition (matched by formOrder)
											// when the field has none; the v2 pass below matches
											// on it to clear whole groups.
											String errorMessage = formField.getPhysicalGroup();
											if (errorMessage == null) {
												FormField parentField = ticket.getForm().getFields().P().y("formOrder", formField.getParent()).D();
												if (parentField != null)
													errorMessage = parentField.getPhysicalGroup();
											}

											optionalCheckboxGroup.setErrorMessage(errorMessage);
											optionalCheckboxGroup.setErrorTime(ticket.getForm().getFormName());
											optionalCheckboxGroup.setErrorSource(TextUtils2.getStringResource(context, StringResourceIds.text_input_required));
											optionalCheckboxGroup.setErrorStatus(1);
											errors.add(optionalCheckboxGroup);
										}
									} else {
										SiteMaintenanceOverviewActivity.ErrorRecord optionalCheckboxGroup = new SiteMaintenanceOverviewActivity.ErrorRecord();
										optionalCheckboxGroup.setPosition(ticket.getForm().getFormId());
										optionalCheckboxGroup.setInstanceNo(0);
										optionalCheckboxGroup.setFormName(allFields.get(i).getFieldId());
										optionalCheckboxGroup.setFormDescription(allFields.get(i).getFieldParent());
										optionalCheckboxGroup.setErrorSource(TextUtils2.getStringResource(context, StringResourceIds.alert_title_warning));
										optionalCheckboxGroup.setErrorTime(ticket.getForm().getFormName());
										optionalCheckboxGroup.setErrorSource(context.getResources().getString(StringResourceIds.text_can_be_tolerated));
										optionalCheckboxGroup.setErrorStatus(0);
										errors.add(optionalCheckboxGroup);
									}

									fieldIds.add(allFields.get(i).getFieldId());
								}
								// Non-collection fields stop here; everything below handles
								// collections only.
								continue;
							}

							// A collection without any instance only counts when the collection itself is required
							if (collections.size() == 0) {
								if (formField != null && formField.getRequired() == 1) {
									SiteMaintenanceOverviewActivity.ErrorRecord optionalCheckboxGroup = new SiteMaintenanceOverviewActivity.ErrorRecord();
									optionalCheckboxGroup.setPosition(ticket.getForm().getFormId());
									optionalCheckboxGroup.setInstanceNo(allFields.get(i).getCollectionId());
									optionalCheckboxGroup.setFormName(allFields.get(i).getFieldId());
									optionalCheckboxGroup.setFormDescription(allFields.get(i).getFieldParent());
									optionalCheckboxGroup.setErrorDetail(formField.getLabel());
									optionalCheckboxGroup.setErrorTime(ticket.getForm().getFormName());
									optionalCheckboxGroup.setErrorSource(TextUtils2.getStringResource(context, StringResourceIds.text_input_required));
									optionalCheckboxGroup.setErrorStatus(1);
									errors.add(optionalCheckboxGroup);
								}

								// The collection is marked as handled even when it is not required
								// and nothing was reported.
								fieldIds.add(allFields.get(i).getFieldId());
								continue;
							}

							// Each instance's children are fetched by the instance's parent and
							// collectionId, so every repeated instance is validated separately and
							// reported with its own instance number.
							int j = 0;
							while (j < collections.size()) {
								RealmResults<FieldRecord> fields = realm.h1(FieldRecord.class).y("formNumber", ticket.getTicketTitle()).w("formId", ticket.getForm().getFormId()).y("fieldParent", collections.get(j).getFieldParent()).w("collectionId", collections.get(j).getCollectionId()).B().x("collectionId", Sort.ASCENDING);
								if (fields != null) {
									for (int k = 0; k < fields.size(); k++) {
										// The id is recorded before the checks, so the field
										// counts as handled even if it produced no error.
										fieldIds.add(fields.get(k).getFieldId());
										FormField formField2 = ticket.getForm().getFields().P().y("id", fields.get(k).getFieldId()).D();
										if (formField2 != null) {
											if (formField2.getDefaultValue() != null && fields.get(k).getValue() == null) {
												realm.beginTransaction();
												fields.get(k).setValue(formField2.getDefaultValue());
												realm.l();
											} else if (formField2.getRequired() == 1 && (TextUtils.isEmpty(fields.get(k).getValue()) || fields.get(k).getValue().equals("null"))) {
												SiteMaintenanceOverviewActivity.ErrorRecord optionalCheckboxGroup = new SiteMaintenanceOverviewActivity.ErrorRecord();
												optionalCheckboxGroup.setPosition(ticket.getForm().getFormId());
												optionalCheckboxGroup.setInstanceNo(collections.get(j).getCollectionId());
												optionalCheckboxGroup.setFormName(fields.get(k).getFieldId());
												optionalCheckboxGroup.setFormDescription(collections.get(j).getFieldParent());
												optionalCheckboxGroup.setErrorDetail(formField2.getLabel());
												String errorMessage = formField2.getPhysicalGroup();
												if (errorMessage == null) {
													FormField parentField = ticket.getForm().getFields().P().y("formOrder", formField2.getParent()).D();
													if (parentField != null)
														errorMessage = parentField.getPhysicalGroup();
												}

												optionalCheckboxGroup.setErrorMessage(errorMessage);
												optionalCheckboxGroup.setErrorTime(ticket.getForm().getFormName());
												optionalCheckboxGroup.setErrorSource(TextUtils2.getStringResource(context, StringResourceIds.text_input_required));
												optionalCheckboxGroup.setErrorStatus(1);
												errors.add(optionalCheckboxGroup);
											}
										} else {
											SiteMaintenanceOverviewActivity.ErrorRecord optionalCheckboxGroup = new SiteMaintenanceOverviewActivity.ErrorRecord();
											optionalCheckboxGroup.setPosition(ticket.getForm().getFormId());
											optionalCheckboxGroup.setInstanceNo(collections.get(j).getCollectionId());
											optionalCheckboxGroup.setFormName(fields.get(k).getFieldId());
											optionalCheckboxGroup.setFormDescription(collections.get(j).getFieldParent());
											optionalCheckboxGroup.setErrorDetail(TextUtils2.getStringResource(context, StringResourceIds.alert_title_warning));
											optionalCheckboxGroup.setErrorTime(ticket.getForm().getFormName());
											optionalCheckboxGroup.setErrorSource(context.getResources().getString(StringResourceIds.text_can_be_tolerated));
											optionalCheckboxGroup.setErrorStatus(0);
											errors.add(optionalCheckboxGroup);
										}
									}
								}

								j++;
							}
						} catch (Exception ignored) {
							ignored.printStackTrace();
						}
					}
				}

				// A required v2 collection group with at least one filled instance clears the errors of its group
				if (structureVersion != null && structureVersion.equalsIgnoreCase("v2")) {
					// The error list is cumulative across tickets, so clearing by group also
					// removes matching records from tickets processed earlier.
					RealmResults<FormField> fields = ticket.getForm().getFields().P().w("required", 1).y("type", "collection").o("physicalGroup").B();
					for (int l = 0; l < fields.size(); l++) {
						String idInGroup = fields.get(l).getPhysicalGroup();
						if (idInGroup != null) {
							RealmResults<FormField> collectionFields = ticket.getForm().getFields().P().w("required", 1).y("type", "collection").y("physicalGroup", idInGroup).o("formGroup").B();
							for (int m = 0; m < collectionFields.size(); m++) {
								String formOrder = collectionFields.get(m).getFormOrder();
								if (realm.h1(FieldRecord.class).y("formNumber", ticket.getTicketTitle()).w("formId", ticket.getForm().getFormId()).y("fieldParent", formOrder).i() > 0 && realm.h1(FieldRecord.class).y("formNumber", ticket.getTicketTitle()).w("formId", ticket.getForm().getFormId()).y("fieldParent", formOrder).Q("value").i() == 0) {

									for (Iterator<SiteMaintenanceOverviewActivity.ErrorRecord> iterator = errors.iterator(); iterator.hasNext(); ) {
										SiteMaintenanceOverviewActivity.ErrorRecord errorRecord = iterator.next();
										if (errorRecord.getErrorMessage().equals(idInGroup)) {
											iterator.remove();
										}
									}
									// One qualifying collection is enough to clear the group, so
									// the rest of the group is not checked.
									break;
								}
							}
						}
					}
				}
			}

			taskCompletionSource.c(errors);
		} catch (Exception e) {
			e.printStackTrace();
			taskCompletionSource.b(e);
		} finally {
			progressDialog.dismiss();
		}

		return taskCompletionSource.a();
	}

}
