/*
 * Binds the R.layout.activity_t_power tree, rooted in a CoordinatorLayout, to twenty-six typed
 * fields. These cover header text and icon containers, an AppBarLayout, a TabLayout with a
 * ViewPager2, and a group of page-navigation containers and images. The inflate overloads create
 * the tree and pass it to bind, and the one-argument form uses no parent and never attaches. bind
 * fetches every child by ID in alphabetical order of ID name and returns a binding only when all
 * twenty-six exist. Otherwise it throws a NullPointerException carrying the resource name of the
 * first absent ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import id.mit.ineom.m.android.R;

/**
 * The root is private and reached through getRoot, which is typed as CoordinatorLayout so callers
 * need no cast.
 */
public final class PagedTabsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  /**
   * Held as a plain View, so the layout may put any view type under this ID.
   */
  @NonNull
  public final View appIconContainer;

  @NonNull
  public final TextView appInitial;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appSubtitle;

  /**
   * Filled from R.id.appbar.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout backIconContainer;

  @NonNull
  public final RelativeLayout currentPageContainer;

  @NonNull
  public final LinearLayout filterIconContainer;

  /**
   * The first, prev, next and last slots each have a RelativeLayout, a LinearLayout and an
   * ImageView field, and bind needs all twelve of these views to be present.
   */
  @NonNull
  public final RelativeLayout firstPageContainer;

  @NonNull
  public final LinearLayout firstPageIcon;

  @NonNull
  public final ImageView firstPageImage;

  @NonNull
  public final RelativeLayout lastPageContainer;

  @NonNull
  public final LinearLayout lastPageIcon;

  @NonNull
  public final ImageView lastPageImage;

  @NonNull
  public final LinearLayout nextIcon;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final RelativeLayout nextPageContainer;

  @NonNull
  public final TextView pageInformation;

  @NonNull
  public final TextView pageLabel;

  @NonNull
  public final CardView paginationContainer;

  @NonNull
  public final LinearLayout prevIcon;

  @NonNull
  public final ImageView prevImage;

  @NonNull
  public final RelativeLayout prevPageContainer;

  @NonNull
  public final LinearLayout refreshIconContainer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private PagedTabsBinding(@NonNull CoordinatorLayout root, @NonNull View appIconContainer,
      @NonNull TextView appInitial, @NonNull TextView appName, @NonNull TextView appSubtitle,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout backIconContainer,
      @NonNull RelativeLayout currentPageContainer, @NonNull LinearLayout filterIconContainer,
      @NonNull RelativeLayout firstPageContainer, @NonNull LinearLayout firstPageIcon,
      @NonNull ImageView firstPageImage, @NonNull RelativeLayout lastPageContainer,
      @NonNull LinearLayout lastPageIcon, @NonNull ImageView lastPageImage,
      @NonNull LinearLayout nextIcon, @NonNull ImageView nextImage,
      @NonNull RelativeLayout nextPageContainer, @NonNull TextView pageInformation,
      @NonNull TextView pageLabel, @NonNull CardView paginationContainer,
      @NonNull LinearLayout prevIcon, @NonNull ImageView prevImage,
      @NonNull RelativeLayout prevPageContainer, @NonNull LinearLayout refreshIconContainer,
      @NonNull TabLayout tabs, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.appIconContainer = appIconContainer;
    this.appInitial = appInitial;
    this.appName = appName;
    this.appSubtitle = appSubtitle;
    this.appBar = appBar;
    this.backIconContainer = backIconContainer;
    this.currentPageContainer = currentPageContainer;
    this.filterIconContainer = filterIconContainer;
    this.firstPageContainer = firstPageContainer;
    this.firstPageIcon = firstPageIcon;
    this.firstPageImage = firstPageImage;
    this.lastPageContainer = lastPageContainer;
    this.lastPageIcon = lastPageIcon;
    this.lastPageImage = lastPageImage;
    this.nextIcon = nextIcon;
    this.nextImage = nextImage;
    this.nextPageContainer = nextPageContainer;
    this.pageInformation = pageInformation;
    this.pageLabel = pageLabel;
    this.paginationContainer = paginationContainer;
    this.prevIcon = prevIcon;
    this.prevImage = prevImage;
    this.prevPageContainer = prevPageContainer;
    this.refreshIconContainer = refreshIconContainer;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static PagedTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, the only combination in which a null parent
    // is accepted.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagedTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here, so inflate returns the layout
    // root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_t_power, parent, false);
    // Attaching dereferences parent, so callers passing true must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagedTabsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call. id is assigned
    // before each lookup so it always holds the ID being checked.
    missingId: {
      id = R.id.app_icon_container;
      View appIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (appIconContainer == null) {
        break missingId;
      }

      id = R.id.app_initial;
      // The view's type is taken from the declared variable type. If the view under an ID has
      // another type, the assignment throws ClassCastException instead of breaking to the error
      // path.
      TextView appInitial = ViewBindings.findChildViewById(rootView, id);
      if (appInitial == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_subtitle;
      TextView appSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (appSubtitle == null) {
        break missingId;
      }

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

      id = R.id.current_page_container;
      RelativeLayout currentPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentPageContainer == null) {
        break missingId;
      }

      id = R.id.filter_icon_container;
      LinearLayout filterIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterIconContainer == null) {
        break missingId;
      }

      // Lookups follow alphabetical ID order, so when several IDs are absent, the reported one is
      // the earliest name. With first_page_icon and prev_image both missing, first_page_icon is
      // reported.
      id = R.id.first_page_container;
      RelativeLayout firstPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstPageContainer == null) {
        break missingId;
      }

      id = R.id.first_page_icon;
      LinearLayout firstPageIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstPageIcon == null) {
        break missingId;
      }

      id = R.id.first_page_image;
      ImageView firstPageImage = ViewBindings.findChildViewById(rootView, id);
      if (firstPageImage == null) {
        break missingId;
      }

      id = R.id.last_page_container;
      RelativeLayout lastPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastPageContainer == null) {
        break missingId;
      }

      id = R.id.last_page_icon;
      LinearLayout lastPageIcon = ViewBindings.findChildViewById(rootView, id);
      if (lastPageIcon == null) {
        break missingId;
      }

      id = R.id.last_page_image;
      ImageView lastPageImage = ViewBindings.findChildViewById(rootView, id);
      if (lastPageImage == null) {
        break missingId;
      }

      id = R.id.next_icon;
      LinearLayout nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.next_image;
      ImageView nextImage = ViewBindings.findChildViewById(rootView, id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.next_page_container;
      RelativeLayout nextPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextPageContainer == null) {
        break missingId;
      }

      id = R.id.page_information;
      TextView pageInformation = ViewBindings.findChildViewById(rootView, id);
      if (pageInformation == null) {
        break missingId;
      }

      id = R.id.page_label;
      TextView pageLabel = ViewBindings.findChildViewById(rootView, id);
      if (pageLabel == null) {
        break missingId;
      }

      id = R.id.pagination_container;
      CardView paginationContainer = ViewBindings.findChildViewById(rootView, id);
      if (paginationContainer == null) {
        break missingId;
      }

      id = R.id.prev_icon;
      LinearLayout prevIcon = ViewBindings.findChildViewById(rootView, id);
      if (prevIcon == null) {
        break missingId;
      }

      id = R.id.prev_image;
      ImageView prevImage = ViewBindings.findChildViewById(rootView, id);
      if (prevImage == null) {
        break missingId;
      }

      id = R.id.prev_page_container;
      RelativeLayout prevPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (prevPageContainer == null) {
        break missingId;
      }

      id = R.id.refresh_icon_container;
      LinearLayout refreshIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (refreshIconContainer == null) {
        break missingId;
      }

      // The last two lookups run only after the other twenty-four have all been found.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CoordinatorLayout, even when all
      // children were found.
      return new PagedTabsBinding((CoordinatorLayout) rootView, appIconContainer, appInitial,
          appName, appSubtitle, appBar, backIconContainer, currentPageContainer, filterIconContainer,
          firstPageContainer, firstPageIcon, firstPageImage, lastPageContainer, lastPageIcon,
          lastPageImage, nextIcon, nextImage, nextPageContainer, pageInformation, pageLabel,
          paginationContainer, prevIcon, prevImage, prevPageContainer, refreshIconContainer, tabs,
          viewPager);
    }
    // getResourceName turns the numeric id into a package:type/entry string. If only view_pager is
    // missing, the other twenty-five lookups pass and the message ends with id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
