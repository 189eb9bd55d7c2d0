/*
 * Binds the registration list screen: a CoordinatorLayout with a floating action button, cards and
 * text views, a SwipeRefreshLayout, a RecyclerView and a shimmer header bound through
 * ShimmerBinding5. inflate builds the hierarchy detached, optionally attaches it to parent, and
 * passes it to bind. bind looks up seventeen children in declaration order and wraps the shimmer
 * header in its own binding. It returns a holder only when every lookup succeeded; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Every bound view is a public final field, while the root stays private and is reached through
 * getRoot, typed as CoordinatorLayout.
 */
public final class RegistrationListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final CardView generalInfo;

  @NonNull
  public final ConstraintLayout generalInfoContainer;

  @NonNull
  public final TextView generalInfoSubtitle;

  @NonNull
  public final TextView generalInfoTitle;

  @NonNull
  public final TextView generalInfoTotal;

  /**
   * illustrationImage is an ImageView and imageIllustration is a RelativeLayout. The two ids are
   * distinct and easy to swap when editing, and a swap makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView illustrationImage;

  @NonNull
  public final RelativeLayout imageIllustration;

  /**
   * bind requires this id like every other child, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout linearLayout20;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * A nested ShimmerBinding5, not a view; the header view itself is reached through its getRoot.
   */
  @NonNull
  public final ShimmerBinding5 shimmerHeader;

  @NonNull
  public final TextView textCaption;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView totalCaption;

  @NonNull
  public final RecyclerView userRegistrationRecycler;

  /**
   * Takes seventeen view parameters plus the root, in the order bind passes them. Adding a view
   * means changing the field, parameter, assignment and the call in bind together.
   */
  private RegistrationListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabAdd, @NonNull CardView generalInfo,
      @NonNull ConstraintLayout generalInfoContainer, @NonNull TextView generalInfoSubtitle,
      @NonNull TextView generalInfoTitle, @NonNull TextView generalInfoTotal,
      @NonNull ImageView illustrationImage, @NonNull RelativeLayout imageIllustration,
      @NonNull LinearLayout linearLayout20, @NonNull TextView listTitle,
      @NonNull ConstraintLayout mainLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ShimmerBinding5 shimmerHeader, @NonNull TextView textCaption,
      @NonNull TextView textTitle, @NonNull TextView totalCaption,
      @NonNull RecyclerView userRegistrationRecycler) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.generalInfo = generalInfo;
    this.generalInfoContainer = generalInfoContainer;
    this.generalInfoSubtitle = generalInfoSubtitle;
    this.generalInfoTitle = generalInfoTitle;
    this.generalInfoTotal = generalInfoTotal;
    this.illustrationImage = illustrationImage;
    this.imageIllustration = imageIllustration;
    this.linearLayout20 = linearLayout20;
    this.listTitle = listTitle;
    this.mainLayout = mainLayout;
    this.refreshLayout = refreshLayout;
    this.shimmerHeader = shimmerHeader;
    this.textCaption = textCaption;
    this.textTitle = textTitle;
    this.totalCaption = totalCaption;
    this.userRegistrationRecycler = userRegistrationRecycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of parent, while parent still supplies
    // layout parameters.
    View root = inflater.inflate(LayoutIds.fragment_registration_list, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through findChildViewById, which searches below rootView, and run in declaration
   * order. Example: with both text_caption and total_caption missing, the exception names
   * text_caption, because it is checked first.
   */
  @NonNull
  public static RegistrationListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.fab_add;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = ViewIds.general_info;
      CardView generalInfo = ViewBindings.findChildViewById(rootView, id);
      if (generalInfo == null) {
        break missingId;
      }

      id = ViewIds.general_info_container;
      ConstraintLayout generalInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoContainer == null) {
        break missingId;
      }

      id = ViewIds.general_info_subtitle;
      TextView generalInfoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoSubtitle == null) {
        break missingId;
      }

      id = ViewIds.general_info_title;
      TextView generalInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoTitle == null) {
        break missingId;
      }

      id = ViewIds.general_info_total;
      TextView generalInfoTotal = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoTotal == null) {
        break missingId;
      }

      id = ViewIds.illustration_image;
      ImageView illustrationImage = ViewBindings.findChildViewById(rootView, id);
      if (illustrationImage == null) {
        break missingId;
      }

      id = ViewIds.image_illustration;
      RelativeLayout imageIllustration = ViewBindings.findChildViewById(rootView, id);
      if (imageIllustration == null) {
        break missingId;
      }

      id = ViewIds.linearLayout20;
      LinearLayout linearLayout20 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout20 == null) {
        break missingId;
      }

      id = ViewIds.list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = ViewIds.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = ViewIds.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.shimmer_header;
      // Found as a plain View, since ShimmerBinding5 binds the subtree beneath it.
      View shimmerHeader = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHeader == null) {
        break missingId;
      }
      // ShimmerBinding5.bind runs before the remaining lookups. A failure there escapes directly,
      // and the later ids, from text_caption onward, are never checked.
      ShimmerBinding5 binding_shimmerHeader = ShimmerBinding5.bind(shimmerHeader);

      id = ViewIds.text_caption;
      TextView textCaption = ViewBindings.findChildViewById(rootView, id);
      if (textCaption == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = ViewIds.total_caption;
      TextView totalCaption = ViewBindings.findChildViewById(rootView, id);
      if (totalCaption == null) {
        break missingId;
      }

      id = ViewIds.user_registration_recycler;
      RecyclerView userRegistrationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (userRegistrationRecycler == null) {
        break missingId;
      }

      // Casting the root to CoordinatorLayout throws ClassCastException if the layout's top
      // element has another type.
      return new RegistrationListBinding((CoordinatorLayout) rootView, fabAdd, generalInfo,
          generalInfoContainer, generalInfoSubtitle, generalInfoTitle, generalInfoTotal,
          illustrationImage, imageIllustration, linearLayout20, listTitle, mainLayout,
          refreshLayout, binding_shimmerHeader, textCaption, textTitle, totalCaption,
          userRegistrationRecycler);
    }
    // The failing id is turned into its resource name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
