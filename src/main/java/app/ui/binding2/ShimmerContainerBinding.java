/*
 * Wraps an existing view tree whose root is a LinearLayoutCompat and which contains one included
 * shimmer section. There is no inflate method, so callers must already have the inflated view and
 * pass it to bind. bind finds the included view by ID, builds a nested ShimmerBinding2 from it,
 * and stores both.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShimmerBinding2 shimmerLayoutModule;

  private ShimmerContainerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShimmerBinding2 shimmerLayoutModule) {
    this.rootView = rootView;
    this.shimmerLayoutModule = shimmerLayoutModule;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerContainerBinding bind(@NonNull View rootView) {
    int id = ViewIds.shimmer_layout_module;
    View shimmerLayoutModule = ViewBindings.findChildViewById(rootView, id);
    if (shimmerLayoutModule == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The nested binding is created only after the null check. Anything ShimmerBinding2.bind
    // throws passes straight out, before the root is cast.
    ShimmerBinding2 binding_shimmerLayoutModule = ShimmerBinding2.bind(shimmerLayoutModule);
    return new ShimmerContainerBinding((LinearLayoutCompat) rootView,
        binding_shimmerLayoutModule);
  }
}
