/*
 * Holds typed references to the views of the maps screen layout: a CoordinatorLayout root, a
 * bottom sheet with a drag indicator, two RecyclerViews, search and title texts, card buttons and
 * two floating action buttons. inflate produces the root view and hands it to bind. bind resolves
 * each child ID in a fixed order inside one labelled block and builds the binding only when every
 * lookup succeeds. The first ID with no matching view ends the search and is reported in a
 * NullPointerException that carries its resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class GeneralPurposeMapsBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final RelativeLayout bottomSheetLayout;

  public final ImageView btnScanBarcode;

  public final CardView buttonShow;

  public final TextView buttonShowText;

  public final CardView cardView16;

  public final CardView dashboardButton;

  public final View draggableIndicator;

  public final FloatingActionButton fabOrientation;

  public final FloatingActionButton fabShow;

  public final ImageView imageView30;

  /**
   * Refers to the same object as rootView and getRoot(), because bind assigns the root itself
   * here. It therefore has no lookup and no missing-view check of its own.
   */
  public final CoordinatorLayout mapContainer;

  public final RecyclerView mapOptionRecycler;

  public final RecyclerView mapsInfoRecycler;

  public final TextView searcDisplayText;

  public final MaterialCardView searchContainer;

  public final TextView subtitle;

  public final TextView title;

  /**
   * The constructor is private, so instances come only from bind, after every required view has
   * been found non-null.
   */
  private GeneralPurposeMapsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout bottomSheetLayout, @NonNull ImageView btnScanBarcode,
      @NonNull CardView buttonShow, @NonNull TextView buttonShowText, @NonNull CardView cardView16,
      @NonNull CardView dashboardButton, @NonNull View draggableIndicator,
      @NonNull FloatingActionButton fabOrientation, @NonNull FloatingActionButton fabShow,
      @NonNull ImageView imageView30, @NonNull CoordinatorLayout mapContainer,
      @NonNull RecyclerView mapOptionRecycler, @NonNull RecyclerView mapsInfoRecycler,
      @NonNull TextView searcDisplayText, @NonNull MaterialCardView searchContainer,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnScanBarcode = btnScanBarcode;
    this.buttonShow = buttonShow;
    this.buttonShowText = buttonShowText;
    this.cardView16 = cardView16;
    this.dashboardButton = dashboardButton;
    this.draggableIndicator = draggableIndicator;
    this.fabOrientation = fabOrientation;
    this.fabShow = fabShow;
    this.imageView30 = imageView30;
    this.mapContainer = mapContainer;
    this.mapOptionRecycler = mapOptionRecycler;
    this.mapsInfoRecycler = mapsInfoRecycler;
    this.searcDisplayText = searcDisplayText;
    this.searchContainer = searchContainer;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralPurposeMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout parameters declared on the XML root are not resolved
    // against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralPurposeMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is this layout's CoordinatorLayout root. When
    // attachToParent is true, the next lines add the root to the parent themselves.
    View root = inflater.inflate(LayoutIds.activity_general_purpose_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralPurposeMapsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the failing ID, which skips the
    // constructor call and runs the error code after the block.
    missingId: {
      id = ViewIds.bottom_sheet_layout;
      // The lookup's generic return type is cast at this assignment, so a view of a different
      // class under this ID throws ClassCastException rather than the missing-view error.
      RelativeLayout bottomSheetLayout =
        ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = ViewIds.btn_scan_barcode;
      ImageView btnScanBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanBarcode == null) {
        break missingId;
      }

      id = ViewIds.button_show;
      CardView buttonShow = ViewBindings.findChildViewById(rootView, id);
      if (buttonShow == null) {
        break missingId;
      }

      id = ViewIds.button_show_text;
      TextView buttonShowText = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowText == null) {
        break missingId;
      }

      id = ViewIds.cardView16;
      CardView cardView16 = ViewBindings.findChildViewById(rootView, id);
      if (cardView16 == null) {
        break missingId;
      }

      id = ViewIds.dashboard_button;
      CardView dashboardButton = ViewBindings.findChildViewById(rootView, id);
      if (dashboardButton == null) {
        break missingId;
      }

      id = ViewIds.draggable_indicator;
      // Typed as plain View, so any widget with this ID passes. Only a null result fails.
      View draggableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (draggableIndicator == null) {
        break missingId;
      }

      id = ViewIds.fab_orientation;
      FloatingActionButton fabOrientation = ViewBindings.findChildViewById(rootView, id);
      if (fabOrientation == null) {
        break missingId;
      }

      id = ViewIds.fab_show;
      FloatingActionButton fabShow = ViewBindings.findChildViewById(rootView, id);
      if (fabShow == null) {
        break missingId;
      }

      id = ViewIds.imageView30;
      ImageView imageView30 = ViewBindings.findChildViewById(rootView, id);
      if (imageView30 == null) {
        break missingId;
      }

      // The root view itself serves as the map container.
      CoordinatorLayout mapContainer = (CoordinatorLayout) rootView;

      // By this point the root has already been cast to CoordinatorLayout for mapContainer. A root
      // of another type throws ClassCastException there, before the remaining lookups run.
      id = ViewIds.map_option_recycler;
      RecyclerView mapOptionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mapOptionRecycler == null) {
        break missingId;
      }

      id = ViewIds.maps_info_recycler;
      RecyclerView mapsInfoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mapsInfoRecycler == null) {
        break missingId;
      }

      id = ViewIds.searc_display_text;
      TextView searcDisplayText = ViewBindings.findChildViewById(rootView, id);
      if (searcDisplayText == null) {
        break missingId;
      }

      id = ViewIds.search_container;
      MaterialCardView searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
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

      // The root is passed twice, once as the binding root and once as mapContainer, so both
      // fields point at one view.
      return new GeneralPurposeMapsBinding((CoordinatorLayout) rootView, bottomSheetLayout,
          btnScanBarcode, buttonShow, buttonShowText, cardView16, dashboardButton, draggableIndicator,
          fabOrientation, fabShow, imageView30, mapContainer, mapOptionRecycler, mapsInfoRecycler, searcDisplayText, searchContainer, subtitle, title);
    }
    // id is the first ID in check order that had no view. For example, if both button_show and
    // title are missing, the message names button_show because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
