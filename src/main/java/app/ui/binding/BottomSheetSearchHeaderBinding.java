package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;
import id.mit.ineom.mobile.android.ui.common.flowui.FlowSearchView;

/**
 * Binds the search header (layout_bottom_sheet_search_header), a merge layout whose views are added
 * straight into the caller's parent; the root kept here is that parent.
 */
public final class BottomSheetSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView actionButtonCard;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final LinearLayout backStateLayout;

  @NonNull
  public final FlowSearchView searchBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Group titleContainer;

  private BottomSheetSearchHeaderBinding(@NonNull View rootView, @NonNull CardView actionButtonCard,
      @NonNull TextView actionText, @NonNull LinearLayout backStateLayout,
      @NonNull FlowSearchView searchBar, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull Group titleContainer) {
    this.rootView = rootView;
    this.actionButtonCard = actionButtonCard;
    this.actionText = actionText;
    this.backStateLayout = backStateLayout;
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
  public static BottomSheetSearchHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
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

      id = ViewIds.search_bar;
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
      Group titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      return new BottomSheetSearchHeaderBinding(rootView, actionButtonCard, actionText,
          backStateLayout, searchBar, subtitleText, titleText, titleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BottomSheetSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.layout_bottom_sheet_search_header, parent);
    return bind(parent);
  }
}
