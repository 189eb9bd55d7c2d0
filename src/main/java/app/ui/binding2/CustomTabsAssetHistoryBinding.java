/*
 * Binds one custom tab view of the asset-history screen: a ConstraintLayout root holding inner and
 * outer indicator cards, a title text, a subtitle text and a plain View. inflate hands the
 * inflated root to bind. bind finds the five children in order and throws, naming the first absent
 * one. There is no single-argument inflate, so callers always pass a parent, possibly null, and an
 * attach flag.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.ViewIds;

public final class CustomTabsAssetHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView indicatorInner;

  @NonNull
  public final CardView indicatorOuter;

  @NonNull
  public final TextView subTitleTab;

  @NonNull
  public final TextView titleTab;

  /**
   * Typed as a plain View, so any view class placed under the id looked up in bind satisfies the
   * lookup.
   */
  @NonNull
  public final View separatorView;

  private CustomTabsAssetHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView indicatorInner, @NonNull CardView indicatorOuter,
      @NonNull TextView subTitleTab, @NonNull TextView titleTab, @NonNull View separatorView) {
    this.rootView = rootView;
    this.indicatorInner = indicatorInner;
    this.indicatorOuter = indicatorOuter;
    this.subTitleTab = subTitleTab;
    this.titleTab = titleTab;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabsAssetHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the branch below does it, so bind always receives the
    // tab's own root.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.custom_tabs_asset_history, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabsAssetHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = ViewIds.indicatorInner;
      CardView indicatorInner = ViewBindings.findChildViewById(rootView, id);
      if (indicatorInner == null) {
        break missingId;
      }

      id = ViewIds.indicatorOuter;
      CardView indicatorOuter = ViewBindings.findChildViewById(rootView, id);
      if (indicatorOuter == null) {
        break missingId;
      }

      id = ViewIds.subTitleTab;
      TextView subTitleTab = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTab == null) {
        break missingId;
      }

      id = ViewIds.titleTab;
      TextView titleTab = ViewBindings.findChildViewById(rootView, id);
      if (titleTab == null) {
        break missingId;
      }

      // separatorView is filled from ViewIds.view22, so the id and field names differ; searching
      // the layout for the field name will not find it.
      id = ViewIds.view22;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // indicatorInner and indicatorOuter share the CardView type, as do the two TextViews, so
      // swapping either pair here would compile yet bind each to the other's view.
      return new CustomTabsAssetHistoryBinding((ConstraintLayout) rootView, indicatorInner,
          indicatorOuter, subTitleTab, titleTab, separatorView);
    }
    // Runs only when one of the five lookups returned null; id then names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
