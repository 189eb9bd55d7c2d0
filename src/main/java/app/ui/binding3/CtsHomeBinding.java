/*
 * Gives typed access to the views of the activity_cts_home layout, whose root is a LinearLayout.
 * An instance comes either from one of the inflate methods, which inflate the layout and pass its
 * root on to bind, or from calling bind directly on a view already built from this layout. bind
 * looks up sixteen views by id in a fixed order and stops at the first one that is absent,
 * throwing an exception that names that id. As a result, a returned instance always has every
 * field set. Three of the found views are passed to other binding classes, and the field stores
 * the binding those classes return.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

/**
 * Kontrak akses view untuk {@code res/layout/activity_cts_home.xml}.
 *
 * <p>Field berikut dipetakan ke identitas view:
 * <ul>
 *     <li>{@link #cardRefresh} menunjuk ke <code>@+id/card_cts_refresh</code> (<code>androidx.cardview.widget.CardView</code>).</li>
 *     <li>{@link #cardSearch} menunjuk ke <code>@+id/card_cts_search</code> (<code>androidx.cardview.widget.CardView</code>).</li>
 *     <li>{@link #logoContainer} menunjuk ke <code>@+id/container_app_logo</code> (<code>android.widget.FrameLayout</code>).</li>
 *     <li>{@link #errorContainer} menunjuk ke <code>@+id/container_error</code> (<code>RetryErrorBinding</code>).</li>
 *     <li>{@link #shimmerContainer} menunjuk ke <code>@+id/container_shimmer</code> (<code>android.widget.LinearLayout</code>).</li>
 *     <li>{@link #successContainer} menunjuk ke <code>@+id/container_success</code> (<code>android.widget.LinearLayout</code>).</li>
 *     <li>{@link #menuContainer} menunjuk ke <code>@+id/featured_menuContainer</code> (<code>android.widget.RelativeLayout</code>).</li>
 *     <li>{@link #menuLabel} menunjuk ke <code>@+id/featured_menuLabel</code> (<code>android.widget.TextView</code>).</li>
 *     <li>{@link #menuShimmer} menunjuk ke <code>@+id/featured_menuShimmer</code> (<code>MenuShimmerBinding</code>).</li>
 *     <li>{@link #header} menunjuk ke <code>@+id/header</code> (<code>android.widget.FrameLayout</code>).</li>
 *     <li>{@link #searchImage} menunjuk ke <code>@+id/image_search</code> (<code>androidx.appcompat.widget.AppCompatImageView</code>).</li>
 *     <li>{@link #recentMenuContainer} menunjuk ke <code>@+id/linearlayout_recentMenu</code> (<code>android.widget.LinearLayout</code>).</li>
 *     <li>{@link #recentMenuShimmer} menunjuk ke <code>@+id/recent_menuShimmer</code> (<code>LoadingShimmerBinding</code>).</li>
 *     <li>{@link #mainMenuRecycler} menunjuk ke <code>@+id/recycler_mainMenu</code> (<code>androidx.recyclerview.widget.RecyclerView</code>).</li>
 *     <li>{@link #recentMenuRecycler} menunjuk ke <code>@+id/recycler_recentMenu</code> (<code>androidx.recyclerview.widget.RecyclerView</code>).</li>
 *     <li>{@link #homeScroll} menunjuk ke <code>@+id/scrollView_home</code> (<code>androidx.core.widget.NestedScrollView</code>).</li>
 * </ul>
 */
public final class CtsHomeBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so a root of any other type fails there with
   * a ClassCastException after all lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardRefresh;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final FrameLayout logoContainer;

  /**
   * Holds the result of RetryErrorBinding.bind on the container_error view, not the raw view.
   */
  @NonNull
  public final RetryErrorBinding errorContainer;

  @NonNull
  public final LinearLayout shimmerContainer;

  @NonNull
  public final LinearLayout successContainer;

  @NonNull
  public final RelativeLayout menuContainer;

  @NonNull
  public final TextView menuLabel;

  /**
   * Holds the result of MenuShimmerBinding.bind on the featured_menuShimmer view, not the raw
   * view.
   */
  @NonNull
  public final MenuShimmerBinding menuShimmer;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final AppCompatImageView searchImage;

  @NonNull
  public final LinearLayout recentMenuContainer;

  /**
   * Holds the result of LoadingShimmerBinding.bind on the recent_menuShimmer view, not the raw
   * view.
   */
  @NonNull
  public final LoadingShimmerBinding recentMenuShimmer;

  @NonNull
  public final RecyclerView mainMenuRecycler;

  @NonNull
  public final RecyclerView recentMenuRecycler;

  @NonNull
  public final NestedScrollView homeScroll;

  private CtsHomeBinding(@NonNull LinearLayout rootView, @NonNull CardView cardRefresh,
      @NonNull CardView cardSearch, @NonNull FrameLayout logoContainer,
      @NonNull RetryErrorBinding errorContainer, @NonNull LinearLayout shimmerContainer,
      @NonNull LinearLayout successContainer, @NonNull RelativeLayout menuContainer,
      @NonNull TextView menuLabel, @NonNull MenuShimmerBinding menuShimmer,
      @NonNull FrameLayout header, @NonNull AppCompatImageView searchImage,
      @NonNull LinearLayout recentMenuContainer, @NonNull LoadingShimmerBinding recentMenuShimmer,
      @NonNull RecyclerView mainMenuRecycler, @NonNull RecyclerView recentMenuRecycler,
      @NonNull NestedScrollView homeScroll) {
    this.rootView = rootView;
    this.cardRefresh = cardRefresh;
    this.cardSearch = cardSearch;
    this.logoContainer = logoContainer;
    this.errorContainer = errorContainer;
    this.shimmerContainer = shimmerContainer;
    this.successContainer = successContainer;
    this.menuContainer = menuContainer;
    this.menuLabel = menuLabel;
    this.menuShimmer = menuShimmer;
    this.header = header;
    this.searchImage = searchImage;
    this.recentMenuContainer = recentMenuContainer;
    this.recentMenuShimmer = recentMenuShimmer;
    this.mainMenuRecycler = mainMenuRecycler;
    this.recentMenuRecycler = recentMenuRecycler;
    this.homeScroll = homeScroll;
  }

  /**
   * Mengembalikan root layout tempat binding ini menjaga referensi view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build the root's layout params from, and
   * nothing is attached.
   */
  @NonNull
  public static CtsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CtsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false, and attaching happens by hand below. Passing parent still
    // lets the inflater build the root's layout params. This keeps the returned view the layout
    // root itself; inflating with attach set to true would return the parent, which bind cannot
    // use.
    View root = inflater.inflate(LayoutIds.activity_cts_home, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its id in id before searching, so a break out of the labelled block leaves id
   * holding the view that was not found.
   */
  @NonNull
  public static CtsHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.card_cts_refresh;
      // findChildViewById searches rootView's children; null means the layout has no view with
      // this id.
      CardView cardRefresh = ViewBindings.findChildViewById(rootView, id);
      if (cardRefresh == null) {
        break missingId;
      }

      id = ResourceIds.card_cts_search;
      CardView cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = ResourceIds.container_app_logo;
      FrameLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = ResourceIds.container_error;
      View errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }
      // The nested binding is created only after the null check, so it is never handed a null
      // view.
      RetryErrorBinding errorContainerBinding = RetryErrorBinding.bind(errorContainer);

      id = ResourceIds.container_shimmer;
      LinearLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = ResourceIds.container_success;
      LinearLayout successContainer = ViewBindings.findChildViewById(rootView, id);
      if (successContainer == null) {
        break missingId;
      }

      id = ResourceIds.featured_menuContainer;
      RelativeLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = ResourceIds.featured_menuLabel;
      TextView menuLabel = ViewBindings.findChildViewById(rootView, id);
      if (menuLabel == null) {
        break missingId;
      }

      id = ResourceIds.featured_menuShimmer;
      View menuShimmer = ViewBindings.findChildViewById(rootView, id);
      if (menuShimmer == null) {
        break missingId;
      }
      MenuShimmerBinding menuShimmerBinding = MenuShimmerBinding.bind(menuShimmer);

      id = ResourceIds.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ResourceIds.image_search;
      AppCompatImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = ResourceIds.linearlayout_recentMenu;
      LinearLayout recentMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentMenuContainer == null) {
        break missingId;
      }

      id = ResourceIds.recent_menuShimmer;
      View recentMenuShimmer = ViewBindings.findChildViewById(rootView, id);
      if (recentMenuShimmer == null) {
        break missingId;
      }
      LoadingShimmerBinding recentMenuShimmerBinding = LoadingShimmerBinding.bind(recentMenuShimmer);

      id = ResourceIds.recycler_mainMenu;
      RecyclerView mainMenuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuRecycler == null) {
        break missingId;
      }

      id = ResourceIds.recycler_recentMenu;
      RecyclerView recentMenuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recentMenuRecycler == null) {
        break missingId;
      }

      id = ResourceIds.scrollView_home;
      NestedScrollView homeScroll = ViewBindings.findChildViewById(rootView, id);
      if (homeScroll == null) {
        break missingId;
      }

      return new CtsHomeBinding((LinearLayout) rootView, cardRefresh, cardSearch, logoContainer,
          errorContainerBinding, shimmerContainer, successContainer, menuContainer, menuLabel,
          menuShimmerBinding, header, searchImage, recentMenuContainer, recentMenuShimmerBinding,
          mainMenuRecycler, recentMenuRecycler, homeScroll);
    }
    // Reached only through a break. For example, if every view up to recycler_mainMenu is found
    // but recycler_recentMenu is not, id still holds ResourceIds.recycler_recentMenu. The message
    // then names it in the form package:id/recycler_recentMenu. The local String can share the
    // label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so code
    // that handles a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
