/*
 * Binds the fragment_permit_detail layout, rooted at a RelativeLayout, to two MaterialCardViews,
 * two RecyclerViews and a TextView. Either inflate overload builds the tree and passes its root to
 * bind. bind looks the children up by id in order and throws, naming the first absent one, so a
 * returned binding always carries all five views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class PermitDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final MaterialCardView btnReturnKey;

  @NonNull
  public final MaterialCardView btnTakeKeyAgain;

  @NonNull
  public final RecyclerView detailRecycler;

  @NonNull
  public final RecyclerView picRecycler;

  @NonNull
  public final TextView tvTotalParticipant;

  /**
   * Private; bind supplies all five views already null-checked, along with the root cast from
   * rootView.
   */
  private PermitDetailBinding(@NonNull RelativeLayout root,
      @NonNull MaterialCardView btnReturnKey, @NonNull MaterialCardView btnTakeKeyAgain,
      @NonNull RecyclerView detailRecycler, @NonNull RecyclerView picRecycler,
      @NonNull TextView tvTotalParticipant) {
    this.root = root;
    this.btnReturnKey = btnReturnKey;
    this.btnTakeKeyAgain = btnTakeKeyAgain;
    this.detailRecycler = detailRecycler;
    this.picRecycler = picRecycler;
    this.tvTotalParticipant = tvTotalParticipant;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PermitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller adds the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below by addView instead of by the inflater, so here parent only
    // lends layout parameters; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_permit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermitDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.btn_return_key;
      MaterialCardView btnReturnKey = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnKey == null) {
        break missingId;
      }

      id = ViewIds.btn_take_key_again;
      MaterialCardView btnTakeKeyAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeKeyAgain == null) {
        break missingId;
      }

      id = ViewIds.detail_recycler;
      // detailRecycler and picRecycler use distinct ids; a view under detail_recycler that is not
      // a RecyclerView throws ClassCastException on assignment.
      RecyclerView detailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (detailRecycler == null) {
        break missingId;
      }

      id = ViewIds.pic_recycler;
      RecyclerView picRecycler = ViewBindings.findChildViewById(rootView, id);
      if (picRecycler == null) {
        break missingId;
      }

      id = ViewIds.tv_total_participant;
      TextView tvTotalParticipant = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalParticipant == null) {
        break missingId;
      }

      return new PermitDetailBinding((RelativeLayout) rootView, btnReturnKey, btnTakeKeyAgain,
          detailRecycler, picRecycler, tvTotalParticipant);
    }
    // id holds the last value set before the break, for example pic_recycler when both
    // MaterialCardViews and detail_recycler were found but it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
