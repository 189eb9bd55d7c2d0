/*
 * Binds the views of a detail text row: a title, a single value, a before and after value pair
 * with indicators and an arrow, and an additional info card, all under a ConstraintLayout root.
 * inflate builds the row from LayoutIds.item_detail_text and passes it to bind, and bind alone
 * serves rows inflated elsewhere. bind looks up eleven children and throws a NullPointerException
 * naming the first absent one, so a returned instance has every field set. The binding sets no
 * text or visibility itself; it only holds references.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DetailTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView afterIndicator;

  @NonNull
  public final TextView afterValue;

  @NonNull
  public final ImageView arrow;

  /**
   * A nested ConstraintLayout inside the root, found by id like any other child, so the layout
   * must give it the before_after_value id.
   */
  @NonNull
  public final ConstraintLayout beforeAfterValue;

  @NonNull
  public final ImageView beforeIndicator;

  @NonNull
  public final TextView beforeValue;

  /**
   * Filled from ViewIds.linearLayout30, not from an id matching this field's name, so changing
   * that id in the layout makes bind fail at this lookup.
   */
  @NonNull
  public final ConstraintLayout detailContainer;

  /**
   * Must be the Material Components card class in the layout, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MaterialCardView listAdditionalInfoContainer;

  @NonNull
  public final TextView listAdditionalInfoText;

  @NonNull
  public final TextView singleValue;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private DetailTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView afterIndicator, @NonNull TextView afterValue, @NonNull ImageView arrow,
      @NonNull ConstraintLayout beforeAfterValue, @NonNull ImageView beforeIndicator,
      @NonNull TextView beforeValue, @NonNull ConstraintLayout detailContainer,
      @NonNull MaterialCardView listAdditionalInfoContainer,
      @NonNull TextView listAdditionalInfoText, @NonNull TextView singleValue,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.afterIndicator = afterIndicator;
    this.afterValue = afterValue;
    this.arrow = arrow;
    this.beforeAfterValue = beforeAfterValue;
    this.beforeIndicator = beforeIndicator;
    this.beforeValue = beforeValue;
    this.detailContainer = detailContainer;
    this.listAdditionalInfoContainer = listAdditionalInfoContainer;
    this.listAdditionalInfoText = listAdditionalInfoText;
    this.singleValue = singleValue;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the row itself; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.item_detail_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailTextBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // Eleven lookups run in field order, and the first one that returns null decides the reported
    // id.
    missingId: {
      id = ViewIds.after_indicator;
      ImageView afterIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (afterIndicator == null) {
        break missingId;
      }

      id = ViewIds.after_value;
      TextView afterValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (afterValue == null) {
        break missingId;
      }

      id = ViewIds.arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = ViewIds.before_after_value;
      ConstraintLayout beforeAfterValue = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (beforeAfterValue == null) {
        break missingId;
      }

      id = ViewIds.before_indicator;
      ImageView beforeIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (beforeIndicator == null) {
        break missingId;
      }

      id = ViewIds.before_value;
      TextView beforeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (beforeValue == null) {
        break missingId;
      }

      // If this view is absent, the message carries the resource name of linearLayout30, not of
      // detailContainer.
      id = ViewIds.linearLayout30;
      ConstraintLayout detailContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = ViewIds.list_additional_info_container;
      // The cast runs before the null check; a view under this id that is not a MaterialCardView
      // throws ClassCastException here.
      MaterialCardView listAdditionalInfoContainer =
          (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (listAdditionalInfoContainer == null) {
        break missingId;
      }

      id = ViewIds.list_additional_info_text;
      TextView listAdditionalInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listAdditionalInfoText == null) {
        break missingId;
      }

      id = ViewIds.single_value;
      TextView singleValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (singleValue == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of another class fails only when every
      // child exists.
      return new DetailTextBinding((ConstraintLayout) rootView, afterIndicator, afterValue, arrow,
          beforeAfterValue, beforeIndicator, beforeValue, detailContainer, listAdditionalInfoContainer,
          listAdditionalInfoText, singleValue, title);
    }
    // For example, with only title absent, the ten lookups before it succeed, id is left as
    // ViewIds.title, and its package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
