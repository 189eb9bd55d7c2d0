/*
 * Binds a summary card with a main text and a subtitle, where the card itself is the layout's
 * root. inflate creates the card and passes it to bind. bind looks up the two text views and
 * throws, naming whichever one it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/** Binds the views of the {@code item_dashboard_text_summary} layout. */
public final class DashboardTextSummaryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView: bind casts the root into both fields, so there is no separate lookup
   * and no id that can fail.
   */
  @NonNull
  public final MaterialCardView card;

  public final TextView mainInfo;

  public final TextView subtitle;

  private DashboardTextSummaryBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, TextView mainInfo, TextView subtitle) {
    this.rootView = rootView;
    this.card = card;
    this.mainInfo = mainInfo;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardTextSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_dashboard_text_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardTextSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs before any id is set, so a root that is not a MaterialCardView fails here with
      // ClassCastException, not with the missing-view message.
      MaterialCardView card = (MaterialCardView) rootView;

      id = ViewIds.main_info;
      TextView mainInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainInfo == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new DashboardTextSummaryBinding((MaterialCardView) rootView, card, mainInfo, subtitle);
    }
    // Only main_info or subtitle can be named here, since those are the only two lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
