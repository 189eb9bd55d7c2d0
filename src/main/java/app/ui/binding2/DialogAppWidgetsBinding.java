/*
 * Holds typed references to the views of the dialog_app_widgets layout. The root is a
 * RelativeLayout holding a pick button, icon, indicator container, title, ViewPager2, and a
 * shimmer_widgets view wrapped in a ShimmerCardsBinding4. inflate builds the tree and passes its
 * root to bind. bind looks up each child by id and constructs the binding only when all are
 * present; otherwise it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * A view binding class for the layout file {@code dialog_app_widgets.xml}.
 */
public final class DialogAppWidgetsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button pickButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout indicatorContainer;

  /**
   * Holds a nested binding rather than a view: bind passes the view found under shimmer_widgets to
   * ShimmerCardsBinding4.bind and stores the result.
   */
  @NonNull
  public final ShimmerCardsBinding4 shimmerWidgets;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 widgetsPager;

  private DialogAppWidgetsBinding(@NonNull RelativeLayout rootView, @NonNull Button pickButton,
      @NonNull ImageView iconImage, @NonNull LinearLayout indicatorContainer,
      @NonNull ShimmerCardsBinding4 shimmerWidgets, @NonNull TextView titleText,
      @NonNull ViewPager2 widgetsPager) {
    this.rootView = rootView;
    this.pickButton = pickButton;
    this.iconImage = iconImage;
    this.indicatorContainer = indicatorContainer;
    this.shimmerWidgets = shimmerWidgets;
    this.titleText = titleText;
    this.widgetsPager = widgetsPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so that layout params come from parent, then adds the view only
   * when asked; parent must be non-null in that case.
   */
  @NonNull
  public static DialogAppWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_app_widgets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppWidgetsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.btn_pick;
      Button pickButton = ViewBindings.findChildViewById(rootView, id);
      if (pickButton == null) {
        break missingId;
      }

      id = ViewIds.image_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.indicator_container;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = ViewIds.shimmer_widgets;
      // Looked up as a plain View because only its wrapping binding is kept. The null check must
      // come first, so that ShimmerCardsBinding4.bind never receives null.
      View shimmerWidgets = ViewBindings.findChildViewById(rootView, id);
      if (shimmerWidgets == null) {
        break missingId;
      }
      ShimmerCardsBinding4 binding_shimmerWidgets = ShimmerCardsBinding4.bind(shimmerWidgets);

      id = ViewIds.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.viewpager_widgets;
      ViewPager2 widgetsPager = ViewBindings.findChildViewById(rootView, id);
      if (widgetsPager == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup succeeds, so a wrong root type
      // shows up as ClassCastException here.
      return new DialogAppWidgetsBinding((RelativeLayout) rootView, pickButton, iconImage,
          indicatorContainer, binding_shimmerWidgets, titleText, widgetsPager);
    }
    // Reached only through a break, with id still holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
