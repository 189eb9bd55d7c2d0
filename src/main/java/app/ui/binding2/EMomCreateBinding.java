/*
 * Gives callers direct, typed references to the views of the fragment_e_mom_create layout, so each
 * child is found once instead of by repeated ID searches. A caller gets an instance either from
 * inflate, which builds the layout and then hands the new root to bind, or from bind on a root
 * that is already inflated. bind resolves every required child ID in a fixed order and passes the
 * results to the private constructor, so each public field is assigned once and is non-null once
 * an instance exists. If any ID cannot be found, no instance is created and a NullPointerException
 * names the missing resource instead.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * A view binding class for the layout "fragment_e_mom_create".
 */
public final class EMomCreateBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and reachable only through getRoot, which narrows
   * the ViewBinding return type to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView addAgreement;

  @NonNull
  public final TextView addAttachment;

  @NonNull
  public final TextView addTask;

  @NonNull
  public final TextView agreementLabel;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView attachmentLabel;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateLabel;

  /**
   * Typed as plain View, so bind stores this lookup without a cast and any view class carrying
   * this ID is accepted; the same holds for divider2.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView icDate;

  @NonNull
  public final ImageView icLocation;

  /**
   * bind casts this lookup to AppCompatEditText, so a view with this ID of an unrelated class
   * throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AppCompatEditText inputTitle;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView locationLabel;

  @NonNull
  public final TextView memberLabel;

  /**
   * One of four RecyclerView fields; nothing in this class sets an adapter or layout manager on
   * them, it only holds the references.
   */
  @NonNull
  public final RecyclerView recyclerAgreement;

  @NonNull
  public final RecyclerView recyclerAttachments;

  @NonNull
  public final RecyclerView recyclerAttendees;

  @NonNull
  public final RecyclerView recyclerTask;

  @NonNull
  public final TextView showAllAttendees;

  @NonNull
  public final TextView subtaskLabel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that bind is the only way to build an instance; it just stores its arguments, so
   * the non-null guarantee of every field rests on bind's checks, and the argument order must
   * match the call at the end of bind.
   */
  private EMomCreateBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView addAgreement,
      @NonNull TextView addAttachment, @NonNull TextView addTask,
      @NonNull TextView agreementLabel, @NonNull AppBarLayout appbar,
      @NonNull TextView attachmentLabel, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextView date, @NonNull TextView dateLabel, @NonNull View divider,
      @NonNull View divider2, @NonNull ImageView icDate, @NonNull ImageView icLocation,
      @NonNull AppCompatEditText inputTitle, @NonNull TextView location,
      @NonNull TextView locationLabel, @NonNull TextView memberLabel,
      @NonNull RecyclerView recyclerAgreement, @NonNull RecyclerView recyclerAttachments,
      @NonNull RecyclerView recyclerAttendees, @NonNull RecyclerView recyclerTask,
      @NonNull TextView showAllAttendees, @NonNull TextView subtaskLabel, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addAgreement = addAgreement;
    this.addAttachment = addAttachment;
    this.addTask = addTask;
    this.agreementLabel = agreementLabel;
    this.appbar = appbar;
    this.attachmentLabel = attachmentLabel;
    this.collapsingToolbar = collapsingToolbar;
    this.date = date;
    this.dateLabel = dateLabel;
    this.divider = divider;
    this.divider2 = divider2;
    this.icDate = icDate;
    this.icLocation = icLocation;
    this.inputTitle = inputTitle;
    this.location = location;
    this.locationLabel = locationLabel;
    this.memberLabel = memberLabel;
    this.recyclerAgreement = recyclerAgreement;
    this.recyclerAttachments = recyclerAttachments;
    this.recyclerAttendees = recyclerAttendees;
    this.recyclerTask = recyclerTask;
    this.showAllAttendees = showAllAttendees;
    this.subtaskLabel = subtaskLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same object passed to bind or created by inflate; the binding neither detaches
    // nor copies it.
    return rootView;
  }

  @NonNull
  public static EMomCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // suited to parent without attaching, so attaching happens separately below and only when
    // asked for.
    View root = inflater.inflate(LayoutIds.fragment_e_mom_create, parent, false);
    if (attachToParent) {
      // parent is declared @Nullable, but this branch calls a method on it, so passing
      // attachToParent as true requires a non-null parent.
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws only after root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static EMomCreateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // The labeled block lets any failed lookup jump past the return with id still holding the ID
    // that failed; for example, if add_task is absent, add_agreement and add_attachment are found
    // first, id ends as ViewIds.add_task, and that is the ID reported below.
    missingId: {
      id = ViewIds.add_agreement;
      // The lookup searches the views under rootView, and its result is cast, so a view of the
      // wrong class under this ID throws ClassCastException instead of the missing-view error.
      TextView addAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addAgreement == null) {
        break missingId;
      }

      id = ViewIds.add_attachment;
      TextView addAttachment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addAttachment == null) {
        break missingId;
      }

      id = ViewIds.add_task;
      TextView addTask = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addTask == null) {
        break missingId;
      }

      id = ViewIds.agreement_label;
      TextView agreementLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (agreementLabel == null) {
        break missingId;
      }

      id = ViewIds.appbar;
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = ViewIds.attachment_label;
      TextView attachmentLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentLabel == null) {
        break missingId;
      }

      id = ViewIds.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ViewIds.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = ViewIds.date_label;
      TextView dateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.ic_date;
      ImageView icDate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icDate == null) {
        break missingId;
      }

      id = ViewIds.ic_location;
      ImageView icLocation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icLocation == null) {
        break missingId;
      }

      id = ViewIds.input_title;
      AppCompatEditText inputTitle = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = ViewIds.location;
      TextView location = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = ViewIds.location_label;
      TextView locationLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationLabel == null) {
        break missingId;
      }

      id = ViewIds.member_label;
      TextView memberLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memberLabel == null) {
        break missingId;
      }

      id = ViewIds.recycler_agreement;
      RecyclerView recyclerAgreement = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerAgreement == null) {
        break missingId;
      }

      id = ViewIds.recycler_attachments;
      RecyclerView recyclerAttachments = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerAttachments == null) {
        break missingId;
      }

      id = ViewIds.recycler_attendees;
      RecyclerView recyclerAttendees = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerAttendees == null) {
        break missingId;
      }

      id = ViewIds.recycler_task;
      RecyclerView recyclerTask = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerTask == null) {
        break missingId;
      }

      id = ViewIds.show_all_attendees;
      TextView showAllAttendees = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (showAllAttendees == null) {
        break missingId;
      }

      id = ViewIds.subtask_label;
      TextView subtaskLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtaskLabel == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root that is not a
      // CoordinatorLayout surfaces as a ClassCastException only when all twenty-four lookups
      // succeed.
      return new EMomCreateBinding((CoordinatorLayout) rootView, addAgreement, addAttachment,
          addTask, agreementLabel, appbar, attachmentLabel, collapsingToolbar, date, dateLabel,
          divider, divider2, icDate, icLocation, inputTitle, location, locationLabel, memberLabel,
          recyclerAgreement, recyclerAttachments, recyclerAttendees, recyclerTask, showAllAttendees,
          subtaskLabel, toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // the message shows a readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
