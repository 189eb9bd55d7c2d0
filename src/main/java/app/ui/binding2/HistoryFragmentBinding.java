/*
 * Binds the fragment_history_fragment layout, rooted in a ConstraintLayout, which holds an
 * AnimatedExpandableListView, a RecyclerView and two included sub-layouts. bind finds each id in
 * order. For the two included layouts it finds the container view and passes it to that layout's
 * own binding class, so callers reach nested views through emptyResultIllustration and
 * shimmerGeneralList. A missing id stops the lookups and is reported by name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

public final class HistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the result of EmptyResultBinding.bind rather than a view; the view passed to that call
   * is the one found under empty_result_illustration.
   */
  @NonNull
  public final EmptyResultBinding emptyResultIllustration;

  @NonNull
  public final AnimatedExpandableListView historyPaymentExpandableList;

  @NonNull
  public final RecyclerView historyPaymentRecycler;

  @NonNull
  public final ShimmerLayoutBinding shimmerGeneralList;

  private HistoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyResultBinding emptyResultIllustration,
      @NonNull AnimatedExpandableListView historyPaymentExpandableList,
      @NonNull RecyclerView historyPaymentRecycler,
      @NonNull ShimmerLayoutBinding shimmerGeneralList) {
    this.rootView = rootView;
    this.emptyResultIllustration = emptyResultIllustration;
    this.historyPaymentExpandableList = historyPaymentExpandableList;
    this.historyPaymentRecycler = historyPaymentRecycler;
    this.shimmerGeneralList = shimmerGeneralList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = ViewIds.empty_result_illustration;
      // Found as a plain View, because only the nested binding, not this class, stores it.
      View emptyResultIllustration = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultIllustration == null) {
        break missingId;
      }
      // The nested bind runs right after the null check and before the next id is searched, so it
      // has already run even if a later lookup then fails.
      EmptyResultBinding binding_emptyResultIllustration = EmptyResultBinding.bind(emptyResultIllustration);

      id = ViewIds.history_payment_expandable_list;
      AnimatedExpandableListView historyPaymentExpandableList = ViewBindings.findChildViewById(rootView, id);
      if (historyPaymentExpandableList == null) {
        break missingId;
      }

      id = ViewIds.history_payment_recycler;
      RecyclerView historyPaymentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyPaymentRecycler == null) {
        break missingId;
      }

      id = ViewIds.shimmer_general_list;
      // Like the empty-result view, this is found as a plain View and handed to
      // ShimmerLayoutBinding.bind; the field keeps that binding, not the raw view.
      View shimmerGeneralList = ViewBindings.findChildViewById(rootView, id);
      if (shimmerGeneralList == null) {
        break missingId;
      }
      ShimmerLayoutBinding binding_shimmerGeneralList = ShimmerLayoutBinding.bind(shimmerGeneralList);

      // Passes the two nested bindings, not the raw container views, in constructor order.
      return new HistoryFragmentBinding((ConstraintLayout) rootView,
          binding_emptyResultIllustration, historyPaymentExpandableList, historyPaymentRecycler,
          binding_shimmerGeneralList);
    }
    // Example: a layout lacking history_payment_recycler passes the first two checks, breaks with
    // id set to that id, and never looks up shimmer_general_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
