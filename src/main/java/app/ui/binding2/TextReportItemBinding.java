/*
 * Binds the views of the item_dashboard_text_report layout, a MaterialCardView with an icon inside
 * its own card, a main info text, a subtitle and a detail text. inflate creates the layout and
 * hands its root to bind. bind looks up five children, reuses the root as rootCard, and builds the
 * binding through the private constructor.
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

import id.mit.ineom.m.android.R;

public final class TextReportItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialCardView iconContainer;

  /**
   * Same object as rootView, taken by cast in bind rather than by id lookup.
   */
  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final TextView mainInfo;

  @NonNull
  public final TextView subtitle;

  private TextReportItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView btnDetail,
      @NonNull ImageView icon, @NonNull MaterialCardView iconContainer,
      @NonNull MaterialCardView rootCard, @NonNull TextView mainInfo, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.rootCard = rootCard;
    this.mainInfo = mainInfo;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns the card itself; attaching, when
    // requested, happens by hand below.
    View root = inflater.inflate(R.layout.item_dashboard_text_report, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextReportItemBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still set to the id just tried; only a full run reaches
    // the return.
    missingId: {
      id = R.id.btn_detail;
      TextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_container;
      MaterialCardView iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      // The cast runs between the icon_container and main_info lookups, so a root that is not a
      // MaterialCardView throws ClassCastException before main_info and subtitle are checked.
      MaterialCardView rootCard = (MaterialCardView) rootView;

      id = R.id.main_info;
      TextView mainInfo = ViewBindings.findChildViewById(rootView, id);
      if (mainInfo == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new TextReportItemBinding((MaterialCardView) rootView, btnDetail, icon, iconContainer,
          rootCard, mainInfo, subtitle);
    }
    // Example: if only subtitle is missing, four lookups and the root cast succeed, id is
    // R.id.subtitle at the break, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
