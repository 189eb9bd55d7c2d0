/*
 * Wraps a view tree inflated from LayoutIds.dialog_filterable_list, whose root is a
 * ConstraintLayout, and exposes four required descendants as final fields, one of them as a nested
 * FilterSearchBinding. inflate creates the tree and hands it to bind. bind looks up each id in a
 * fixed order and either builds the instance through the private constructor or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterableListDialogBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final Button buttonActionConfirm;

  public final FrameLayout containerActionButton;

  /**
   * Holds the result of FilterSearchBinding.bind for the container_search view, not that view
   * itself.
   */
  public final FilterSearchBinding containerSearch;

  public final FrameLayout containerView;

  private FilterableListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonActionConfirm, @NonNull FrameLayout containerActionButton,
      @NonNull FilterSearchBinding containerSearch, @NonNull FrameLayout containerView) {
    this.rootView = rootView;
    this.buttonActionConfirm = buttonActionConfirm;
    this.containerActionButton = containerActionButton;
    this.containerSearch = containerSearch;
    this.containerView = containerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterableListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, while a non-null
    // parent still supplies layout parameters; attaching by hand afterwards keeps bind working on
    // the inflated root either way.
    View root = inflater.inflate(LayoutIds.dialog_filterable_list, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("deprecation")
  public static FilterableListDialogBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name
    int id;
    // The first null lookup breaks out of this block and skips every later lookup. Lookups run in
    // alphabetical order of the field names, so if both container_search and container_view are
    // absent, the error names container_search.
    missingId: {
      id = ResourceIds.button_actionConfirm;
      // findChildViewById searches only below rootView, so the root's own id never matches; a view
      // found under this id but of another class throws ClassCastException here, not the
      // missing-view exception.
      Button buttonActionConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonActionConfirm == null) {
        break missingId;
      }

      id = ResourceIds.container_actionButton;
      FrameLayout containerActionButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerActionButton == null) {
        break missingId;
      }

      id = ResourceIds.container_search;
      View containerSearch = ViewBindings.findChildViewById(rootView, id);
      if (containerSearch == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives null.
      FilterSearchBinding binding_containerSearch = FilterSearchBinding.bind(containerSearch);

      id = ResourceIds.container_view;
      FrameLayout containerView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root fails here even when
      // all four children were found.
      return new FilterableListDialogBinding((ConstraintLayout) rootView, buttonActionConfirm,
          containerActionButton, binding_containerSearch, containerView);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
