/*
 * Gives typed access to the form status review page, which holds a header, an all-valid section,
 * an invalid-form list and two action buttons. Each inflate overload ends in bind, which looks up
 * fourteen views by ID under the root and passes them to the private constructor; the root must be
 * a RelativeLayout. Lookups stop at the first missing view. In that case bind throws with that
 * ID's resource name, so a caller never receives a partly filled binding. A binding holds no state
 * beyond these final view references.
 */
package app.ui.binding2;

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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class FormStatusReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout actionButtonContainer;

  @NonNull
  public final CardView actionButtonNegative;

  @NonNull
  public final CardView actionButtonPositive;

  @NonNull
  public final LinearLayout allValidContainer;

  @NonNull
  public final TextView allValidText;

  @NonNull
  public final ImageView bgPic;

  @NonNull
  public final TextView buttonTextNegative;

  @NonNull
  public final TextView buttonTextPositive;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ImageView iconHeader;

  @NonNull
  public final LinearLayout invalidContainer;

  @NonNull
  public final RecyclerView invalidFormList;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind reaches this constructor, and bind passes only non-null lookups, so the public
   * fields never hold null.
   */
  private FormStatusReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout actionButtonContainer, @NonNull CardView actionButtonNegative,
      @NonNull CardView actionButtonPositive, @NonNull LinearLayout allValidContainer,
      @NonNull TextView allValidText, @NonNull ImageView bgPic,
      @NonNull TextView buttonTextNegative, @NonNull TextView buttonTextPositive,
      @NonNull LinearLayout headerContainer, @NonNull ImageView iconHeader,
      @NonNull LinearLayout invalidContainer, @NonNull RecyclerView invalidFormList,
      @NonNull FrameLayout mainContainer, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButtonContainer = actionButtonContainer;
    this.actionButtonNegative = actionButtonNegative;
    this.actionButtonPositive = actionButtonPositive;
    this.allValidContainer = allValidContainer;
    this.allValidText = allValidText;
    this.bgPic = bgPic;
    this.buttonTextNegative = buttonTextNegative;
    this.buttonTextPositive = buttonTextPositive;
    this.headerContainer = headerContainer;
    this.iconHeader = iconHeader;
    this.invalidContainer = invalidContainer;
    this.invalidFormList = invalidFormList;
    this.mainContainer = mainContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormStatusReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormStatusReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that the returned view is the page's root and not the parent; bind
    // expects that root. A true flag requires a non-null parent, or addView throws.
    View root = inflater.inflate(LayoutIds.fragment_res_mgmt_form_status_review_main_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormStatusReviewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID whose
    // lookup failed, for use in the error message.
    int id;
    // Lookups run in alphabetical order of ID name, and the first null breaks out of the block.
    // For example, if both bg_pic and title_text are absent, the message names bg_pic, because the
    // search never reaches title_text.
    missingId: {
      id = ViewIds.action_button_container;
      // findChildViewById searches the views under rootView and returns a generic type. A view
      // found with the right ID but a different class fails with ClassCastException at this
      // assignment, not with the missing-view message.
      ConstraintLayout actionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonContainer == null) {
        break missingId;
      }

      id = ViewIds.action_button_negative;
      CardView actionButtonNegative = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonNegative == null) {
        break missingId;
      }

      id = ViewIds.action_button_positive;
      CardView actionButtonPositive = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonPositive == null) {
        break missingId;
      }

      id = ViewIds.all_valid_container;
      LinearLayout allValidContainer = ViewBindings.findChildViewById(rootView, id);
      if (allValidContainer == null) {
        break missingId;
      }

      id = ViewIds.all_valid_text;
      TextView allValidText = ViewBindings.findChildViewById(rootView, id);
      if (allValidText == null) {
        break missingId;
      }

      id = ViewIds.bg_pic;
      ImageView bgPic = ViewBindings.findChildViewById(rootView, id);
      if (bgPic == null) {
        break missingId;
      }

      id = ViewIds.button_text_negative;
      TextView buttonTextNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextNegative == null) {
        break missingId;
      }

      id = ViewIds.button_text_positive;
      TextView buttonTextPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextPositive == null) {
        break missingId;
      }

      id = ViewIds.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = ViewIds.icon_header;
      ImageView iconHeader = ViewBindings.findChildViewById(rootView, id);
      if (iconHeader == null) {
        break missingId;
      }

      id = ViewIds.invalid_container;
      LinearLayout invalidContainer = ViewBindings.findChildViewById(rootView, id);
      if (invalidContainer == null) {
        break missingId;
      }

      id = ViewIds.invalid_form_list;
      RecyclerView invalidFormList = ViewBindings.findChildViewById(rootView, id);
      if (invalidFormList == null) {
        break missingId;
      }

      id = ViewIds.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a RelativeLayout fails with
      // ClassCastException only after every child has been found.
      return new FormStatusReviewBinding((RelativeLayout) rootView, actionButtonContainer,
          actionButtonNegative, actionButtonPositive, allValidContainer, allValidText, bgPic,
          buttonTextNegative, buttonTextPositive, headerContainer, iconHeader, invalidContainer,
          invalidFormList, mainContainer, titleText);
    }
    // getResourceName turns the numeric ID into its package-qualified name, so the message
    // identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a wrong layout at binding time, rather than as a null field used
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
