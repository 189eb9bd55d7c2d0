/*
 * Binds a bar-style widget card, whose root is a MaterialCardView, to an icon, a MaterialCardView
 * line, and four texts, and exposes the root again as card. inflate defers to bind. bind resolves
 * the children in order, takes card from the root by cast, and throws with the resource name of
 * the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Declaration of Viewbinding for layout item_widget_bar.xml
 */
public final class WidgetBarBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView icon;

  /**
   * A separate MaterialCardView found below the root, unlike card, which is the root itself.
   */
  @NonNull
  public final MaterialCardView lineView;

  /**
   * Same instance that getRoot returns.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView mainInfo;

  @NonNull
  public final TextView subInfo;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private WidgetBarBinding(@NonNull MaterialCardView rootView, @NonNull ImageView icon,
      @NonNull MaterialCardView lineView, @NonNull MaterialCardView card,
      @NonNull TextView mainInfo, @NonNull TextView subInfo, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.lineView = lineView;
    this.card = card;
    this.mainInfo = mainInfo;
    this.subInfo = subInfo;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the card root that bind casts; attachToParent
    // true adds it next and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_widget_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that the throw after the labeled block names the failing
    // one.
    missingId: {
      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.line_view;
      MaterialCardView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The root is the card, and findChildViewById only searches below it, so the card is cast
      // rather than looked up. If icon or line_view is missing, the NullPointerException fires
      // before this cast can throw ClassCastException.
      MaterialCardView card = (MaterialCardView) rootView;

      id = ViewIds.main_info;
      TextView mainInfo = ViewBindings.findChildViewById(rootView, id);
      if (mainInfo == null) {
        break missingId;
      }

      id = ViewIds.sub_info;
      TextView subInfo = ViewBindings.findChildViewById(rootView, id);
      if (subInfo == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views, so every field is non-null.
      return new WidgetBarBinding((MaterialCardView) rootView, icon, lineView, card, mainInfo,
          subInfo, subtitle, title);
    }
    // For example, a layout without sub_info reports the resource name of ViewIds.sub_info, since
    // id was last set to that value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
