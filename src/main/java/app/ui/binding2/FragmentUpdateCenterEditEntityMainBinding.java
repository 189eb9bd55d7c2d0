package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.mobile.android.ui.common.flowui.FlowSearchView;

/**
 * Binds the update center's main page (fragment_update_center_edit_entity_main): the search field,
 * the tab strip and the pager under it.
 */
public final class FragmentUpdateCenterEditEntityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FlowSearchView search;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentUpdateCenterEditEntityMainBinding(@NonNull FrameLayout rootView,
      @NonNull FlowSearchView search, @NonNull TabLayout tablayout, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.search = search;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateCenterEditEntityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.search;
      FlowSearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      id = ViewIds.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }
      id = ViewIds.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }
      return new FragmentUpdateCenterEditEntityMainBinding((FrameLayout) rootView, search, tablayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
