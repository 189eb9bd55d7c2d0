/*
 * Binds the views of a form screen rooted in a RelativeLayout: a toolbar, a scrolling fields
 * container, a bottom button area, and three state panels for empty, failed and loading content.
 * Each state panel is wrapped in its own nested binding. Only bind is offered, so the caller must
 * already hold an inflated view with this structure and pass its root. bind resolves the seven
 * children in order, binds the three state subtrees through EmptyStateBinding, ErrorStateBinding
 * and ShimmerFrameDualBinding, and passes everything to the private constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.EmptyStateBinding;
import app.ui.binding.ErrorStateBinding;

import id.mit.ineom.m.android.R;

public final class FormScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout containerButtonBottom;

  /**
   * A nested binding whose own bind ran inside this class's bind, so the empty panel's children
   * are reached through it.
   */
  @NonNull
  public final EmptyStateBinding containerEmpty;

  @NonNull
  public final ErrorStateBinding containerFailed;

  @NonNull
  public final LinearLayout containerFields;

  @NonNull
  public final ShimmerFrameDualBinding containerLoading;

  /**
   * Bound from the scrollview id, with that id spelled all in lower case.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Private so only bind creates instances, after all seven children and the three nested bindings
   * exist.
   */
  private FormScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout containerButtonBottom,
      @NonNull EmptyStateBinding containerEmpty, @NonNull ErrorStateBinding containerFailed,
      @NonNull LinearLayout containerFields, @NonNull ShimmerFrameDualBinding containerLoading,
      @NonNull ScrollView scrollView, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.containerButtonBottom = containerButtonBottom;
    this.containerEmpty = containerEmpty;
    this.containerFailed = containerFailed;
    this.containerFields = containerFields;
    this.containerLoading = containerLoading;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Sole entry point; rootView must already be inflated, because no inflate method exists here.
   */
  @NonNull
  public static FormScreenBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.container_button_bottom;
      ConstraintLayout containerButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerButtonBottom == null) {
        break missingId;
      }

      id = R.id.container_empty;
      // Fetched as a plain View because its subtree goes to EmptyStateBinding.bind, which can
      // throw for a missing child of its own before the remaining lookups here run.
      View containerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (containerEmpty == null) {
        break missingId;
      }
      EmptyStateBinding binding_containerEmpty = EmptyStateBinding.bind(containerEmpty);

      id = R.id.container_failed;
      View containerFailed = ViewBindings.findChildViewById(rootView, id);
      if (containerFailed == null) {
        break missingId;
      }
      ErrorStateBinding binding_containerFailed = ErrorStateBinding.bind(containerFailed);

      id = R.id.container_fields;
      LinearLayout containerFields = ViewBindings.findChildViewById(rootView, id);
      if (containerFields == null) {
        break missingId;
      }

      id = R.id.container_loading;
      // Fetched as a plain View and handed to ShimmerFrameDualBinding.bind, which checks the
      // loading panel's own children.
      View containerLoading = ViewBindings.findChildViewById(rootView, id);
      if (containerLoading == null) {
        break missingId;
      }
      ShimmerFrameDualBinding binding_containerLoading = ShimmerFrameDualBinding.bind(containerLoading);

      id = R.id.scrollview;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; another root type throws
      // ClassCastException here after every lookup passed.
      return new FormScreenBinding((RelativeLayout) rootView, containerButtonBottom,
          binding_containerEmpty, binding_containerFailed, containerFields, binding_containerLoading,
          scrollView, toolbar);
    }
    // Example: if container_loading is absent, four lookups pass, the empty and failed nested
    // bindings are built, and then id is R.id.container_loading at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
