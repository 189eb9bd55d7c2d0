package id.mit.ineom.mobile.android.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import callbacks.DownloadTaskCallbacks;
import app.form4.Form;
import forms.TicketForm;
import id.mit.ineom.m.android.db.FormInitialValue;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.android.form.FormBuilder;
import id.mit.ineom.m.android.model.Physical;
import id.mit.ineom.m.android.model.RelatedTicketSite;
import id.mit.ineom.m.android.model.Ticket;
import io.realm.Realm;
import io.realm.h1_2;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import preview.PreviewItem;
import xa.l_2;
import xa.m_2;

public class EATPUtils {

    public static l_2<Boolean> checkSiteMaintenanceWithRealm(Context context, Realm realm, String siteRole, int ticketId) {
        m_2<Boolean> tcs = new m_2<>();

        // Validation errors are collected first and handed to the incomplete-form check, which
        // decides the result.
        collectValidationErrors(context, realm, siteRole, ticketId)
                .j(errors -> checkIncompleteForms(context, tcs, realm, ticketId, siteRole, errors))
                .g(tcs::b);

        return tcs.a();
    }

    // Picks the site id for the given role; scrapped items keep the given id, replacements and unknown roles get 0.
    private static int resolveSiteId2(String taskRole, String taskType, String userRole, RelatedTicketSite site, int siteId) {
        // Task type is checked before role, so scrapped and replacement items ignore the role
        // entirely.
        if ("scrapped".equalsIgnoreCase(taskType)) {
            return siteId;
        }
        if ("replacement".equalsIgnoreCase(taskType)) {
            return 0;
        }

        // Roles match case-sensitively here, unlike the task type, and a null taskRole throws
        // NullPointerException.
        switch (taskRole) {
            case "DECOMMISSION":
            case "DECOMMISSION_ONLY":
                if (!"donor".equals(userRole)) {
                    return siteId;
                }
                // A donor with no related site falls through to 0.
                if (site != null) {
                    return site.getSiteId();
                }
                break;
            case "DISMANTLE":
            case "INSTALLATION":
            case "INSTALLATION_ONLY":
                if (site != null) {
                    return site.getSiteId();
                }
                break;
            case "DISMANTLE_ONLY":
                return siteId;
            default:
                break;
        }
        return 0;
    }

    // Stores the loaded values into the ticket's form, or shows the conflicts with the existing one before going on.
    private static void processNextForm(RealmHelper realmHelper, Ticket ticket, Form form,
                                        ProgressDialog progressDialog, Context context, int index,
                                        h1_2<Form> forms, DownloadTaskCallbacks callbacks,
                                        l_2<Bundle> t) {
        // When this check fails, no values are stored and the next form is loaded anyway.
        if (t.s()) {
            TicketForm form2 = FormBuilder.findTicketForm(realmHelper, ticket.getIdAsInt(), form.getFormCode(), form.getFormLabel());
            boolean newForm2 = false;
            if (form2 == null) {
                newForm2 = true;
                form2 = FormBuilder.createTicketForm(realmHelper, form.getFormId(), ticket.getIdAsInt(), true);
            }

            // Only a newly created form is filled directly; an existing one is checked for
            // conflicts first.
            if (newForm2) {
                FormBuilder.saveFormValues(realmHelper, form2, t.o(), false);
            } else {
                Bundle oldValue = new Bundle();
                oldValue.putString("form_code", form2.getForm().getFormCode());
                List<PreviewItem> previewItems = FormBuilder.findConflicts(realmHelper, ticket.getIdAsInt(),
                        "EATP", t.o(), oldValue);

                if (!previewItems.isEmpty()) {
                    progressDialog.dismiss();
                    FormBuilder.showConflictDialog(context, realmHelper, previewItems,
                            new ConflictResolver.PhysicalUpdateListener() {
                                @Override
                                public void onPhysicalUpdated(Physical physical) {
                                }

                                @Override
                                public void onResolutionFinished() {
                                }
                            });
                    // Returning here leaves loadNextForm uncalled, so remaining forms are not
                    // loaded once conflicts are shown.
                    return;
                }
            }
        }
        loadNextForm(context, realmHelper, ticket, index + 1, forms, progressDialog, callbacks);
    }

    public static l_2<Boolean> checkSiteMaintenance(Context context, RealmHelper realmHelper, String siteRole, int ticketId) {
        return checkSiteMaintenanceWithRealm(context, realmHelper.getRealm(), siteRole, ticketId);
    }

    public static l_2<Bundle> loadSavedFormBundle(RealmHelper realmHelper, int ticketId, int formId) {
        m_2<Bundle> form = new m_2<>();
        FormInitialValue formInitialValue = realmHelper.getRealm().h1(FormInitialValue.class)
                .w("ticketId", ticketId)
                .w("formId", formId)
                .D();

        if (formInitialValue != null) {
            String json = formInitialValue.getValue();
            try {
                Bundle savedData = FormBuilder.jsonToBundle(new JSONObject(json));
                Bundle out = new Bundle();
                // Saved values sit under key "0" of the outer bundle.
                out.putBundle("0", savedData);
                form.c(out);
            } catch (JSONException e) {
                e.printStackTrace();
                form.b(e);
            }
        } else {
            // A missing saved row completes with null rather than failing.
            form.c(null);
        }
        return form.a();
    }

    private static void onEatpCheckFinished(ProgressDialog progressDialog, Context context,
                                            RealmHelper realmHelper, Ticket ticket,
                                            DownloadTaskCallbacks callbacks, l_2<Boolean> t) {
        // The dialog is dismissed whatever the outcome.
        progressDialog.dismiss();
        if (t.s()) {
            // A false result does nothing further.
            if (t.o()) {
                loadOfflinePhysicalData(context, realmHelper.getRealm(), ticket.getIdAsInt(), callbacks);
            }
        } else if (callbacks != null) {
            callbacks.onError(t.n());
        }
    }
}
