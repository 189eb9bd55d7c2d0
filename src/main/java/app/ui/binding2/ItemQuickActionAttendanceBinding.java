/*
 * Holds typed references to the 29 required child views of the item_quick_action_attendance
 * layout, under a LinearLayout root. inflate creates the layout and hands its root to bind. bind
 * looks up each child by id in field order, stops at the first one it cannot find, and reports
 * that id by resource name in a NullPointerException. Because the only constructor call follows
 * those checks, every field of a returned binding is final and non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import net.cachapa.expandablelayout.ExpandableLayout;

@SuppressWarnings("NullableProblems")
public final class ItemQuickActionAttendanceBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type narrows the ViewBinding contract
   * to LinearLayout; bind casts the incoming view to this type only after all 29 lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView btnChangeWorkLocation;

  @NonNull
  public final MaterialCardView btnClockIn;

  /**
   * Declared as MaterialButton while btnClockIn is a MaterialCardView; the lookup in bind infers
   * this type, so the view carrying ViewIds.btnClockInDisabled must be a MaterialButton.
   */
  @NonNull
  public final MaterialButton btnClockInDisabled;

  @NonNull
  public final ImageView btnExpand;

  @NonNull
  public final MaterialCardView btnHistoryClockIn;

  @NonNull
  public final MaterialCardView btnLunch;

  @NonNull
  public final TextView btnLunchText;

  @NonNull
  public final TextView buttonClockInText;

  @NonNull
  public final TextView cardQuickActionTitle;

  @NonNull
  public final TextView clockInLabel;

  @NonNull
  public final TextView clockInText;

  @NonNull
  public final TextView clockOutLabel;

  @NonNull
  public final TextView clockOutText;

  @NonNull
  public final ConstraintLayout containerCardHeader;

  @NonNull
  public final LinearLayout containerDevice;

  /**
   * An ExpandableLayout from net.cachapa.expandablelayout; this class only stores the reference
   * and never changes its expanded state.
   */
  @NonNull
  public final ExpandableLayout containerQuickAction;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final MaterialCardView lateBadge;

  @NonNull
  public final LinearLayout linearLayout36;

  @NonNull
  public final LinearLayout linearLayout37;

  @NonNull
  public final LinearLayout linearLayout44;

  /**
   * Bound through the generic id ViewIds.progressBar; the search returns the first match among
   * rootView's descendants, so a nested view reusing that id would be bound instead.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subTitleCard;

  @NonNull
  public final TextView textLunchLocation;

  @NonNull
  public final TextView titleCard;

  @NonNull
  public final TextView totalHoursLabel;

  @NonNull
  public final TextView totalHoursText;

  /**
   * Private, so instances come only from bind with views it has already null-checked; parameters
   * follow field order, so adding a view means changing the field list, this signature and the
   * call in bind together.
   */
  private ItemQuickActionAttendanceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView btnChangeWorkLocation, @NonNull MaterialCardView btnClockIn,
      @NonNull MaterialButton btnClockInDisabled, @NonNull ImageView btnExpand,
      @NonNull MaterialCardView btnHistoryClockIn, @NonNull MaterialCardView btnLunch,
      @NonNull TextView btnLunchText, @NonNull TextView buttonClockInText,
      @NonNull TextView cardQuickActionTitle, @NonNull TextView clockInLabel,
      @NonNull TextView clockInText, @NonNull TextView clockOutLabel,
      @NonNull TextView clockOutText, @NonNull ConstraintLayout containerCardHeader,
      @NonNull LinearLayout containerDevice, @NonNull ExpandableLayout containerQuickAction,
      @NonNull ImageView editIcon, @NonNull ImageView imageView35, @NonNull ImageView imageView38,
      @NonNull MaterialCardView lateBadge, @NonNull LinearLayout linearLayout36,
      @NonNull LinearLayout linearLayout37, @NonNull LinearLayout linearLayout44,
      @NonNull ProgressBar progressBar, @NonNull TextView subTitleCard,
      @NonNull TextView textLunchLocation, @NonNull TextView titleCard,
      @NonNull TextView totalHoursLabel, @NonNull TextView totalHoursText) {
    this.rootView = rootView;
    this.btnChangeWorkLocation = btnChangeWorkLocation;
    this.btnClockIn = btnClockIn;
    this.btnClockInDisabled = btnClockInDisabled;
    this.btnExpand = btnExpand;
    this.btnHistoryClockIn = btnHistoryClockIn;
    this.btnLunch = btnLunch;
    this.btnLunchText = btnLunchText;
    this.buttonClockInText = buttonClockInText;
    this.cardQuickActionTitle = cardQuickActionTitle;
    this.clockInLabel = clockInLabel;
    this.clockInText = clockInText;
    this.clockOutLabel = clockOutLabel;
    this.clockOutText = clockOutText;
    this.containerCardHeader = containerCardHeader;
    this.containerDevice = containerDevice;
    this.containerQuickAction = containerQuickAction;
    this.editIcon = editIcon;
    this.imageView35 = imageView35;
    this.imageView38 = imageView38;
    this.lateBadge = lateBadge;
    this.linearLayout36 = linearLayout36;
    this.linearLayout37 = linearLayout37;
    this.linearLayout44 = linearLayout44;
    this.progressBar = progressBar;
    this.subTitleCard = subTitleCard;
    this.textLunchLocation = textLunchLocation;
    this.titleCard = titleCard;
    this.totalHoursLabel = totalHoursLabel;
    this.totalHoursText = totalHoursText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand, so bind receives the layout's
   * own root rather than parent; parent is still passed so that the root gets LayoutParams
   * generated by it.
   */
  @NonNull
  public static ItemQuickActionAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_quick_action_attendance, parent, false);
    // Attachment happens before bind, so a later missing-id exception leaves root already added to
    // parent; attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickActionAttendanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break skips the constructor call and falls through to the throw below, with id still
    // holding the constant whose lookup returned null.
    missingId: {
      // Example: if btn_change_work_location is present but btnClockIn is absent, the second check
      // breaks with id set to ViewIds.btnClockIn, and none of the later 27 views are searched for.
      id = ViewIds.btn_change_work_location;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when rootView is not a ViewGroup, so such a root fails right
      // here.
      MaterialCardView btnChangeWorkLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeWorkLocation == null) {
        break missingId;
      }

      id = ViewIds.btnClockIn;
      MaterialCardView btnClockIn = ViewBindings.findChildViewById(rootView, id);
      if (btnClockIn == null) {
        break missingId;
      }

      id = ViewIds.btnClockInDisabled;
      // The generic result is cast to the declared type at this assignment; a non-null view of
      // another class throws ClassCastException here instead of reaching the missing-id report.
      MaterialButton btnClockInDisabled = ViewBindings.findChildViewById(rootView, id);
      if (btnClockInDisabled == null) {
        break missingId;
      }

      id = ViewIds.btnExpand;
      ImageView btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = ViewIds.btnHistoryClockIn;
      MaterialCardView btnHistoryClockIn = ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryClockIn == null) {
        break missingId;
      }

      id = ViewIds.btnLunch;
      MaterialCardView btnLunch = ViewBindings.findChildViewById(rootView, id);
      if (btnLunch == null) {
        break missingId;
      }

      id = ViewIds.btnLunchText;
      TextView btnLunchText = ViewBindings.findChildViewById(rootView, id);
      if (btnLunchText == null) {
        break missingId;
      }

      id = ViewIds.buttonClockInText;
      TextView buttonClockInText = ViewBindings.findChildViewById(rootView, id);
      if (buttonClockInText == null) {
        break missingId;
      }

      id = ViewIds.cardQuickActionTitle;
      TextView cardQuickActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardQuickActionTitle == null) {
        break missingId;
      }

      // Id constants mix snake_case (clock_in_label) and camelCase (btnClockIn) while fields are
      // all camelCase, so it is the constant, not the field name, that must match the layout.
      id = ViewIds.clock_in_label;
      TextView clockInLabel = ViewBindings.findChildViewById(rootView, id);
      if (clockInLabel == null) {
        break missingId;
      }

      id = ViewIds.clock_in_text;
      TextView clockInText = ViewBindings.findChildViewById(rootView, id);
      if (clockInText == null) {
        break missingId;
      }

      id = ViewIds.clock_out_label;
      TextView clockOutLabel = ViewBindings.findChildViewById(rootView, id);
      if (clockOutLabel == null) {
        break missingId;
      }

      id = ViewIds.clock_out_text;
      TextView clockOutText = ViewBindings.findChildViewById(rootView, id);
      if (clockOutText == null) {
        break missingId;
      }

      id = ViewIds.containerCardHeader;
      ConstraintLayout containerCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerCardHeader == null) {
        break missingId;
      }

      id = ViewIds.containerDevice;
      LinearLayout containerDevice = ViewBindings.findChildViewById(rootView, id);
      if (containerDevice == null) {
        break missingId;
      }

      id = ViewIds.containerQuickAction;
      ExpandableLayout containerQuickAction = ViewBindings.findChildViewById(rootView, id);
      if (containerQuickAction == null) {
        break missingId;
      }

      id = ViewIds.editIcon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      // imageView35, imageView38 and the three linearLayout fields are required just like the
      // named views; removing any of them from the layout makes bind throw even if nothing reads
      // the field.
      id = ViewIds.imageView35;
      ImageView imageView35 = ViewBindings.findChildViewById(rootView, id);
      if (imageView35 == null) {
        break missingId;
      }

      id = ViewIds.imageView38;
      ImageView imageView38 = ViewBindings.findChildViewById(rootView, id);
      if (imageView38 == null) {
        break missingId;
      }

      id = ViewIds.lateBadge;
      MaterialCardView lateBadge = ViewBindings.findChildViewById(rootView, id);
      if (lateBadge == null) {
        break missingId;
      }

      id = ViewIds.linearLayout36;
      LinearLayout linearLayout36 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout36 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout37;
      LinearLayout linearLayout37 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout37 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout44;
      LinearLayout linearLayout44 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout44 == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.sub_title_card;
      TextView subTitleCard = ViewBindings.findChildViewById(rootView, id);
      if (subTitleCard == null) {
        break missingId;
      }

      id = ViewIds.textLunchLocation;
      TextView textLunchLocation = ViewBindings.findChildViewById(rootView, id);
      if (textLunchLocation == null) {
        break missingId;
      }

      id = ViewIds.title_card;
      TextView titleCard = ViewBindings.findChildViewById(rootView, id);
      if (titleCard == null) {
        break missingId;
      }

      id = ViewIds.total_hours_label;
      TextView totalHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalHoursLabel == null) {
        break missingId;
      }

      id = ViewIds.total_hours_text;
      TextView totalHoursText = ViewBindings.findChildViewById(rootView, id);
      if (totalHoursText == null) {
        break missingId;
      }

      // The root cast happens only here, after every child is found, so a ViewGroup root of
      // another class throws ClassCastException only when all 29 children are present.
      return new ItemQuickActionAttendanceBinding((LinearLayout) rootView, btnChangeWorkLocation,
          btnClockIn, btnClockInDisabled, btnExpand, btnHistoryClockIn, btnLunch, btnLunchText,
          buttonClockInText, cardQuickActionTitle, clockInLabel, clockInText, clockOutLabel,
          clockOutText, containerCardHeader, containerDevice, containerQuickAction, editIcon,
          imageView35, imageView38, lateBadge, linearLayout36, linearLayout37, linearLayout44,
          progressBar, subTitleCard, textLunchLocation, titleCard, totalHoursLabel, totalHoursText);
    }
    // getResourceName returns the package:type/entry form, so a missing btnClockIn yields a
    // message ending in id/btnClockIn; an id unknown to these resources makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means inflate and bind either return a fully bound
    // object or raise an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
