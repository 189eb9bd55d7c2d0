/*
 * Binds the layout LayoutIds.fragment_review_item_list, a ConstraintLayout with one RecyclerView,
 * to typed fields. The single-argument inflate delegates with no parent. The full inflate hands
 * the root to bind, which requires review_item_recycler to be present.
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

public final class RelatedTicketInfoInserter implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under ViewIds.review_item_recycler. It is the only child this binding requires.
   */
  @NonNull
  public final RecyclerView reviewItemRecycler;

  private RelatedTicketInfoInserter(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView reviewItemRecycler) {
    this.rootView = rootView;
    this.reviewItemRecycler = reviewItemRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedTicketInfoInserter inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedTicketInfoInserter inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. The addView step below attaches it only when requested.
    View root = inflater.inflate(LayoutIds.fragment_review_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedTicketInfoInserter bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.review_item_recycler;
      RecyclerView reviewItemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemRecycler == null) {
        break missingId;
      }

      // The root cast happens after the lookup. A root that is not a ConstraintLayout throws
      // ClassCastException.
      return new RelatedTicketInfoInserter((ConstraintLayout) rootView, reviewItemRecycler);
    }
    // Only one lookup can fail, so the message always names review_item_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
