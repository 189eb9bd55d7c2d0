/*
 * Binds the event page screen: a CoordinatorLayout root with a toolbar and its icons and texts, a
 * search card, legend and map-option lists, a widget area with its list and shimmer placeholder, a
 * floating button, a background image and an included tab section. inflate builds the tree and
 * passes it to bind. bind finds every child in a fixed order, wraps the two included layouts in
 * PagerTabsBinding and ShimmerCardsBinding3, and only then builds the holder. No screen state
 * lives here; the object just keeps view references so callers skip repeated lookups.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Holds only final references, set once in the private constructor; instances come from bind,
 * either directly or through inflate.
 */
public final class EventPageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabShow;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgChatToolbar;

  @NonNull
  public final ImageView imgHomeToolbar;

  @NonNull
  public final ImageView imgIconToolbar;

  @NonNull
  public final ImageView imgMarkerLocationToolbar;

  @NonNull
  public final ImageView imgNotifToolbar;

  @NonNull
  public final ImageView imgSearchLeftIcon;

  /**
   * Typed binding for the view with id include, so callers reach that section through one field
   * instead of their own lookups.
   */
  @NonNull
  public final PagerTabsBinding includedLayout;

  @NonNull
  public final RecyclerView legendRecycler;

  @NonNull
  public final TextView legendTitle;

  @NonNull
  public final TextView locationToolbar;

  @NonNull
  public final RecyclerView mapOptionRecycler;

  /**
   * Found under the id searc_display_text; the field name does not follow that spelling, so an
   * error message for this view shows the id form.
   */
  @NonNull
  public final TextView searchDisplayText;

  @NonNull
  public final MaterialCardView searchContainer;

  @NonNull
  public final TextView titleToolbar;

  /**
   * This is the AppCompat Toolbar class, so the view under the toolbar id must be of that type or
   * the cast in bind throws.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout widgetContainer;

  @NonNull
  public final RecyclerView widgetRecycler;

  /**
   * Typed binding for the widget_shimmer view, produced by ShimmerCardsBinding3.bind during this
   * class's bind.
   */
  @NonNull
  public final ShimmerCardsBinding3 widgetShimmer;

  private EventPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabShow, @NonNull ImageView imgBackground,
      @NonNull ImageView imgChatToolbar, @NonNull ImageView imgHomeToolbar,
      @NonNull ImageView imgIconToolbar, @NonNull ImageView imgMarkerLocationToolbar,
      @NonNull ImageView imgNotifToolbar, @NonNull ImageView imgSearchLeftIcon,
      @NonNull PagerTabsBinding includedLayout, @NonNull RecyclerView legendRecycler,
      @NonNull TextView legendTitle, @NonNull TextView locationToolbar,
      @NonNull RecyclerView mapOptionRecycler, @NonNull TextView searchDisplayText,
      @NonNull MaterialCardView searchContainer, @NonNull TextView titleToolbar,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout widgetContainer,
      @NonNull RecyclerView widgetRecycler, @NonNull ShimmerCardsBinding3 widgetShimmer) {
    this.rootView = rootView;
    this.fabShow = fabShow;
    this.imgBackground = imgBackground;
    this.imgChatToolbar = imgChatToolbar;
    this.imgHomeToolbar = imgHomeToolbar;
    this.imgIconToolbar = imgIconToolbar;
    this.imgMarkerLocationToolbar = imgMarkerLocationToolbar;
    this.imgNotifToolbar = imgNotifToolbar;
    this.imgSearchLeftIcon = imgSearchLeftIcon;
    this.includedLayout = includedLayout;
    this.legendRecycler = legendRecycler;
    this.legendTitle = legendTitle;
    this.locationToolbar = locationToolbar;
    this.mapOptionRecycler = mapOptionRecycler;
    this.searchDisplayText = searchDisplayText;
    this.searchContainer = searchContainer;
    this.titleToolbar = titleToolbar;
    this.toolbar = toolbar;
    this.widgetContainer = widgetContainer;
    this.widgetRecycler = widgetRecycler;
    this.widgetShimmer = widgetShimmer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout file's root layout attributes are not turned into
    // params, and the caller must supply params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when attachToParent is true, so the inflater returns
    // the new root instead of parent and bind gets the right view. The parent, when given, still
    // supplies layout params.
    View root = inflater.inflate(LayoutIds.activity_event_page, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflation attaches it just as the inflater would, while
      // keeping the returned view the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventPageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      // Lookups run in the declared order and stop at the first absent view. With fab_show present
      // but img_background missing, the error names img_background and nothing further is
      // searched.
      id = ViewIds.fab_show;
      FloatingActionButton fabShow = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabShow == null) {
        break missingId;
      }

      id = ViewIds.img_background;
      ImageView imgBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = ViewIds.img_chat_toolbar;
      ImageView imgChatToolbar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgChatToolbar == null) {
        break missingId;
      }

      id = ViewIds.img_home_toolbar;
      ImageView imgHomeToolbar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgHomeToolbar == null) {
        break missingId;
      }

      id = ViewIds.img_icon_toolbar;
      ImageView imgIconToolbar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIconToolbar == null) {
        break missingId;
      }

      id = ViewIds.img_marker_location_toolbar;
      ImageView imgMarkerLocationToolbar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMarkerLocationToolbar == null) {
        break missingId;
      }

      id = ViewIds.img_notif_toolbar;
      ImageView imgNotifToolbar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgNotifToolbar == null) {
        break missingId;
      }

      id = ViewIds.img_search_left_icon;
      ImageView imgSearchLeftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSearchLeftIcon == null) {
        break missingId;
      }

      // The id include marks the included tab layout's root; only its presence is checked here,
      // and the view itself is then handed to PagerTabsBinding.bind.
      id = ViewIds.include;
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // Built before the remaining lookups, so whatever PagerTabsBinding.bind does with this view
      // happens before later ids are checked.
      PagerTabsBinding binding_includedLayout = PagerTabsBinding.bind(includedLayout);

      id = ViewIds.legend_recycler;
      RecyclerView legendRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (legendRecycler == null) {
        break missingId;
      }

      id = ViewIds.legend_title;
      TextView legendTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (legendTitle == null) {
        break missingId;
      }

      id = ViewIds.location_toolbar;
      TextView locationToolbar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationToolbar == null) {
        break missingId;
      }

      id = ViewIds.map_option_recycler;
      RecyclerView mapOptionRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mapOptionRecycler == null) {
        break missingId;
      }

      id = ViewIds.searc_display_text;
      TextView searchDisplayText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchDisplayText == null) {
        break missingId;
      }

      id = ViewIds.search_container;
      MaterialCardView searchContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = ViewIds.title_toolbar;
      TextView titleToolbar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.widget_container;
      ConstraintLayout widgetContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      id = ViewIds.widget_recycler;
      RecyclerView widgetRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (widgetRecycler == null) {
        break missingId;
      }

      id = ViewIds.widget_shimmer;
      // Fetched as a plain View with no cast, because it is only handed on to
      // ShimmerCardsBinding3.bind.
      View widgetShimmer = ViewBindings.findChildViewById(rootView, id);
      if (widgetShimmer == null) {
        break missingId;
      }
      ShimmerCardsBinding3 binding_widgetShimmer = ShimmerCardsBinding3.bind(widgetShimmer);

      // The CoordinatorLayout cast comes only here, after all twenty lookups, so a root of the
      // wrong type still runs every search before throwing ClassCastException.
      return new EventPageBinding((CoordinatorLayout) rootView, fabShow, imgBackground,
          imgChatToolbar, imgHomeToolbar, imgIconToolbar, imgMarkerLocationToolbar, imgNotifToolbar,
          imgSearchLeftIcon, binding_includedLayout, legendRecycler, legendTitle, locationToolbar,
          mapOptionRecycler, searchDisplayText, searchContainer, titleToolbar, toolbar,
          widgetContainer, widgetRecycler, binding_widgetShimmer);
    }
    // id holds whichever lookup broke out of the block; getResourceName turns it into the
    // package-qualified resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
