/*
 * Holds typed references to the views of the activity_apps_home layout, so callers reach them
 * without repeated id lookups. Callers either inflate the layout through one of the inflate
 * methods or pass an existing root to bind, and both routes end in bind. bind resolves every
 * required child, wraps the layout_shimmer subtree in its own ShimmerPlaceholderBinding4, and
 * hands the results to the private constructor. All fields are final and set once there, so a
 * binding instance never changes which views it points at.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.R;

public final class AppsHomeBinding implements ViewBinding {
  /**
   * Root of the layout as bind cast it; getRoot returns it as a CoordinatorLayout so callers can
   * pass it to setContentView or add it to a container.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout backIconContainer;

  @NonNull
  public final LinearLayout bannerIndicatorContainer;

  @NonNull
  public final LinearLayout containerPageError;

  @NonNull
  public final RecyclerView datasourceRecycler;

  @NonNull
  public final MaterialCardView filterState;

  @NonNull
  public final ImageView imageView31;

  /**
   * A nested binding for the included placeholder subtree rather than a plain view, so that
   * subtree's children are reached through this object.
   */
  @NonNull
  public final ShimmerPlaceholderBinding4 layoutShimmer;

  @NonNull
  public final RecyclerView menuRecycler;

  @NonNull
  public final MaterialCardView moreState;

  @NonNull
  public final MaterialCardView refreshState;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView textPageError;

  @NonNull
  public final TextView title;

  /**
   * Private so instances only come from bind, which has already found every argument before it
   * calls this.
   */
  private AppsHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout backIconContainer, @NonNull LinearLayout bannerIndicatorContainer,
      @NonNull LinearLayout containerPageError, @NonNull RecyclerView datasourceRecycler,
      @NonNull MaterialCardView filterState, @NonNull ImageView imageView31,
      @NonNull ShimmerPlaceholderBinding4 layoutShimmer, @NonNull RecyclerView menuRecycler,
      @NonNull MaterialCardView moreState, @NonNull MaterialCardView refreshState,
      @NonNull TextView subtitle, @NonNull TextView textPageError, @NonNull TextView title) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backIconContainer = backIconContainer;
    this.bannerIndicatorContainer = bannerIndicatorContainer;
    this.containerPageError = containerPageError;
    this.datasourceRecycler = datasourceRecycler;
    this.filterState = filterState;
    this.imageView31 = imageView31;
    this.layoutShimmer = layoutShimmer;
    this.menuRecycler = menuRecycler;
    this.moreState = moreState;
    this.refreshState = refreshState;
    this.subtitle = subtitle;
    this.textPageError = textPageError;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot into a
   * container or window itself.
   */
  @NonNull
  public static AppsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here so the inflater returns the layout root
    // instead of the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_apps_home, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so both paths get the same
    // missing-view checks.
    return bind(root);
  }

  @NonNull
  public static AppsHomeBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just tried;
    // only a run in which every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back_icon_container;
      LinearLayout backIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (backIconContainer == null) {
        break missingId;
      }

      id = R.id.banner_indicator_container;
      LinearLayout bannerIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.container_page_error;
      LinearLayout containerPageError = ViewBindings.findChildViewById(rootView, id);
      if (containerPageError == null) {
        break missingId;
      }

      id = R.id.datasource_recycler;
      RecyclerView datasourceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (datasourceRecycler == null) {
        break missingId;
      }

      id = R.id.filter_state;
      MaterialCardView filterState = ViewBindings.findChildViewById(rootView, id);
      if (filterState == null) {
        break missingId;
      }

      id = R.id.imageView31;
      ImageView imageView31 = ViewBindings.findChildViewById(rootView, id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.id.layout_shimmer;
      // Fetched as a plain View because it is the root of a nested layout; the nested bind below
      // checks that layout's own children and may throw its own missing-view error before the
      // later lookups here run.
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      ShimmerPlaceholderBinding4 binding_layoutShimmer = ShimmerPlaceholderBinding4.bind(layoutShimmer);

      id = R.id.menu_recycler;
      RecyclerView menuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (menuRecycler == null) {
        break missingId;
      }

      id = R.id.more_state;
      MaterialCardView moreState = ViewBindings.findChildViewById(rootView, id);
      if (moreState == null) {
        break missingId;
      }

      id = R.id.refresh_state;
      MaterialCardView refreshState = ViewBindings.findChildViewById(rootView, id);
      if (refreshState == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text_page_error;
      TextView textPageError = ViewBindings.findChildViewById(rootView, id);
      if (textPageError == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type fails here
      // with a ClassCastException even after all lookups passed.
      return new AppsHomeBinding((CoordinatorLayout) rootView, appBar, backIconContainer,
          bannerIndicatorContainer, containerPageError, datasourceRecycler, filterState, imageView31,
          binding_layoutShimmer, menuRecycler, moreState, refreshState, subtitle, textPageError,
          title);
    }
    // Example: if filter_state is absent, the five earlier lookups succeed, id is
    // R.id.filter_state at the break, and getResourceName turns it into its full
    // package:id/filter_state name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
