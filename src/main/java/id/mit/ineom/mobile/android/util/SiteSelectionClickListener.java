/*
 * Handles the site selection collection's add action. It hides the form dialog, fetches the
 * related ticket sites using the parent listener's state, and on success opens the related site
 * dialog over that collection. The dialog title is chosen from the collection's default value. A
 * failure that carries an exception is reported as a toast.
 */
package id.mit.ineom.mobile.android.util;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;

import app.base2.BaseActivity;
import form2.FormDialogFragment;
import app.form6.VerticalCollectionView;
import id.mit.ineom.m.android.StringResourceIds;
import app.state.ClickCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import com.google.android.gms.tasks.Task;

class SiteSelectionClickListener extends ClickCallback {

  final SiteFormListener outer;
  final VerticalCollectionView collection;

  SiteSelectionClickListener(SiteFormListener listener, VerticalCollectionView collection) {
    this.outer = listener;
    this.collection = collection;
  }

  /**
   * Hides rather than dismisses, so the fragment keeps its dialog instance; a fragment with no
   * dialog is left alone.
   */
  private static void hideDialog(FormDialogFragment formDialog) {
    if (formDialog.getDialog() != null) formDialog.getDialog().hide();
  }

  @Override
  public void onSafeClick(View w) {
    // A Handler built with no arguments uses the current thread's looper, so the hide runs after
    // this click handling returns.
    Handler handler = new Handler();
    handler.post(() -> hideDialog(outer.formDialog));

    final ProgressDialog progressDialog =
        UiUtils.createProgressDialogRes(outer.activity, StringResourceIds.text_please_wait);
    // Null-safe: a missing "has_previous_ticket" gives false.
    final boolean show_deleteButton = "yes".equals(outer.values.get("has_previous_ticket"));
    Task getSites =
        EATPUtils.getRelatedTicketSites(
            outer.activity,
            outer.gson,
            "",
            outer.jobType,
            (String) outer.values.get("site_selection_type"),
            show_deleteButton);
    getSites.addOnCompleteListener(
        (result) ->
            handleSiteList(
                progressDialog,
                collection,
                outer.activity,
                outer.gson,
                outer.formDialog,
                outer.jobType,
                outer.values,
                show_deleteButton,
                result));
  }

  private static void handleSiteList(
      ProgressDialog progressDialog,
      VerticalCollectionView collection,
      BaseActivity activity,
      Gson gson,
      FormDialogFragment formDialog,
      String jobType,
      HashMap values,
      boolean show_deleteButton,
      Task result) {
    // Dismissed before the outcome is checked. If the task failed without an exception, nothing
    // else happens here.
    progressDialog.dismiss();
    if (result.isSuccessful()) {
      int selectSiteTitle = StringResourceIds.text_select_site;
      // "donor" is tested first, so a default value containing both words gets the donor title,
      // and one containing neither keeps the generic title. Example: "Acceptor Site" lowercases to
      // "acceptor site" and picks the acceptor title.
      if (collection.getDefaultValue().toLowerCase(Locale.ROOT).contains("donor")) {
        selectSiteTitle = StringResourceIds.text_select_donor_site;
      } else if (collection.getDefaultValue().toLowerCase(Locale.ROOT).contains("acceptor")) {
        selectSiteTitle = StringResourceIds.text_select_acceptor_site;
      }
      EATPUtils.openRelatedSiteDialog(
          activity,
          gson,
          collection,
          formDialog,
          jobType,
          (String) values.get("site_selection_type"),
          (List) result.getResult(),
          show_deleteButton,
          selectSiteTitle);
    } else if (result.getException() != null) {
      Toast.makeText(
              activity,
              TextUtils2.getStringResource(
                      activity, StringResourceIds.message_failed_get_related_ticket_site_list)
                  + "\n"
                  + result.getException().getMessage(),
              Toast.LENGTH_SHORT)
          .show();
    }
  }
}
