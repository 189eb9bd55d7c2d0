/*
 * Binds one connected-agent row rooted at a LinearLayout, exposing as final fields the card
 * container, the host detail flow layout, three host text fields, the number badge and the
 * selection indicator. Both inflate overloads funnel into bind. bind looks up eight children in
 * declaration order and stops at the first missing one, turning its id into a resource name for
 * the exception message.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.apmem.tools.layouts.FlowLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ConnectedAgentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardviewContainer;

  @NonNull
  public final FlowLayout hostDetail;

  @NonNull
  public final TextView hostIp;

  @NonNull
  public final TextView hostName;

  @NonNull
  public final TextView hostOs;

  @NonNull
  public final LinearLayout numberIcon;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final ImageView selectedIndicator;

  private ConnectedAgentItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardviewContainer, @NonNull FlowLayout hostDetail,
      @NonNull TextView hostIp, @NonNull TextView hostName, @NonNull TextView hostOs,
      @NonNull LinearLayout numberIcon, @NonNull TextView numberText,
      @NonNull ImageView selectedIndicator) {
    this.rootView = rootView;
    this.cardviewContainer = cardviewContainer;
    this.hostDetail = hostDetail;
    this.hostIp = hostIp;
    this.hostName = hostName;
    this.hostOs = hostOs;
    this.numberIcon = numberIcon;
    this.numberText = numberText;
    this.selectedIndicator = selectedIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for inflating without a parent. No layout params are taken from a
   * container and nothing is attached, so the caller must add the returned root itself.
   */
  @NonNull
  public static ConnectedAgentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectedAgentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attachment happens in the next step, so bind
    // always receives the inflated layout root rather than the parent that a true attach flag
    // would make inflate return.
    View root = inflater.inflate(LayoutIds.item_connected_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectedAgentItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break carries the failing id out of the
    // block. With eight required views, a layout lacking only selected_indicator still runs all
    // seven earlier lookups before failing.
    missingId: {
      id = ViewIds.cardview_container;
      CardView cardviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardviewContainer == null) {
        break missingId;
      }

      id = ViewIds.host_detail;
      FlowLayout hostDetail = ViewBindings.findChildViewById(rootView, id);
      if (hostDetail == null) {
        break missingId;
      }

      id = ViewIds.host_ip;
      TextView hostIp = ViewBindings.findChildViewById(rootView, id);
      if (hostIp == null) {
        break missingId;
      }

      id = ViewIds.host_name;
      TextView hostName = ViewBindings.findChildViewById(rootView, id);
      if (hostName == null) {
        break missingId;
      }

      id = ViewIds.host_os;
      TextView hostOs = ViewBindings.findChildViewById(rootView, id);
      if (hostOs == null) {
        break missingId;
      }

      id = ViewIds.number_icon;
      LinearLayout numberIcon = ViewBindings.findChildViewById(rootView, id);
      if (numberIcon == null) {
        break missingId;
      }

      id = ViewIds.number_text;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = ViewIds.selected_indicator;
      ImageView selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }

      // The root cast runs only after every child was found. A wrong root type therefore surfaces
      // as ClassCastException only for layouts whose children are all present.
      return new ConnectedAgentItemBinding((LinearLayout) rootView, cardviewContainer, hostDetail,
          hostIp, hostName, hostOs, numberIcon, numberText, selectedIndicator);
    }
    // getResourceName turns the numeric id into its full resource name, which is what follows the
    // fixed prefix in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
