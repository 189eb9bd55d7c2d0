/*
 * Gives typed, non-null access to the views of the item_force_movement_asset_selection layout,
 * whose root is a MaterialCardView. inflate builds the view tree from that layout, optionally adds
 * it to a parent, and passes the root to bind. bind looks up every required child by id and calls
 * the private constructor only when all of them are found, so a constructed binding never holds a
 * null view. A missing child makes bind stop at the first absent id and throw a
 * NullPointerException naming that id's resource. getRoot returns the card that the caller places
 * on screen.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the single view
 * tree it was built from; a different tree needs a new call to bind.
 */
public final class BeldeTraCyreTorBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to MaterialCardView; mainCard refers to this same object.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Like every public view field here, it is found by its own id below the root and is non-null,
   * because bind refuses to construct the binding when any lookup fails.
   */
  @NonNull
  public final ImageView afterIndicator;

  @NonNull
  public final TextView afterValue;

  @NonNull
  public final ImageView arrow;

  /**
   * A ConstraintLayout found by the before_after_value id, separate from the before and after
   * views, which are looked up by their own ids.
   */
  @NonNull
  public final ConstraintLayout beforeAfterValue;

  @NonNull
  public final ImageView beforeIndicator;

  @NonNull
  public final TextView beforeValue;

  @NonNull
  public final TextView brandNameLabel;

  @NonNull
  public final TextView brandNameValue;

  @NonNull
  public final LinearLayout buttonAction;

  /**
   * Declared as a CardView rather than a MaterialCardView, so only CardView methods are reachable
   * through this field without a cast.
   */
  @NonNull
  public final CardView cardView18;

  @NonNull
  public final NestedScrollView content;

  /**
   * Bound from expandable_layout, a different id from generalInfoExpandableContent, so the two
   * fields always point at two distinct views.
   */
  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final ImageView farImage;

  @NonNull
  public final ExpandableLayout generalInfoExpandableContent;

  /**
   * Declared as AppCompatImageView, while the other image fields use plain ImageView; a view at
   * this id that is not an AppCompatImageView fails the assignment in bind.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final CardView iconContainer;

  @NonNull
  public final MaterialCardView imageFarPlaceholder;

  @NonNull
  public final TextView imageFarPlaceholderText;

  @NonNull
  public final MaterialCardView imageNearPlaceholder;

  @NonNull
  public final TextView imageNearPlaceholderText;

  /**
   * Declared as ConstraintLayout, as are linearLayout31 through linearLayout34; LinearLayout
   * methods are not available on any of them.
   */
  @NonNull
  public final ConstraintLayout linearLayout30;

  @NonNull
  public final ConstraintLayout linearLayout31;

  @NonNull
  public final ConstraintLayout linearLayout32;

  @NonNull
  public final ConstraintLayout linearLayout33;

  @NonNull
  public final ConstraintLayout linearLayout34;

  @NonNull
  public final MaterialCardView listAdditionalInfo2Container;

  @NonNull
  public final TextView listAdditionalInfo2Text;

  @NonNull
  public final MaterialCardView listAdditionalInfoContainer;

  @NonNull
  public final TextView listAdditionalInfoText;

  /**
   * Not looked up by id: bind assigns the root itself, so this field and getRoot() return the same
   * card.
   */
  @NonNull
  public final MaterialCardView mainCard;

  @NonNull
  public final TextView mainInfo;

  @NonNull
  public final ImageView nearImage;

  @NonNull
  public final TextView partCodeLabel;

  @NonNull
  public final ImageView placeholderFarImageIcon;

  @NonNull
  public final ImageView placeholderNearImageIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView serialNumberLabel;

  @NonNull
  public final TextView serialNumberValue;

  @NonNull
  public final TextView subInfo;

  /**
   * Declared as a MaterialCardView, not a TextView, so text methods cannot be called on it
   * directly.
   */
  @NonNull
  public final MaterialCardView textAction;

  @NonNull
  public final TextView textAssetPhysicalGroup;

  @NonNull
  public final TextView textOwner;

  @NonNull
  public final TextView textPartName;

  @NonNull
  public final TextView textTitleAssetPhysicalGroup;

  @NonNull
  public final TextView textTitleOwner;

  /**
   * Private, so instances come only from bind, either directly or through inflate. Many parameters
   * share a type, so a reordered argument in bind would still compile but would store the wrong
   * view; the parameter order must stay matched to that call.
   */
  private BeldeTraCyreTorBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView afterIndicator, @NonNull TextView afterValue, @NonNull ImageView arrow,
      @NonNull ConstraintLayout beforeAfterValue, @NonNull ImageView beforeIndicator,
      @NonNull TextView beforeValue, @NonNull TextView brandNameLabel,
      @NonNull TextView brandNameValue, @NonNull LinearLayout buttonAction,
      @NonNull CardView cardView18, @NonNull NestedScrollView content,
      @NonNull ExpandableLayout expandableLayout, @NonNull ImageView farImage,
      @NonNull ExpandableLayout generalInfoExpandableContent, @NonNull AppCompatImageView icon,
      @NonNull CardView iconContainer, @NonNull MaterialCardView imageFarPlaceholder,
      @NonNull TextView imageFarPlaceholderText, @NonNull MaterialCardView imageNearPlaceholder,
      @NonNull TextView imageNearPlaceholderText, @NonNull ConstraintLayout linearLayout30,
      @NonNull ConstraintLayout linearLayout31, @NonNull ConstraintLayout linearLayout32,
      @NonNull ConstraintLayout linearLayout33, @NonNull ConstraintLayout linearLayout34,
      @NonNull MaterialCardView listAdditionalInfo2Container,
      @NonNull TextView listAdditionalInfo2Text,
      @NonNull MaterialCardView listAdditionalInfoContainer,
      @NonNull TextView listAdditionalInfoText, @NonNull MaterialCardView mainCard,
      @NonNull TextView mainInfo, @NonNull ImageView nearImage, @NonNull TextView partCodeLabel,
      @NonNull ImageView placeholderFarImageIcon, @NonNull ImageView placeholderNearImageIcon,
      @NonNull ProgressBar progressBar, @NonNull TextView serialNumberLabel,
      @NonNull TextView serialNumberValue, @NonNull TextView subInfo,
      @NonNull MaterialCardView textAction, @NonNull TextView textAssetPhysicalGroup,
      @NonNull TextView textOwner, @NonNull TextView textPartName,
      @NonNull TextView textTitleAssetPhysicalGroup, @NonNull TextView textTitleOwner) {
    this.rootView = rootView;
    this.afterIndicator = afterIndicator;
    this.afterValue = afterValue;
    this.arrow = arrow;
    this.beforeAfterValue = beforeAfterValue;
    this.beforeIndicator = beforeIndicator;
    this.beforeValue = beforeValue;
    this.brandNameLabel = brandNameLabel;
    this.brandNameValue = brandNameValue;
    this.buttonAction = buttonAction;
    this.cardView18 = cardView18;
    this.content = content;
    this.expandableLayout = expandableLayout;
    this.farImage = farImage;
    this.generalInfoExpandableContent = generalInfoExpandableContent;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.imageFarPlaceholder = imageFarPlaceholder;
    this.imageFarPlaceholderText = imageFarPlaceholderText;
    this.imageNearPlaceholder = imageNearPlaceholder;
    this.imageNearPlaceholderText = imageNearPlaceholderText;
    this.linearLayout30 = linearLayout30;
    this.linearLayout31 = linearLayout31;
    this.linearLayout32 = linearLayout32;
    this.linearLayout33 = linearLayout33;
    this.linearLayout34 = linearLayout34;
    this.listAdditionalInfo2Container = listAdditionalInfo2Container;
    this.listAdditionalInfo2Text = listAdditionalInfo2Text;
    this.listAdditionalInfoContainer = listAdditionalInfoContainer;
    this.listAdditionalInfoText = listAdditionalInfoText;
    this.mainCard = mainCard;
    this.mainInfo = mainInfo;
    this.nearImage = nearImage;
    this.partCodeLabel = partCodeLabel;
    this.placeholderFarImageIcon = placeholderFarImageIcon;
    this.placeholderNearImageIcon = placeholderNearImageIcon;
    this.progressBar = progressBar;
    this.serialNumberLabel = serialNumberLabel;
    this.serialNumberValue = serialNumberValue;
    this.subInfo = subInfo;
    this.textAction = textAction;
    this.textAssetPhysicalGroup = textAssetPhysicalGroup;
    this.textOwner = textOwner;
    this.textPartName = textPartName;
    this.textTitleAssetPhysicalGroup = textTitleAssetPhysicalGroup;
    this.textTitleOwner = textTitleOwner;
  }

  /**
   * Narrows ViewBinding's View return type to MaterialCardView, so callers get card methods
   * without casting.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Callers that only need the view tree can pass false and add the root themselves; either way,
   * the result goes through bind, which checks every required id.
   */
  @NonNull
  public static BeldeTraCyreTorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters for the
    // root. With a null parent, the root's layout_ attributes are not applied.
    View root = inflater.inflate(R.layout.item_force_movement_asset_selection, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Routes through bind, so a layout missing any required id fails here with the same error as a
    // direct bind call.
    return bind(root);
  }

  /**
   * Accepts any view tree shaped like this layout, not only one produced by inflate. Lookups run
   * in a fixed order, and the first id not found ends the search. For example, if both arrow and
   * icon are missing, only arrow is reported, because arrow is checked first.
   */
  @NonNull
  public static BeldeTraCyreTorBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    // Each break skips the constructor call and falls through to the error after the block, with
    // id still holding the id whose lookup failed.
    missingId: {
      id = R.id.after_indicator;
      // The generic result is cast to the declared type on assignment. A view at this id of
      // another class therefore throws ClassCastException here, instead of being reported as
      // missing.
      ImageView afterIndicator = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view below rootView carries this id, and it is the only condition
      // that sends control to the missing-view error.
      if (afterIndicator == null) {
        break missingId;
      }

      id = R.id.after_value;
      TextView afterValue = ViewBindings.findChildViewById(rootView, id);
      if (afterValue == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.before_after_value;
      ConstraintLayout beforeAfterValue = ViewBindings.findChildViewById(rootView, id);
      if (beforeAfterValue == null) {
        break missingId;
      }

      id = R.id.before_indicator;
      ImageView beforeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (beforeIndicator == null) {
        break missingId;
      }

      id = R.id.before_value;
      TextView beforeValue = ViewBindings.findChildViewById(rootView, id);
      if (beforeValue == null) {
        break missingId;
      }

      id = R.id.brand_name_label;
      TextView brandNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (brandNameLabel == null) {
        break missingId;
      }

      id = R.id.brand_name_value;
      TextView brandNameValue = ViewBindings.findChildViewById(rootView, id);
      if (brandNameValue == null) {
        break missingId;
      }

      id = R.id.button_action;
      LinearLayout buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      // Checked in the same first-failure order as the other ids; reordering these blocks changes
      // which id the error names when several are absent.
      id = R.id.cardView18;
      CardView cardView18 = ViewBindings.findChildViewById(rootView, id);
      if (cardView18 == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.far_image;
      ImageView farImage = ViewBindings.findChildViewById(rootView, id);
      if (farImage == null) {
        break missingId;
      }

      id = R.id.general_info_expandable_content;
      ExpandableLayout generalInfoExpandableContent = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoExpandableContent == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_container;
      CardView iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.image_far_placeholder;
      MaterialCardView imageFarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imageFarPlaceholder == null) {
        break missingId;
      }

      id = R.id.image_far_placeholder_text;
      TextView imageFarPlaceholderText = ViewBindings.findChildViewById(rootView, id);
      if (imageFarPlaceholderText == null) {
        break missingId;
      }

      id = R.id.image_near_placeholder;
      MaterialCardView imageNearPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imageNearPlaceholder == null) {
        break missingId;
      }

      id = R.id.image_near_placeholder_text;
      TextView imageNearPlaceholderText = ViewBindings.findChildViewById(rootView, id);
      if (imageNearPlaceholderText == null) {
        break missingId;
      }

      // Each of the five ConstraintLayout ids from linearLayout30 to linearLayout34 is checked
      // separately, so each must exist in the layout.
      id = R.id.linearLayout30;
      ConstraintLayout linearLayout30 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout30 == null) {
        break missingId;
      }

      id = R.id.linearLayout31;
      ConstraintLayout linearLayout31 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout31 == null) {
        break missingId;
      }

      id = R.id.linearLayout32;
      ConstraintLayout linearLayout32 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout32 == null) {
        break missingId;
      }

      id = R.id.linearLayout33;
      ConstraintLayout linearLayout33 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout33 == null) {
        break missingId;
      }

      id = R.id.linearLayout34;
      ConstraintLayout linearLayout34 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout34 == null) {
        break missingId;
      }

      id = R.id.list_additional_info2_container;
      MaterialCardView listAdditionalInfo2Container = ViewBindings.findChildViewById(rootView, id);
      if (listAdditionalInfo2Container == null) {
        break missingId;
      }

      id = R.id.list_additional_info2_text;
      TextView listAdditionalInfo2Text = ViewBindings.findChildViewById(rootView, id);
      if (listAdditionalInfo2Text == null) {
        break missingId;
      }

      id = R.id.list_additional_info_container;
      MaterialCardView listAdditionalInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (listAdditionalInfoContainer == null) {
        break missingId;
      }

      id = R.id.list_additional_info_text;
      TextView listAdditionalInfoText = ViewBindings.findChildViewById(rootView, id);
      if (listAdditionalInfoText == null) {
        break missingId;
      }

      // Runs after the list_additional_info_text lookup, so with a non-MaterialCardView root, a
      // missing earlier child is reported as a missing id before the ClassCastException from this
      // cast can happen. No null check is needed, since rootView is required non-null.
      MaterialCardView mainCard = (MaterialCardView) rootView;

      id = R.id.main_info;
      TextView mainInfo = ViewBindings.findChildViewById(rootView, id);
      if (mainInfo == null) {
        break missingId;
      }

      id = R.id.near_image;
      ImageView nearImage = ViewBindings.findChildViewById(rootView, id);
      if (nearImage == null) {
        break missingId;
      }

      id = R.id.part_code_label;
      TextView partCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (partCodeLabel == null) {
        break missingId;
      }

      id = R.id.placeholder_far_image_icon;
      ImageView placeholderFarImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (placeholderFarImageIcon == null) {
        break missingId;
      }

      id = R.id.placeholder_near_image_icon;
      ImageView placeholderNearImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (placeholderNearImageIcon == null) {
        break missingId;
      }

      // The progressBar id uses the camel-case resource name, unlike most ids here; the lookup
      // needs the exact resource name.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.serial_number_label;
      TextView serialNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberLabel == null) {
        break missingId;
      }

      id = R.id.serial_number_value;
      TextView serialNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberValue == null) {
        break missingId;
      }

      id = R.id.sub_info;
      TextView subInfo = ViewBindings.findChildViewById(rootView, id);
      if (subInfo == null) {
        break missingId;
      }

      id = R.id.text_action;
      MaterialCardView textAction = ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      id = R.id.text_asset_physical_group;
      TextView textAssetPhysicalGroup = ViewBindings.findChildViewById(rootView, id);
      if (textAssetPhysicalGroup == null) {
        break missingId;
      }

      id = R.id.text_owner;
      TextView textOwner = ViewBindings.findChildViewById(rootView, id);
      if (textOwner == null) {
        break missingId;
      }

      id = R.id.text_part_name;
      TextView textPartName = ViewBindings.findChildViewById(rootView, id);
      if (textPartName == null) {
        break missingId;
      }

      id = R.id.text_title_asset_physical_group;
      TextView textTitleAssetPhysicalGroup = ViewBindings.findChildViewById(rootView, id);
      if (textTitleAssetPhysicalGroup == null) {
        break missingId;
      }

      id = R.id.text_title_owner;
      TextView textTitleOwner = ViewBindings.findChildViewById(rootView, id);
      if (textTitleOwner == null) {
        break missingId;
      }

      // Reached only when every lookup above has found its view. The root is cast again and also
      // passed as mainCard, so rootView and mainCard end up as one object.
      return new BeldeTraCyreTorBinding((MaterialCardView) rootView, afterIndicator,
          afterValue, arrow, beforeAfterValue, beforeIndicator, beforeValue, brandNameLabel,
          brandNameValue, buttonAction, cardView18, content, expandableLayout, farImage,
          generalInfoExpandableContent, icon, iconContainer, imageFarPlaceholder,
          imageFarPlaceholderText, imageNearPlaceholder, imageNearPlaceholderText,
          linearLayout30, linearLayout31, linearLayout32, linearLayout33, linearLayout34,
          listAdditionalInfo2Container, listAdditionalInfo2Text, listAdditionalInfoContainer,
          listAdditionalInfoText, mainCard, mainInfo, nearImage, partCodeLabel,
          placeholderFarImageIcon, placeholderNearImageIcon, progressBar, serialNumberLabel,
          serialNumberValue, subInfo, textAction, textAssetPhysicalGroup, textOwner, textPartName,
          textTitleAssetPhysicalGroup, textTitleOwner);
    }
    // getResourceName turns the failed id into its package:type/name form. For a missing arrow,
    // the message ends with the resource name of the arrow id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers are not forced to catch it. It signals that the
    // view tree does not contain every id this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
