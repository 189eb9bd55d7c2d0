/*
 * Binds the to-do fragment layout, rooted at a CoordinatorLayout, to four views: a plain View, a
 * TabLayout, a TextView and a ViewPager2. inflate creates the tree and hands it to bind. bind
 * resolves the ids in order and builds the instance only when all four exist. Two field names
 * differ from their ids: tabLayout is found under tabs, and viewPager2 under view_pager.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class FragmentTodoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View draggableIndicator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textEditFavorite;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentTodoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View draggableIndicator, @NonNull TabLayout tabLayout,
      @NonNull TextView textEditFavorite, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.draggableIndicator = draggableIndicator;
    this.tabLayout = tabLayout;
    this.textEditFavorite = textEditFavorite;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately keeps the returned view as the inflated root rather than the parent,
    // which bind requires.
    View root = inflater.inflate(LayoutIds.fragment_todo, parent, false);
    // A null parent with a true flag throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = ViewIds.draggable_indicator;
      View draggableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (draggableIndicator == null) {
        break missingId;
      }

      id = ViewIds.tabs;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.text_edit_favorite;
      TextView textEditFavorite = ViewBindings.findChildViewById(rootView, id);
      if (textEditFavorite == null) {
        break missingId;
      }

      // The approval-center binding uses the same id for a ViewPager. Here the found view must be
      // a ViewPager2, or the generic assignment throws ClassCastException.
      id = ViewIds.view_pager;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new FragmentTodoBinding((CoordinatorLayout) rootView, draggableIndicator, tabLayout,
          textEditFavorite, viewPager2);
    }
    // A missing text_edit_favorite, for instance, gives a message ending in
    // package:id/text_edit_favorite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
