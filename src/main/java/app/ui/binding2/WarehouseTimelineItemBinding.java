/*
 * Binds a ConstraintLayout-rooted timeline item layout. It exposes twelve TextViews plus
 * ConstraintLayout helpers (a Barrier, a Guideline, three Groups) and an underline View. The
 * TextViews cover title, status, date, user, user role, note, and three title/text pairs for
 * contact information, do creator and do number. inflate produces the root and hands it to bind,
 * which resolves all eighteen children in a fixed order. bind constructs the binding only when
 * none is missing and otherwise throws with the first missing id's name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * ViewBinding class for layout_warehouse_timeline_item.xml
 */
public final class WarehouseTimelineItemBinding implements ViewBinding {

  /**
   * Returned by getRoot. bind casts to ConstraintLayout, which the helper views below rely on,
   * since Barrier, Group and Guideline act through their ConstraintLayout parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier positions itself at the edge of the views it references. It is looked up like any
   * other child, so a layout without it fails bind even though nothing is drawn for it.
   */
  @NonNull
  public final Barrier topSectionBarrier;

  /**
   * Setting a Group's visibility applies to each view it references, and ConstraintLayout
   * reapplies it during layout. A referenced view's own visibility change can therefore be
   * overridden while it belongs to the group.
   */
  @NonNull
  public final Group contactInformationGroup;

  @NonNull
  public final Group doCreatorGroup;

  @NonNull
  public final Group doNumberGroup;

  /**
   * A Guideline is an invisible positioning line. It is required by bind like the visible
   * children.
   */
  @NonNull
  public final Guideline leftSectionGuideline;

  @NonNull
  public final TextView contactInformationText;

  @NonNull
  public final TextView contactInformationTitle;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView doCreatorText;

  @NonNull
  public final TextView doCreatorTitle;

  @NonNull
  public final TextView doNumberText;

  @NonNull
  public final TextView doNumberTitle;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView userText;

  @NonNull
  public final TextView userRoleText;

  /**
   * Typed as plain View, so any view type under the underline id satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View underline;

  /**
   * Private and called only from bind once all eighteen views are found. Most parameters are
   * TextViews, so argument order must match the field list or views get silently mixed up.
   */
  private WarehouseTimelineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier topSectionBarrier, @NonNull Group contactInformationGroup,
      @NonNull Group doCreatorGroup, @NonNull Group doNumberGroup,
      @NonNull Guideline leftSectionGuideline, @NonNull TextView contactInformationText,
      @NonNull TextView contactInformationTitle, @NonNull TextView dateText,
      @NonNull TextView doCreatorText, @NonNull TextView doCreatorTitle,
      @NonNull TextView doNumberText, @NonNull TextView doNumberTitle, @NonNull TextView noteText,
      @NonNull TextView statusText, @NonNull TextView titleText, @NonNull TextView userText,
      @NonNull TextView userRoleText, @NonNull View underline) {
    this.rootView = rootView;
    this.topSectionBarrier = topSectionBarrier;
    this.contactInformationGroup = contactInformationGroup;
    this.doCreatorGroup = doCreatorGroup;
    this.doNumberGroup = doNumberGroup;
    this.leftSectionGuideline = leftSectionGuideline;
    this.contactInformationText = contactInformationText;
    this.contactInformationTitle = contactInformationTitle;
    this.dateText = dateText;
    this.doCreatorText = doCreatorText;
    this.doCreatorTitle = doCreatorTitle;
    this.doNumberText = doNumberText;
    this.doNumberTitle = doNumberTitle;
    this.noteText = noteText;
    this.statusText = statusText;
    this.titleText = titleText;
    this.userText = userText;
    this.userRoleText = userRoleText;
    this.underline = underline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form is offered. Passing parent with attach false gives the root
   * parent-derived layout params without adding it. The explicit addView then attaches it, which
   * needs a non-null parent.
   */
  @NonNull
  public static WarehouseTimelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_warehouse_timeline_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseTimelineItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id.
    int id;
    // Every step overwrites id before its lookup. A break therefore exits with the failing id, and
    // no later view is looked up.
    missingId: {
      // findChildViewById looks among the root's descendants, not the root itself, so the
      // ConstraintLayout root never matches one of these ids.
      id = ViewIds.barrier_top_section;
      Barrier topSectionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topSectionBarrier == null) {
        break missingId;
      }

      id = ViewIds.group_contact_information;
      Group contactInformationGroup = ViewBindings.findChildViewById(rootView, id);
      if (contactInformationGroup == null) {
        break missingId;
      }

      id = ViewIds.group_do_creator;
      Group doCreatorGroup = ViewBindings.findChildViewById(rootView, id);
      if (doCreatorGroup == null) {
        break missingId;
      }

      id = ViewIds.group_do_number;
      Group doNumberGroup = ViewBindings.findChildViewById(rootView, id);
      if (doNumberGroup == null) {
        break missingId;
      }

      id = ViewIds.guideline_left_section;
      Guideline leftSectionGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftSectionGuideline == null) {
        break missingId;
      }

      id = ViewIds.text_contact_information;
      TextView contactInformationText = ViewBindings.findChildViewById(rootView, id);
      if (contactInformationText == null) {
        break missingId;
      }

      id = ViewIds.text_contact_information_title;
      TextView contactInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactInformationTitle == null) {
        break missingId;
      }

      id = ViewIds.text_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.text_do_creator;
      TextView doCreatorText = ViewBindings.findChildViewById(rootView, id);
      if (doCreatorText == null) {
        break missingId;
      }

      id = ViewIds.text_do_creator_title;
      TextView doCreatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (doCreatorTitle == null) {
        break missingId;
      }

      id = ViewIds.text_do_number;
      TextView doNumberText = ViewBindings.findChildViewById(rootView, id);
      if (doNumberText == null) {
        break missingId;
      }

      id = ViewIds.text_do_number_title;
      TextView doNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (doNumberTitle == null) {
        break missingId;
      }

      id = ViewIds.text_note;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ViewIds.text_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.text_user;
      TextView userText = ViewBindings.findChildViewById(rootView, id);
      if (userText == null) {
        break missingId;
      }

      id = ViewIds.text_user_role;
      TextView userRoleText = ViewBindings.findChildViewById(rootView, id);
      if (userRoleText == null) {
        break missingId;
      }

      id = ViewIds.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast requires the layout root to be
      // a ConstraintLayout.
      return new WarehouseTimelineItemBinding((ConstraintLayout) rootView, topSectionBarrier,
          contactInformationGroup, doCreatorGroup, doNumberGroup, leftSectionGuideline,
          contactInformationText, contactInformationTitle, dateText, doCreatorText, doCreatorTitle,
          doNumberText, doNumberTitle, noteText, statusText, titleText, userText, userRoleText,
          underline);
    }
    // Maps the numeric id that caused the break to its resource name, so a missing underline, for
    // instance, is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
