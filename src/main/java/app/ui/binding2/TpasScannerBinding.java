/*
 * Binds the activity_tpas_scanner layout under a CoordinatorLayout root to sixteen typed fields.
 * These include a DecoratedBarcodeView from the journeyapps barcode scanner library, a
 * FragmentContainerView, an AppBarLayout and a ConstraintLayout with id toolbar. inflate creates
 * the tree detached and hands its root to bind, which resolves the sixteen ids in a fixed order.
 * The constructor runs only when every lookup succeeds. The first missing id ends the search with
 * a NullPointerException carrying its resource name.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import id.mit.ineom.m.android.R;

/**
 * Represents the layout binding for the TPAS barcode scanner screen.
 * This binding class holds references to the views
 * within the `activity_tpas_scanner.xml` layout file.
 */
public final class TpasScannerBinding implements ViewBinding {
  /**
   * Private root, handed out through getRoot. bind casts the view it is given to
   * CoordinatorLayout, so a layout whose root is another type fails there.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as plain View, so whatever class the view with id app_icon_container has is accepted
   * without a narrowing cast.
   */
  @NonNull
  public final View appIconContainer;

  @NonNull
  public final TextView appInitial;

  /**
   * Looked up under R.id.appbar even though the field is spelled appBar; the field name does not
   * follow the id's spelling.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout backIconContainer;

  /**
   * bind only looks this view up and stores the reference; nothing in this class starts or
   * configures it.
   */
  @NonNull
  public final DecoratedBarcodeView barcodeView;

  @NonNull
  public final CardView closeIconContainer;

  @NonNull
  public final LinearLayout filterIconContainer;

  @NonNull
  public final CardView flashContainer;

  @NonNull
  public final ImageView iconFlash;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final LinearLayout searchIconContainer;

  @NonNull
  public final LinearLayout sortIconContainer;

  @NonNull
  public final TextView textFlash;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Several neighbouring parameters share a type, such as the LinearLayouts and the TextViews, so
   * a call that swaps two of them still compiles. bind is the only caller and passes them in
   * declaration order.
   */
  private TpasScannerBinding(@NonNull CoordinatorLayout rootView, @NonNull View appIconContainer,
      @NonNull TextView appInitial, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout backIconContainer, @NonNull DecoratedBarcodeView barcodeView,
      @NonNull CardView closeIconContainer, @NonNull LinearLayout filterIconContainer,
      @NonNull CardView flashContainer, @NonNull ImageView iconFlash,
      @NonNull FragmentContainerView navHostFragment,
      @NonNull LinearLayout searchIconContainer, @NonNull LinearLayout sortIconContainer,
      @NonNull TextView textFlash, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarSubtitle, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appIconContainer = appIconContainer;
    this.appInitial = appInitial;
    this.appBar = appBar;
    this.backIconContainer = backIconContainer;
    this.barcodeView = barcodeView;
    this.closeIconContainer = closeIconContainer;
    this.filterIconContainer = filterIconContainer;
    this.flashContainer = flashContainer;
    this.iconFlash = iconFlash;
    this.navHostFragment = navHostFragment;
    this.searchIconContainer = searchIconContainer;
    this.sortIconContainer = sortIconContainer;
    this.textFlash = textFlash;
    this.toolbar = toolbar;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TpasScannerBinding bind(@NonNull View view) {
    int id;
    // Sixteen checks follow, each breaking out on null. With barcode_view missing, for example,
    // the four views before it are found, id is R.id.barcode_view when the block ends, and the
    // eleven after it are never searched.
    missingId: {
      id = R.id.app_icon_container;
      View appIconContainer = ViewBindings.findChildViewById(view, id);
      if (appIconContainer == null) {
        break missingId;
      }

      id = R.id.app_initial;
      TextView appInitial = ViewBindings.findChildViewById(view, id);
      if (appInitial == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(view, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back_icon_container;
      LinearLayout backIconContainer = ViewBindings.findChildViewById(view, id);
      if (backIconContainer == null) {
        break missingId;
      }

      id = R.id.barcode_view;
      // The generic result of findChildViewById is cast to DecoratedBarcodeView on assignment. A
      // view of another class with this id therefore throws ClassCastException instead of being
      // treated as missing.
      DecoratedBarcodeView barcodeView = ViewBindings.findChildViewById(view, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.close_icon_container;
      CardView closeIconContainer = ViewBindings.findChildViewById(view, id);
      if (closeIconContainer == null) {
        break missingId;
      }

      id = R.id.filter_icon_container;
      LinearLayout filterIconContainer = ViewBindings.findChildViewById(view, id);
      if (filterIconContainer == null) {
        break missingId;
      }

      id = R.id.flash_container;
      CardView flashContainer = ViewBindings.findChildViewById(view, id);
      if (flashContainer == null) {
        break missingId;
      }

      id = R.id.icon_flash;
      ImageView iconFlash = ViewBindings.findChildViewById(view, id);
      if (iconFlash == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(view, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.search_icon_container;
      LinearLayout searchIconContainer = ViewBindings.findChildViewById(view, id);
      if (searchIconContainer == null) {
        break missingId;
      }

      id = R.id.sort_icon_container;
      LinearLayout sortIconContainer = ViewBindings.findChildViewById(view, id);
      if (sortIconContainer == null) {
        break missingId;
      }

      id = R.id.text_flash;
      TextView textFlash = ViewBindings.findChildViewById(view, id);
      if (textFlash == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle;
      TextView toolbarSubtitle = ViewBindings.findChildViewById(view, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(view, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new TpasScannerBinding((CoordinatorLayout) view, appIconContainer, appInitial,
          appBar, backIconContainer, barcodeView, closeIconContainer, filterIconContainer,
          flashContainer, iconFlash, navHostFragment, searchIconContainer, sortIconContainer,
          textFlash, toolbar, toolbarSubtitle, toolbarTitle
      );
    }
    // Reached only through a break. getResourceName converts the int id into its resource name,
    // and throws Resources.NotFoundException itself if it cannot.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TpasScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout attributes are dropped and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TpasScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root rather than parent. The
    // root is added to parent below only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_tpas_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
