/*
 * Binds the review-approval screen's inflated view tree to typed fields so that callers can reach
 * each child view directly instead of looking it up by ID. Callers go through one of the `inflate`
 * overloads or `bind`. `inflate` creates the view hierarchy and then hands its root to `bind`.
 * `bind` looks up every required child and builds an immutable instance, so all fields except the
 * root are non-null once construction succeeds. If any required view is absent, no instance is
 * returned and a `NullPointerException` names the first missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * {@link ViewBinding} for {@code activity_review_approval.xml}
 */
public final class ReviewApprovalBinding implements ViewBinding {
  /**
   * Held privately and exposed only through `getRoot()`; `bind` casts the given root to this type,
   * so a root of any other class fails with `ClassCastException`.
   */
  private final ConstraintLayout rootView;

  public final CardView actionApprove;

  public final CardView actionReject;

  public final AppBarLayout appbar;

  /**
   * The barriers are bound like every other view, so each must be present in the layout even
   * though only the layout itself positions against them.
   */
  public final Barrier barrier3;

  public final Barrier barrier4;

  public final Barrier barrier5;

  /**
   * Bound as a container view only; nothing here attaches a fragment to it.
   */
  public final FragmentContainerView containerMap;

  public final TextView desc;

  public final FrameLayout frameLayout;

  public final LinearLayout linearLayout35;

  public final TextView textAcceptor;

  public final TextView textDistance;

  public final TextView textDonor;

  public final TextView textView28;

  public final TextView textView29;

  public final TextView textView30;

  public final TextView textView40;

  public final TextView textView50;

  public final TextView textView60;

  public final TextView titleActivity;

  public final Toolbar toolbar;

  /**
   * Private so instances come only from `bind`, which guarantees that every argument passed here
   * was found and is non-null.
   */
  private ReviewApprovalBinding(ConstraintLayout rootView,
      CardView actionApprove, CardView actionReject,
      AppBarLayout appbar, Barrier barrier3,
      Barrier barrier4, Barrier barrier5,
      FragmentContainerView containerMap, TextView desc,
      FrameLayout frameLayout,
      LinearLayout linearLayout35, TextView textAcceptor,
      TextView textDistance, TextView textDonor,
      TextView textView28, TextView textView29,
      TextView textView30, TextView textView40,
      TextView textView50, TextView textView60,
      TextView titleActivity, Toolbar toolbar) {
    this.rootView = rootView;
    this.actionApprove = actionApprove;
    this.actionReject = actionReject;
    this.appbar = appbar;
    this.barrier3 = barrier3;
    this.barrier4 = barrier4;
    this.barrier5 = barrier5;
    this.containerMap = containerMap;
    this.desc = desc;
    this.frameLayout = frameLayout;
    this.linearLayout35 = linearLayout35;
    this.textAcceptor = textAcceptor;
    this.textDistance = textDistance;
    this.textDonor = textDonor;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView40 = textView40;
    this.textView50 = textView50;
    this.textView60 = textView60;
    this.titleActivity = titleActivity;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent
   * until the caller attaches it.
   */
  public static ReviewApprovalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ReviewApprovalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with `attachToRoot` false. When `parent` is non-null it is still used to
    // produce matching layout params. The attach step is done separately below so that `bind` runs
    // on the new root rather than on `parent`.
    View root = inflater.inflate(LayoutIds.activity_review_approval, parent, false);
    // `parent` must be non-null when `attachToParent` is true, or `addView` throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under `rootView` in a fixed order, stopping at the first one that
   * is absent. Lookups do not reuse an existing binding, so calling this twice on the same root
   * yields two separate instances over the same views.
   */
  public static ReviewApprovalBinding bind(View rootView) {
    // Declared outside the labeled block so that, after a `break`, it still holds the ID of the
    // view whose lookup just failed.
    int id;
    // Any `break missingId` skips the successful `return` at the end of the block and falls
    // through to the exception below.
    missingId: {
      id = ViewIds.actionApprove;
      CardView actionApprove = ViewBindings.findChildViewById(rootView, id);
      if (actionApprove == null) {
        break missingId;
      }

      id = ViewIds.actionReject;
      CardView actionReject = ViewBindings.findChildViewById(rootView, id);
      if (actionReject == null) {
        break missingId;
      }

      id = ViewIds.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = ViewIds.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = ViewIds.barrier4;
      Barrier barrier4 = ViewBindings.findChildViewById(rootView, id);
      if (barrier4 == null) {
        break missingId;
      }

      id = ViewIds.barrier5;
      Barrier barrier5 = ViewBindings.findChildViewById(rootView, id);
      if (barrier5 == null) {
        break missingId;
      }

      id = ViewIds.containerMap;
      FragmentContainerView containerMap = ViewBindings.findChildViewById(rootView, id);
      if (containerMap == null) {
        break missingId;
      }

      id = ViewIds.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = ViewIds.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.linearLayout35;
      LinearLayout linearLayout35 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout35 == null) {
        break missingId;
      }

      id = ViewIds.text_acceptor;
      TextView textAcceptor = ViewBindings.findChildViewById(rootView, id);
      if (textAcceptor == null) {
        break missingId;
      }

      id = ViewIds.text_distance;
      TextView textDistance = ViewBindings.findChildViewById(rootView, id);
      if (textDistance == null) {
        break missingId;
      }

      id = ViewIds.text_donor;
      TextView textDonor = ViewBindings.findChildViewById(rootView, id);
      if (textDonor == null) {
        break missingId;
      }

      id = ViewIds.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = ViewIds.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = ViewIds.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = ViewIds.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = ViewIds.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = ViewIds.textView60;
      TextView textView60 = ViewBindings.findChildViewById(rootView, id);
      if (textView60 == null) {
        break missingId;
      }

      id = ViewIds.titleActivity;
      TextView titleActivity = ViewBindings.findChildViewById(rootView, id);
      if (titleActivity == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null views.
      return new ReviewApprovalBinding((ConstraintLayout) rootView, actionApprove, actionReject,
          appbar, barrier3, barrier4, barrier5, containerMap, desc, frameLayout, linearLayout35,
          textAcceptor, textDistance, textDonor, textView28, textView29, textView30, textView40,
          textView50, textView60, titleActivity, toolbar);
    }
    // Turns the numeric ID into its resource name for the message. For example, if `actionApprove`
    // is found but `actionReject` is not, `id` equals `ViewIds.actionReject` here and its name is
    // what gets reported. Only that first missing view is named, even if later ones would also be
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
