/*
 * Binds the item_detail_alarm layout, whose root is a CardView, and exposes eleven of its children
 * by type. inflate builds the tree and passes it to bind, or bind can be called on an existing
 * tree. bind looks up each child by id in name order. The first absent child makes it throw a
 * NullPointerException that names that id's resource. References are final and set once through
 * the private constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailAlarmBinding implements ViewBinding {
  /**
   * The view bind received, cast to CardView; getRoot returns it with that type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The one container among the bound views; the date and label text views are looked up from the
   * root, not from inside this container, so their placement within it does not affect binding.
   */
  @NonNull
  public final ConstraintLayout dateContainer;

  @NonNull
  public final ImageView imgClockIndicatorClearence;

  @NonNull
  public final ImageView imgClockIndicatorOccured;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView tvAlarmNumber;

  /**
   * Bound to id tv_alarm_Text, the only id here with a capital letter; the field name cannot show
   * that, so match the case exactly when editing the layout.
   */
  @NonNull
  public final TextView tvAlarmText;

  @NonNull
  public final TextView tvDateOccured;

  @NonNull
  public final TextView tvDateOccurence;

  @NonNull
  public final TextView tvLabelClearence;

  @NonNull
  public final TextView tvLabelOccured;

  @NonNull
  public final TextView tvRefNumber;

  /**
   * Eight TextView parameters follow one another from source onward, so swapping two of them would
   * compile and bind the wrong view; keep the order identical to the call in bind.
   */
  private DetailAlarmBinding(@NonNull CardView rootView, @NonNull ConstraintLayout dateContainer,
      @NonNull ImageView imgClockIndicatorClearence,
      @NonNull ImageView imgClockIndicatorOccured, @NonNull TextView source,
      @NonNull TextView tvAlarmNumber, @NonNull TextView tvAlarmText,
      @NonNull TextView tvDateOccured, @NonNull TextView tvDateOccurence,
      @NonNull TextView tvLabelClearence, @NonNull TextView tvLabelOccured,
      @NonNull TextView tvRefNumber) {
    this.rootView = rootView;
    this.dateContainer = dateContainer;
    this.imgClockIndicatorClearence = imgClockIndicatorClearence;
    this.imgClockIndicatorOccured = imgClockIndicatorOccured;
    this.source = source;
    this.tvAlarmNumber = tvAlarmNumber;
    this.tvAlarmText = tvAlarmText;
    this.tvDateOccured = tvDateOccured;
    this.tvDateOccurence = tvDateOccurence;
    this.tvLabelClearence = tvLabelClearence;
    this.tvLabelOccured = tvLabelOccured;
    this.tvRefNumber = tvRefNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the root keeps parent's layout params, then attaches by
   * hand only when asked; attachToParent true with a null parent throws a NullPointerException at
   * addView.
   */
  @NonNull
  public static DetailAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_detail_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailAlarmBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the missing view; with several
    // views absent, only the first in this order is reported.
    missingId: {
      id = ViewIds.date_container;
      // findChildViewById skips the root, so a date_container id placed on the CardView itself
      // would not be found here.
      ConstraintLayout dateContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = ViewIds.img_clock_indicator_clearence;
      ImageView imgClockIndicatorClearence = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClockIndicatorClearence == null) {
        break missingId;
      }

      id = ViewIds.img_clock_indicator_occured;
      ImageView imgClockIndicatorOccured = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClockIndicatorOccured == null) {
        break missingId;
      }

      id = ViewIds.source;
      TextView source = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = ViewIds.tv_alarm_number;
      TextView tvAlarmNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_alarm_Text;
      TextView tvAlarmText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmText == null) {
        break missingId;
      }

      id = ViewIds.tv_date_occured;
      TextView tvDateOccured = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateOccured == null) {
        break missingId;
      }

      id = ViewIds.tv_date_occurence;
      TextView tvDateOccurence = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateOccurence == null) {
        break missingId;
      }

      id = ViewIds.tv_label_clearence;
      TextView tvLabelClearence = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelClearence == null) {
        break missingId;
      }

      id = ViewIds.tv_label_occured;
      TextView tvLabelOccured = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOccured == null) {
        break missingId;
      }

      id = ViewIds.tv_ref_number;
      TextView tvRefNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRefNumber == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException at this cast, after all eleven
      // children were found.
      return new DetailAlarmBinding((CardView) rootView, dateContainer,
          imgClockIndicatorClearence, imgClockIndicatorOccured, source, tvAlarmNumber,
          tvAlarmText, tvDateOccured, tvDateOccurence, tvLabelClearence, tvLabelOccured,
          tvRefNumber);
    }
    // Example: if tv_date_occurence is absent, the seven earlier lookups succeed, id is left at
    // ViewIds.tv_date_occurence, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
