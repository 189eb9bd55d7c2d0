/*
 * Inflates the ticket timeline item layout and binds twenty-four required children under a
 * LinearLayout root. They include six containers, an ExpandableLayout with its indicator, two
 * icons, eleven TextViews and three divider includes. The three dividers are wrapped in nested
 * DividerBinding objects rather than exposed as raw views. inflate creates the view tree and
 * delegates to bind. bind looks each id up in field order, building a divider binding right after
 * each divider is found. It either returns the complete binding or throws, naming the first
 * missing id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

import id.mit.ineom.m.android.ui.common.ExpandableItemIndicator;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class TicketTimelineItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to LinearLayout, so the layout's top-level
   * view must have that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the container_field id, not from an id called container. Searching the layout for
   * this field's name will not find it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout containerHeader;

  @NonNull
  public final ConstraintLayout containerIcon;

  @NonNull
  public final FrameLayout containerLine;

  /**
   * The two Nossa rows each have a RelativeLayout container and a matching text field. All four
   * views are required.
   */
  @NonNull
  public final RelativeLayout containerNossaStatus;

  @NonNull
  public final RelativeLayout containerNossaUser;

  @NonNull
  public final ExpandableItemIndicator expandableIndicator;

  /**
   * Bound from the id expandablelayout, written in all lower case, which differs from this field's
   * camel-case name.
   */
  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView imageIconGroup;

  /**
   * Held as a DividerBinding rather than a View. The divider view itself is reached through its
   * getRoot().
   */
  @NonNull
  public final DividerBinding lineBottom;

  @NonNull
  public final DividerBinding lineBottomExtension;

  @NonNull
  public final DividerBinding lineTop;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textFieldNossaStatus;

  @NonNull
  public final TextView textFieldNossaUser;

  @NonNull
  public final TextView textFieldNote;

  @NonNull
  public final TextView textFieldState;

  @NonNull
  public final TextView textFieldStatus;

  @NonNull
  public final TextView textFieldSysAdministrator;

  @NonNull
  public final TextView textFieldTelephone;

  @NonNull
  public final TextView textFieldTicketStatus;

  @NonNull
  public final TextView textFieldTitleNote;

  @NonNull
  public final TextView textUserAssignee;

  private TicketTimelineItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ConstraintLayout containerHeader,
      @NonNull ConstraintLayout containerIcon, @NonNull FrameLayout containerLine,
      @NonNull RelativeLayout containerNossaStatus, @NonNull RelativeLayout containerNossaUser,
      @NonNull ExpandableItemIndicator expandableIndicator,
      @NonNull ExpandableLayout expandableLayout, @NonNull ImageView icon1,
      @NonNull ImageView imageIconGroup, @NonNull DividerBinding lineBottom,
      @NonNull DividerBinding lineBottomExtension, @NonNull DividerBinding lineTop,
      @NonNull TextView textDate, @NonNull TextView textFieldNossaStatus,
      @NonNull TextView textFieldNossaUser, @NonNull TextView textFieldNote,
      @NonNull TextView textFieldState, @NonNull TextView textFieldStatus,
      @NonNull TextView textFieldSysAdministrator, @NonNull TextView textFieldTelephone,
      @NonNull TextView textFieldTicketStatus, @NonNull TextView textFieldTitleNote,
      @NonNull TextView textUserAssignee) {
    this.rootView = rootView;
    this.container = container;
    this.containerHeader = containerHeader;
    this.containerIcon = containerIcon;
    this.containerLine = containerLine;
    this.containerNossaStatus = containerNossaStatus;
    this.containerNossaUser = containerNossaUser;
    this.expandableIndicator = expandableIndicator;
    this.expandableLayout = expandableLayout;
    this.icon1 = icon1;
    this.imageIconGroup = imageIconGroup;
    this.lineBottom = lineBottom;
    this.lineBottomExtension = lineBottomExtension;
    this.lineTop = lineTop;
    this.textDate = textDate;
    this.textFieldNossaStatus = textFieldNossaStatus;
    this.textFieldNossaUser = textFieldNossaUser;
    this.textFieldNote = textFieldNote;
    this.textFieldState = textFieldState;
    this.textFieldStatus = textFieldStatus;
    this.textFieldSysAdministrator = textFieldSysAdministrator;
    this.textFieldTelephone = textFieldTelephone;
    this.textFieldTicketStatus = textFieldTicketStatus;
    this.textFieldTitleNote = textFieldTitleNote;
    this.textUserAssignee = textUserAssignee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists, so every caller states a parent, which may be null, and
   * whether to attach.
   */
  @NonNull
  public static TicketTimelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only. The view is attached separately below so the returned
    // root is the item itself.
    View root = inflater.inflate(LayoutIds.layout_ticket_timeline_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketTimelineItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A null from any of the twenty-four lookups exits this block early. id still holds the
    // failing lookup, so the throw after the block names that view.
    missingId: {
      // The field is named container but the id is container_field. Keep this pair in step if
      // either one is renamed.
      id = ResourceIds.container_field;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.container_header;
      ConstraintLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      id = ResourceIds.container_icon;
      ConstraintLayout containerIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerIcon == null) {
        break missingId;
      }

      id = ResourceIds.container_line;
      FrameLayout containerLine = ViewBindings.findChildViewById(rootView, id);
      if (containerLine == null) {
        break missingId;
      }

      id = ResourceIds.container_nossa_status;
      RelativeLayout containerNossaStatus = ViewBindings.findChildViewById(rootView, id);
      if (containerNossaStatus == null) {
        break missingId;
      }

      id = ResourceIds.container_nossa_user;
      RelativeLayout containerNossaUser = ViewBindings.findChildViewById(rootView, id);
      if (containerNossaUser == null) {
        break missingId;
      }

      id = ResourceIds.expandableIndicator;
      ExpandableItemIndicator expandableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (expandableIndicator == null) {
        break missingId;
      }

      id = ResourceIds.expandablelayout;
      ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = ResourceIds.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = ResourceIds.image_iconGroup;
      ImageView imageIconGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageIconGroup == null) {
        break missingId;
      }

      // Each divider is first found as a plain View, so its id is checked the same way as the
      // others, before it is wrapped.
      id = ResourceIds.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }
      // The wrap cannot fail, because DividerBinding.bind throws only on null and the check above
      // has already excluded null.
      DividerBinding binding_lineBottom = DividerBinding.bind(lineBottom);

      id = ResourceIds.line_bottomExtension;
      View lineBottomExtension = ViewBindings.findChildViewById(rootView, id);
      if (lineBottomExtension == null) {
        break missingId;
      }
      DividerBinding binding_lineBottomExtension = DividerBinding.bind(lineBottomExtension);

      // If line_top is missing, the two DividerBindings already built for the bottom lines are
      // discarded, and the throw names line_top.
      id = ResourceIds.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }
      DividerBinding binding_lineTop = DividerBinding.bind(lineTop);

      id = ResourceIds.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = ResourceIds.text_field_nossa_status;
      TextView textFieldNossaStatus = ViewBindings.findChildViewById(rootView, id);
      if (textFieldNossaStatus == null) {
        break missingId;
      }

      id = ResourceIds.text_field_nossa_user;
      TextView textFieldNossaUser = ViewBindings.findChildViewById(rootView, id);
      if (textFieldNossaUser == null) {
        break missingId;
      }

      id = ResourceIds.text_field_note;
      TextView textFieldNote = ViewBindings.findChildViewById(rootView, id);
      if (textFieldNote == null) {
        break missingId;
      }

      id = ResourceIds.text_field_state;
      TextView textFieldState = ViewBindings.findChildViewById(rootView, id);
      if (textFieldState == null) {
        break missingId;
      }

      id = ResourceIds.text_field_status;
      TextView textFieldStatus = ViewBindings.findChildViewById(rootView, id);
      if (textFieldStatus == null) {
        break missingId;
      }

      id = ResourceIds.text_field_sysAdministrator;
      TextView textFieldSysAdministrator = ViewBindings.findChildViewById(rootView, id);
      if (textFieldSysAdministrator == null) {
        break missingId;
      }

      id = ResourceIds.text_field_telephone;
      TextView textFieldTelephone = ViewBindings.findChildViewById(rootView, id);
      if (textFieldTelephone == null) {
        break missingId;
      }

      id = ResourceIds.text_field_ticket_status;
      TextView textFieldTicketStatus = ViewBindings.findChildViewById(rootView, id);
      if (textFieldTicketStatus == null) {
        break missingId;
      }

      id = ResourceIds.text_fieldTitle_note;
      TextView textFieldTitleNote = ViewBindings.findChildViewById(rootView, id);
      if (textFieldTitleNote == null) {
        break missingId;
      }

      id = ResourceIds.text_user_assignee;
      TextView textUserAssignee = ViewBindings.findChildViewById(rootView, id);
      if (textUserAssignee == null) {
        break missingId;
      }

      // The nested DividerBindings are passed in place of the raw line views. The LinearLayout
      // cast runs only after every lookup has succeeded, so a root of another type fails with
      // ClassCastException here.
      return new TicketTimelineItemBinding((LinearLayout) rootView, container, containerHeader,
          containerIcon, containerLine, containerNossaStatus, containerNossaUser,
          expandableIndicator, expandableLayout, icon1, imageIconGroup, binding_lineBottom,
          binding_lineBottomExtension, binding_lineTop, textDate, textFieldNossaStatus,
          textFieldNossaUser, textFieldNote, textFieldState, textFieldStatus,
          textFieldSysAdministrator, textFieldTelephone, textFieldTicketStatus, textFieldTitleNote,
          textUserAssignee);
    }
    // For example, if text_user_assignee, the last lookup, is missing, all twenty-three earlier
    // results are dropped and the message names text_user_assignee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
