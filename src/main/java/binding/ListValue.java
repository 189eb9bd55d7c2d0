/*
 * Binds a search-capable header to typed fields: two cards, three text views, a linear layout, a
 * search view from the app's own UI package and a constraint Group. inflate adds the content into
 * the given parent and binds that parent, so the caller's container becomes the root. bind looks
 * up the eight children in a fixed order and either builds the instance or throws, naming the
 * first absent ID.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import id.mit.ineom.mobile.android.ui.common.flowui.FlowSearchView;
import app.res3.LayoutIds;
import app.res3.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListValue implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView actionButtonCard;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final LinearLayout backStateLayout;

  @NonNull
  public final CardView draggableIndicator;

  @NonNull
  public final FlowSearchView searchBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Group titleContainer;

  /**
   * Each constructor parameter is stored unchanged in the field of the same name; the only
   * checking happens in bind.
   */
  private ListValue(@NonNull View rootView, @NonNull CardView actionButtonCard,
      @NonNull TextView actionText, @NonNull LinearLayout backStateLayout,
      @NonNull CardView draggableIndicator, @NonNull FlowSearchView searchBar,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull Group titleContainer) {
    this.rootView = rootView;
    this.actionButtonCard = actionButtonCard;
    this.actionText = actionText;
    this.backStateLayout = backStateLayout;
    this.draggableIndicator = draggableIndicator;
    this.searchBar = searchBar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListValue inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before any inflation, since the parent
    // receives the content and is then bound as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, inflate attaches the content and returns parent,
    // so the result is not kept.
    inflater.inflate(LayoutIds.layout_bottom_sheet_search_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ListValue bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // The order decides which ID is reported. If both back_state and search_bar are absent, only
    // back_state is named, because its check runs earlier.
    missingId: {
      id = ViewIds.action_button;
      CardView actionButtonCard = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonCard == null) {
        break missingId;
      }

      id = ViewIds.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = ViewIds.back_state;
      LinearLayout backStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (backStateLayout == null) {
        break missingId;
      }

      id = ViewIds.draggable_indicator;
      CardView draggableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (draggableIndicator == null) {
        break missingId;
      }

      id = ViewIds.search_bar;
      // The typed local casts whatever view carries search_bar, so a view of any other class under
      // that ID throws ClassCastException instead of the missing-view error.
      FlowSearchView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = ViewIds.text_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.title_container;
      // The Group is found like any child, so it must sit inside the content added to parent.
      Group titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The root stays a plain View with no cast, so any parent ViewGroup type works.
      return new ListValue(rootView, actionButtonCard, actionText, backStateLayout,
          draggableIndicator, searchBar, subtitleText, titleText, titleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
