/*
 * Opens a picker of related ticket sites when the acceptor field of a relocation route row is
 * clicked, and writes the chosen site back into that row. A click creates a progress dialog and
 * starts an asynchronous fetch built from the parent form listener's shared state. The completion
 * handler dismisses the dialog. It then reports a failure as a toast, or hands the site list to
 * the site loader with a callback that fills the acceptor field. The chosen site is kept as the
 * field's tag, where the add button's pair check reads it back.
 */
package id.mit.ineom.mobile.android.util;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;

import app.base2.BaseActivity;
import app.ui.binding2.RelocationRouteBinding;
import form2.FormDialogFragment;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.model.RelatedTicketSite;
import id.mit.ineom.android.obj.DebouncedClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import com.google.android.gms.tasks.Task;

class AcceptorSiteClickListener extends DebouncedClickListener {

  /**
   * Parent form listener whose activity, Gson, form dialog, job type and form values supply every
   * argument of the fetch and of the loader.
   */
  final SiteFormListener outer;
  final RelocationRouteBinding routeBinding;

  AcceptorSiteClickListener(SiteFormListener listener, RelocationRouteBinding routeBinding) {
    this.outer = listener;
    this.routeBinding = routeBinding;
  }

  @Override
  public void onDebouncedClick(View w) {
    // Created before the fetch so the completion handler can dismiss it on both the failure and
    // the success path.
    ProgressDialog progressDialog =
        UiUtils.createProgressDialogRes(outer.activity, StringResourceIds.text_please_wait);
    // Only the exact string "yes" turns this on, so a missing key means false. The same flag goes
    // both to the fetch and to the site list loader.
    final boolean show_deleteButton = "yes".equals(outer.values.get("has_previous_ticket"));
    Task getSites =
        EATPUtils.getRelatedTicketSites(
            outer.activity,
            outer.gson,
            "",
            outer.jobType,
            (String) outer.values.get("site_selection_type"),
            show_deleteButton);
    // Play Services tasks run completion listeners on the main thread by default, so the handler
    // can touch views directly.
    getSites.addOnCompleteListener(
        (result) ->
            handleAcceptorResult(
                progressDialog,
                outer.activity,
                outer.gson,
                outer.formDialog,
                outer.jobType,
                outer.values,
                show_deleteButton,
                routeBinding,
                result));
  }

  private static void handleAcceptorResult(
      ProgressDialog progressDialog,
      BaseActivity activity,
      Gson gson,
      FormDialogFragment formDialog,
      String jobType,
      HashMap values,
      boolean show_deleteButton,
      RelocationRouteBinding acceptorDonorBinding,
      Task result) {
    // Dismissed before the exception check, so the dialog closes whatever the task's outcome.
    progressDialog.dismiss();
    if (result.getException() != null) {
      Toast.makeText(
              activity,
              TextUtils2.getStringResource(
                      activity, StringResourceIds.message_failed_get_related_ticket_site_list)
                  + "\n"
                  + result.getException().getMessage(),
              Toast.LENGTH_SHORT)
          .show();
      return;
    }

    EATPUtils.loadRelatedSitesWithCallback(
        activity,
        gson,
        formDialog,
        jobType,
        (String) values.get("site_selection_type"),
        (List) result.getResult(),
        show_deleteButton,
        StringResourceIds.text_select_acceptor_site,
        selectedSite -> setAcceptorSpan(acceptorDonorBinding, (RelatedTicketSite) selectedSite));
  }

  /**
   * Returns null because the Void return type still needs a value. Example: code "S01" and name
   * "Main Hub" give "S01 - main hub" with the first three characters bold. The name is lowercased
   * with the root locale, so the text does not vary with the device language.
   */
  private static Void setAcceptorSpan(RelocationRouteBinding binding, RelatedTicketSite site) {
    SpannableStringBuilder spannable =
        new SpannableStringBuilder()
            .append(site.getSiteCode())
            .append(" - ")
            .append(site.getSiteName().toLowerCase(Locale.ROOT));
    spannable.setSpan(
        new StyleSpan(Typeface.BOLD), 0, site.getSiteCode().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    binding.edtAcceptor.setText(spannable);
    // The tag carries the full site object so that validateSitePair can read its site code later.
    binding.edtAcceptor.setTag(site);
    return null;
  }
}
