/*
 * Binds the fragment_e_mom_list layout, whose root is a CoordinatorLayout, to ten typed child-view
 * fields. inflate inflates the layout without attaching it, attaches it to the parent only when
 * asked, and passes the root to bind. bind finds each child by id in field order and builds the
 * binding only if every one exists; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import id.mit.ineom.m.android.R;

/**
 * Instances are created only by bind, so every public field holds a view found in the inflated
 * layout.
 */
public final class FragmentEMomListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView actionBarTitle;

  /**
   * Looked up under R.id.appbar.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout backIconContainer;

  @NonNull
  public final TextView emptyResultMessage;

  @NonNull
  public final TextView emptyResultTitle;

  @NonNull
  public final RelativeLayout errorVisualizationContainer;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabs;

  /**
   * Despite its name, this field is a ConstraintLayout; the lookup casts whatever view carries
   * R.id.toolbar to that type.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Private; bind calls it only after every lookup has succeeded, so no field is ever null.
   */
  private FragmentEMomListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView actionBarTitle, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout backIconContainer, @NonNull TextView emptyResultMessage,
      @NonNull TextView emptyResultTitle,
      @NonNull RelativeLayout errorVisualizationContainer, @NonNull LinearLayout filterContainer,
      @NonNull RecyclerView recyclerView, @NonNull TabLayout tabs,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
    this.appBar = appBar;
    this.backIconContainer = backIconContainer;
    this.emptyResultMessage = emptyResultMessage;
    this.emptyResultTitle = emptyResultTitle;
    this.errorVisualizationContainer = errorVisualizationContainer;
    this.filterContainer = filterContainer;
    this.recyclerView = recyclerView;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEMomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root; the parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_e_mom_list, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout holding all ten ids; the cast at the final return throws
   * ClassCastException if it is not.
   */
  @NonNull
  public static FragmentEMomListBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and is reported by its resource name.
    int id;
    // A break leaves this block with id set to the failed lookup, which the code after the block
    // reports.
    missingId: {
      id = R.id.action_bar_title;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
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

      id = R.id.empty_result_message;
      TextView emptyResultMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultMessage == null) {
        break missingId;
      }

      id = R.id.empty_result_title;
      TextView emptyResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultTitle == null) {
        break missingId;
      }

      id = R.id.error_visualization_container;
      RelativeLayout errorVisualizationContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorVisualizationContainer == null) {
        break missingId;
      }

      id = R.id.filter_container;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Example: if every earlier view exists but R.id.toolbar does not, id is R.id.toolbar when
      // the break runs, and the message names toolbar.
      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views.
      return new FragmentEMomListBinding((CoordinatorLayout) rootView, actionBarTitle, appBar,
          backIconContainer, emptyResultMessage, emptyResultTitle, errorVisualizationContainer,
          filterContainer, recyclerView, tabs, toolbar);
    }
    // getResourceName turns the numeric id into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
