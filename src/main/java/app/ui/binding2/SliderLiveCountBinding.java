/*
 * Binds the live count slider card: a MaterialCardView root holding a banner indicator
 * LinearLayout and two RecyclerViews, one for number summaries and one for slideable info. inflate
 * creates the layout and passes the root to bind. bind finds the three children in order and
 * reuses the root as rootCard. It throws a NullPointerException naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class SliderLiveCountBinding implements ViewBinding {
  private final @NonNull MaterialCardView rootView;

  public final @NonNull LinearLayout bannerIndicatorContainer;

  /**
   * This is the same object as rootView, obtained by casting the root.
   */
  public final @NonNull MaterialCardView rootCard;

  public final @NonNull RecyclerView numberSummaryRecycler;

  public final @NonNull RecyclerView slideableInfoRecycler;

  /**
   * Both RecyclerView parameters share a type, so their order must match the call in bind;
   * swapping them would compile and bind the wrong list.
   */
  private SliderLiveCountBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout bannerIndicatorContainer, @NonNull MaterialCardView rootCard,
      @NonNull RecyclerView numberSummaryRecycler, @NonNull RecyclerView slideableInfoRecycler) {
    this.rootView = rootView;
    this.bannerIndicatorContainer = bannerIndicatorContainer;
    this.rootCard = rootCard;
    this.numberSummaryRecycler = numberSummaryRecycler;
    this.slideableInfoRecycler = slideableInfoRecycler;
  }

  @Override
  public @NonNull MaterialCardView getRoot() {
    return rootView;
  }

  public static @NonNull SliderLiveCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. If attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(LayoutIds.item_slider_live_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull SliderLiveCountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = ViewIds.banner_indicator_container;
      LinearLayout bannerIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicatorContainer == null) {
        break missingId;
      }

      // The cast runs after the banner lookup, so a missing banner container is reported before a
      // wrong root type can throw ClassCastException.
      MaterialCardView rootCard = (MaterialCardView) rootView;

      id = ViewIds.number_summary_recycler;
      RecyclerView numberSummaryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (numberSummaryRecycler == null) {
        break missingId;
      }

      id = ViewIds.slideable_info_recycler;
      RecyclerView slideableInfoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (slideableInfoRecycler == null) {
        break missingId;
      }

      return new SliderLiveCountBinding((MaterialCardView) rootView, bannerIndicatorContainer,
          rootCard, numberSummaryRecycler, slideableInfoRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
