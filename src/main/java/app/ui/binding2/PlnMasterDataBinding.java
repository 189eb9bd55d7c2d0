/*
 * Binds the master data layout: a RecyclerView plus two included layouts, an empty-result
 * illustration and a shimmer list, each exposed through its own nested binding. bind finds the
 * three children in alphabetical id order and turns each included one into an EmptyResultBinding
 * or a ShimmerLayoutBinding. It throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class PlnMasterDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Holds a nested binding built from the child found under empty_result_illustration, not the raw
   * view.
   */
  @NonNull
  public final EmptyResultBinding emptyResultIllustration;

  /**
   * Looked up under pln_master_data_recycler; the field name drops the pln prefix.
   */
  @NonNull
  public final RecyclerView masterDataRecycler;

  @NonNull
  public final ShimmerLayoutBinding shimmerGeneralList;

  private PlnMasterDataBinding(@NonNull ConstraintLayout root,
      @NonNull EmptyResultBinding emptyResultIllustration,
      @NonNull RecyclerView masterDataRecycler,
      @NonNull ShimmerLayoutBinding shimmerGeneralList) {
    this.root = root;
    this.emptyResultIllustration = emptyResultIllustration;
    this.masterDataRecycler = masterDataRecycler;
    this.shimmerGeneralList = shimmerGeneralList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlnMasterDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlnMasterDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_pln_master_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlnMasterDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.empty_result_illustration;
      // Found as a plain View with no cast, because typed access comes from the nested binding
      // built next.
      View emptyResultIllustration = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultIllustration == null) {
        break missingId;
      }
      // The nested bind runs before the recycler lookup, so it is attempted even if a later lookup
      // then fails.
      EmptyResultBinding binding_emptyResultIllustration = EmptyResultBinding.bind(emptyResultIllustration);

      id = ViewIds.pln_master_data_recycler;
      RecyclerView masterDataRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (masterDataRecycler == null) {
        break missingId;
      }

      id = ViewIds.shimmer_general_list;
      View shimmerGeneralList = ViewBindings.findChildViewById(rootView, id);
      if (shimmerGeneralList == null) {
        break missingId;
      }
      ShimmerLayoutBinding binding_shimmerGeneralList = ShimmerLayoutBinding.bind(shimmerGeneralList);

      // Receives the two nested bindings rather than the views they were built from.
      return new PlnMasterDataBinding((ConstraintLayout) rootView, binding_emptyResultIllustration,
          masterDataRecycler, binding_shimmerGeneralList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
