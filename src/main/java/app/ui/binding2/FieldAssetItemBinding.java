/*
 * Binds the component_field_asset_activity_item layout to typed fields for one item. The fields
 * cover a card, start and end icons, a movement direction icon, progress, status and site
 * origin/destination rows, and a text area with content and guide text. inflate produces the root
 * and passes it to bind. bind checks eighteen ids in a fixed order, stops at the first that is
 * missing, and otherwise builds the binding around a ConstraintLayout root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FieldAssetItemBinding implements ViewBinding {
  /**
   * The root that getRoot returns, kept apart from textContainer even though both are
   * ConstraintLayouts.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView movementDirectionIcon;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final ImageView siteArrow;

  @NonNull
  public final LinearLayout siteContainer;

  @NonNull
  public final LinearLayout siteDestinationContainer;

  @NonNull
  public final TextView siteDestinationText;

  @NonNull
  public final LinearLayout siteOriginContainer;

  @NonNull
  public final TextView siteOriginText;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final TextView statusText;

  /**
   * A ConstraintLayout found by id under the root. It is distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout textContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGuide;

  /**
   * Private: bind is the only caller, and it passes a view only after that view's null check has
   * passed.
   */
  private FieldAssetItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull ImageView iconEnd, @NonNull ImageView iconStart,
      @NonNull ImageView movementDirectionIcon, @NonNull LinearLayout progressContainer,
      @NonNull TextView progressText, @NonNull ImageView siteArrow,
      @NonNull LinearLayout siteContainer, @NonNull LinearLayout siteDestinationContainer,
      @NonNull TextView siteDestinationText, @NonNull LinearLayout siteOriginContainer,
      @NonNull TextView siteOriginText, @NonNull LinearLayout statusContainer,
      @NonNull TextView statusText, @NonNull ConstraintLayout textContainer,
      @NonNull TextView tvContent, @NonNull TextView tvGuide) {
    this.rootView = rootView;
    this.card = card;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.movementDirectionIcon = movementDirectionIcon;
    this.progressContainer = progressContainer;
    this.progressText = progressText;
    this.siteArrow = siteArrow;
    this.siteContainer = siteContainer;
    this.siteDestinationContainer = siteDestinationContainer;
    this.siteDestinationText = siteDestinationText;
    this.siteOriginContainer = siteOriginContainer;
    this.siteOriginText = siteOriginText;
    this.statusContainer = statusContainer;
    this.statusText = statusText;
    this.textContainer = textContainer;
    this.tvContent = tvContent;
    this.tvGuide = tvGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldAssetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldAssetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. When attachToParent is true it is added right
    // after, and a null parent in that case makes addView throw a NullPointerException.
    View root = inflater.inflate(LayoutIds.component_field_asset_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldAssetItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block to report its resource name.
    int id;
    // The labeled block acts as a single exit for every failed lookup. Because id is set just
    // before each lookup, the message always names the view that was not found. For example, if
    // site_origin_container is found but site_origin_text is not, id ends as site_origin_text and
    // the lookups from status_container onward never run.
    missingId: {
      id = ViewIds.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.icon_end;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = ViewIds.icon_start;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = ViewIds.movement_direction_icon;
      ImageView movementDirectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (movementDirectionIcon == null) {
        break missingId;
      }

      id = ViewIds.progress_container;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = ViewIds.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = ViewIds.site_arrow;
      ImageView siteArrow = ViewBindings.findChildViewById(rootView, id);
      if (siteArrow == null) {
        break missingId;
      }

      id = ViewIds.site_container;
      LinearLayout siteContainer = ViewBindings.findChildViewById(rootView, id);
      if (siteContainer == null) {
        break missingId;
      }

      // The destination views are looked up before the origin views. When several are missing,
      // only the first in this order is reported.
      id = ViewIds.site_destination_container;
      LinearLayout siteDestinationContainer = ViewBindings.findChildViewById(rootView, id);
      if (siteDestinationContainer == null) {
        break missingId;
      }

      id = ViewIds.site_destination_text;
      TextView siteDestinationText = ViewBindings.findChildViewById(rootView, id);
      if (siteDestinationText == null) {
        break missingId;
      }

      id = ViewIds.site_origin_container;
      LinearLayout siteOriginContainer = ViewBindings.findChildViewById(rootView, id);
      if (siteOriginContainer == null) {
        break missingId;
      }

      id = ViewIds.site_origin_text;
      TextView siteOriginText = ViewBindings.findChildViewById(rootView, id);
      if (siteOriginText == null) {
        break missingId;
      }

      id = ViewIds.status_container;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = ViewIds.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.text_container;
      ConstraintLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have returned views. The cast throws
      // ClassCastException if the root passed in is not a ConstraintLayout.
      return new FieldAssetItemBinding((ConstraintLayout) rootView, card, iconEnd, iconStart,
          movementDirectionIcon, progressContainer, progressText, siteArrow, siteContainer,
          siteDestinationContainer, siteDestinationText, siteOriginContainer, siteOriginText,
          statusContainer, statusText, textContainer, tvContent, tvGuide);
    }
    // getResourceName turns the int id into the form used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
