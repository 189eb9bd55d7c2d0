/*
 * Binds a list layout whose root is a FrameLayout holding a RecyclerView and two empty-state
 * containers. Each container is wrapped in its own EmptyActionBinding. Only bind is offered, so
 * callers must pass a view that has already been inflated. bind fails with the resource name of
 * the first missing child.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.EmptyActionBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.ViewIds;

public final class EmptyStateListBinding implements ViewBinding {
  private final FrameLayout root;

  /**
   * A nested binding over the container_empty child, built by EmptyActionBinding.bind before this
   * object exists.
   */
  @NonNull
  public final EmptyActionBinding containerEmpty;

  @NonNull
  public final EmptyActionBinding containerSearchEmpty;

  @NonNull
  public final RecyclerView recyclerview;

  private EmptyStateListBinding(@NonNull FrameLayout root,
      @NonNull EmptyActionBinding containerEmpty,
      @NonNull EmptyActionBinding containerSearchEmpty, @NonNull RecyclerView recyclerview) {
    this.root = root;
    this.containerEmpty = containerEmpty;
    this.containerSearchEmpty = containerSearchEmpty;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * With no inflate method, the caller owns the inflating and attaching of rootView.
   */
  @NonNull
  public static EmptyStateListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.container_empty;
      View containerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (containerEmpty == null) {
        break missingId;
      }
      // The first nested bind runs before container_search_empty is looked up. An error from it
      // therefore stops the method before the remaining children are checked.
      EmptyActionBinding containerEmptyBinding = EmptyActionBinding.bind(containerEmpty);

      id = ViewIds.container_search_empty;
      View containerSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (containerSearchEmpty == null) {
        break missingId;
      }
      EmptyActionBinding containerSearchEmptyBinding = EmptyActionBinding.bind(containerSearchEmpty);

      id = ViewIds.recyclerview;
      RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root is cast to FrameLayout last, after both nested bindings and the RecyclerView are
      // in hand.
      return new EmptyStateListBinding((FrameLayout) rootView, containerEmptyBinding,
          containerSearchEmptyBinding, recyclerview);
    }
    // Reached only through a break, where id still names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
