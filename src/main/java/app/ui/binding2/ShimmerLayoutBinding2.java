/*
 * Binds a LinearLayoutCompat root that holds three included layouts and a plain title view. For
 * each include, bind finds the child view and immediately passes it to that include's own bind
 * method, storing the returned binding. shimmerTitle is kept as a raw View. Only bind is offered,
 * so the root view must already be inflated.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.ViewIds;

public final class ShimmerLayoutBinding2 implements ViewBinding {
  private final LinearLayoutCompat rootView;

  /**
   * Binding built by ShimmerLayoutBinding.bind from the shimmer_layout child, not the View itself.
   */
  public final ShimmerLayoutBinding shimmerLayout;

  public final ShimmerBinding shimmerLayoutDate;

  public final ShimmerBinding2 shimmerLayoutModule;

  public final View shimmerTitle;

  private ShimmerLayoutBinding2(LinearLayoutCompat rootView, ShimmerLayoutBinding shimmerLayout,
      ShimmerBinding shimmerLayoutDate, ShimmerBinding2 shimmerLayoutModule, View shimmerTitle) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.shimmerLayoutDate = shimmerLayoutDate;
    this.shimmerLayoutModule = shimmerLayoutModule;
    this.shimmerTitle = shimmerTitle;
  }

  /**
   * Order matters: ShimmerLayoutBinding.bind runs before shimmer_layout_date is looked up. An
   * exception from any nested bind therefore propagates out of this method and stops the remaining
   * lookups. If a plain lookup fails instead, id holds that id. For example, a missing
   * shimmer_title leaves id at ViewIds.shimmer_title after all three nested binds have already
   * run.
   */
  public static ShimmerLayoutBinding2 bind(View view) {
    int id;
    id = ViewIds.shimmer_layout;
    View shimmerLayout = ViewBindings.findChildViewById(view, id);
    if(shimmerLayout != null) {
      ShimmerLayoutBinding shimmerLayoutBinding = ShimmerLayoutBinding.bind(shimmerLayout);
      id = ViewIds.shimmer_layout_date;
      View shimmerLayoutDate = ViewBindings.findChildViewById(view, id);
      if(shimmerLayoutDate != null) {
        ShimmerBinding shimmerLayoutDateBinding = ShimmerBinding.bind(shimmerLayoutDate);
        id = ViewIds.shimmer_layout_module;
        View shimmerLayoutModule = ViewBindings.findChildViewById(view, id);
        if(shimmerLayoutModule != null) {
          ShimmerBinding2 shimmerLayoutModuleBinding = ShimmerBinding2.bind(shimmerLayoutModule);
          id = ViewIds.shimmer_title;
          View shimmerTitle = ViewBindings.findChildViewById(view, id);
          if(shimmerTitle != null) {
            // The root is cast to LinearLayoutCompat only after every child and nested binding
            // succeeded, so a wrong root type surfaces last.
            return new ShimmerLayoutBinding2((LinearLayoutCompat) view, shimmerLayoutBinding, shimmerLayoutDateBinding, shimmerLayoutModuleBinding, shimmerTitle);
          }
        }
      }
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
