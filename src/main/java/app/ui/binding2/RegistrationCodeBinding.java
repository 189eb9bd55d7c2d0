/*
 * Binds the registration code item: a ConstraintLayout root holding text views for the code,
 * company, expiry date, use count and indicator text, an icon, and three CardViews. inflate
 * creates the layout and hands the root to bind. bind searches for the nine children in a fixed
 * order, and all nine must exist before the private constructor runs. The first missing id ends
 * the search and is named in a NullPointerException, so later missing ids are not reported in the
 * same call.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class RegistrationCodeBinding implements ViewBinding {
  private final @NonNull ConstraintLayout rootView;

  public final @NonNull TextView codeText;

  public final @NonNull TextView companyText;

  public final @NonNull TextView expiredDateText;

  public final @NonNull ImageView iconImage;

  public final @NonNull CardView indicatorCard;

  public final @NonNull TextView indicatorText;

  /**
   * Looked up by id item_container, so it is a descendant of the root, not the root itself; bind
   * casts the root to ConstraintLayout instead.
   */
  public final @NonNull CardView itemCard;

  public final @NonNull TextView useCountText;

  public final @NonNull CardView usedIndicatorCard;

  /**
   * The order must match the call in bind. Five TextViews and three CardViews share types, so a
   * swap would compile and go unnoticed.
   */
  private RegistrationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView codeText, @NonNull TextView companyText, @NonNull TextView expiredDateText,
      @NonNull ImageView iconImage, @NonNull CardView indicatorCard,
      @NonNull TextView indicatorText, @NonNull CardView itemCard, @NonNull TextView useCountText,
      @NonNull CardView usedIndicatorCard) {
    this.rootView = rootView;
    this.codeText = codeText;
    this.companyText = companyText;
    this.expiredDateText = expiredDateText;
    this.iconImage = iconImage;
    this.indicatorCard = indicatorCard;
    this.indicatorText = indicatorText;
    this.itemCard = itemCard;
    this.useCountText = useCountText;
    this.usedIndicatorCard = usedIndicatorCard;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  public static @NonNull RegistrationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(LayoutIds.item_registration_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull RegistrationCodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = ViewIds.code;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = ViewIds.company;
      TextView companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      id = ViewIds.expired_date;
      TextView expiredDateText = ViewBindings.findChildViewById(rootView, id);
      if (expiredDateText == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.indicator;
      CardView indicatorCard = ViewBindings.findChildViewById(rootView, id);
      if (indicatorCard == null) {
        break missingId;
      }

      id = ViewIds.indicator_text;
      TextView indicatorText = ViewBindings.findChildViewById(rootView, id);
      if (indicatorText == null) {
        break missingId;
      }

      id = ViewIds.item_container;
      CardView itemCard = ViewBindings.findChildViewById(rootView, id);
      if (itemCard == null) {
        break missingId;
      }

      id = ViewIds.use_count;
      TextView useCountText = ViewBindings.findChildViewById(rootView, id);
      if (useCountText == null) {
        break missingId;
      }

      // Example: if every view except used_indicator is present, eight lookups pass, id ends as
      // ViewIds.used_indicator, and the thrown message names that resource.
      id = ViewIds.used_indicator;
      CardView usedIndicatorCard = ViewBindings.findChildViewById(rootView, id);
      if (usedIndicatorCard == null) {
        break missingId;
      }

      return new RegistrationCodeBinding((ConstraintLayout) rootView, codeText, companyText,
          expiredDateText, iconImage, indicatorCard, indicatorText, itemCard, useCountText,
          usedIndicatorCard);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
