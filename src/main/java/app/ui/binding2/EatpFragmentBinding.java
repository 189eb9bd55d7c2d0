/*
 * Holds typed references to each required view of the fragment_eatp layout, so callers use fields
 * instead of repeated id lookups. A binding comes either from inflate, which inflates that layout
 * and hands its root to bind, or from bind on a tree inflated elsewhere. bind resolves every child
 * id through ViewBindings in a fixed order. Only once all are found does it call the private
 * constructor, which stores them in final fields. If any lookup fails, no binding is made and a
 * NullPointerException naming the missing resource is thrown.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * The constructor is private, so bind is the only way to create an instance; since every field is
 * final and set once, a binding keeps pointing at the same views for its whole life.
 */
public final class EatpFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its LinearLayout type matches the cast bind applies to the root
   * it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding never writes to any view, so text in caption fields like this one is set only by
   * callers.
   */
  @NonNull
  public final TextView achievementCaption;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView completeCaption;

  @NonNull
  public final ImageView eatpIcon;

  /**
   * The four numbered image views are looked up by ids with the same names and are used nowhere
   * else in this class.
   */
  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final TextView incompleteCaption;

  @NonNull
  public final CardView periodCardView;

  @NonNull
  public final LinearLayout periodLayout;

  @NonNull
  public final LinearLayout periodShimmerContent;

  /**
   * Typed as plain View, so only View methods are reachable through it without a cast; the two
   * click-area fields below are typed the same way.
   */
  @NonNull
  public final View periodShimmerIcon;

  /**
   * A shimmer container from the Facebook shimmer library; this class only holds it and neither
   * starts nor stops the effect.
   */
  @NonNull
  public final ShimmerFrameLayout periodShimmerLayout;

  /**
   * Each spinner has a separate click-area view with its own id; the binding keeps them as
   * independent fields and ties them together in no way.
   */
  @NonNull
  public final Spinner periodSpinnerEnd;

  @NonNull
  public final View periodSpinnerEndClickArea;

  @NonNull
  public final Spinner periodSpinnerStart;

  @NonNull
  public final View periodSpinnerStartClickArea;

  /**
   * No adapter or layout manager is set here; any such setup happens in the layout or in code
   * outside this binding.
   */
  @NonNull
  public final RecyclerView recyclerviewEatpMenu;

  @NonNull
  public final ImageView refreshIcon;

  /**
   * Four numbered shimmer layouts and four numbered ConstraintLayouts are held as separate fields;
   * nothing in this class pairs a shimmer layout with the status layout of the same number.
   */
  @NonNull
  public final ShimmerFrameLayout shmrStatus1Layout;

  @NonNull
  public final ShimmerFrameLayout shmrStatus2Layout;

  @NonNull
  public final ShimmerFrameLayout shmrStatus3Layout;

  @NonNull
  public final ShimmerFrameLayout shmrStatus4Layout;

  @NonNull
  public final ConstraintLayout status1Layout;

  @NonNull
  public final ConstraintLayout status2Layout;

  @NonNull
  public final ConstraintLayout status3Layout;

  @NonNull
  public final ConstraintLayout status4Layout;

  @NonNull
  public final CardView ticketCompleteCard;

  @NonNull
  public final CardView ticketIncompleteCard;

  @NonNull
  public final CardView ticketPercentageTotal;

  @NonNull
  public final LinearLayout ticketStatusContainer;

  @NonNull
  public final CardView ticketTotalCard;

  @NonNull
  public final TextView totalCaption;

  /**
   * These four caption fields are LinearLayouts, not TextViews, so text cannot be set on them
   * directly; it goes on views inside them.
   */
  @NonNull
  public final LinearLayout txtCompleteCaption;

  @NonNull
  public final LinearLayout txtIncompleteCaption;

  @NonNull
  public final LinearLayout txtProgressCaption;

  @NonNull
  public final LinearLayout txtTotalCaption;

  /**
   * Runs no checks of its own; the NonNull parameters rely on bind having already found every
   * view.
   */
  private EatpFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView achievementCaption, @NonNull AppBarLayout appbar,
      @NonNull TextView completeCaption, @NonNull ImageView eatpIcon,
      @NonNull ImageView imageView17, @NonNull ImageView imageView18,
      @NonNull ImageView imageView19, @NonNull ImageView imageView20,
      @NonNull TextView incompleteCaption, @NonNull CardView periodCardView,
      @NonNull LinearLayout periodLayout, @NonNull LinearLayout periodShimmerContent,
      @NonNull View periodShimmerIcon, @NonNull ShimmerFrameLayout periodShimmerLayout,
      @NonNull Spinner periodSpinnerEnd, @NonNull View periodSpinnerEndClickArea,
      @NonNull Spinner periodSpinnerStart, @NonNull View periodSpinnerStartClickArea,
      @NonNull RecyclerView recyclerviewEatpMenu, @NonNull ImageView refreshIcon,
      @NonNull ShimmerFrameLayout shmrStatus1Layout,
      @NonNull ShimmerFrameLayout shmrStatus2Layout,
      @NonNull ShimmerFrameLayout shmrStatus3Layout,
      @NonNull ShimmerFrameLayout shmrStatus4Layout,
      @NonNull ConstraintLayout status1Layout, @NonNull ConstraintLayout status2Layout,
      @NonNull ConstraintLayout status3Layout, @NonNull ConstraintLayout status4Layout,
      @NonNull CardView ticketCompleteCard, @NonNull CardView ticketIncompleteCard,
      @NonNull CardView ticketPercentageTotal, @NonNull LinearLayout ticketStatusContainer,
      @NonNull CardView ticketTotalCard, @NonNull TextView totalCaption,
      @NonNull LinearLayout txtCompleteCaption, @NonNull LinearLayout txtIncompleteCaption,
      @NonNull LinearLayout txtProgressCaption, @NonNull LinearLayout txtTotalCaption) {
    // Each field keeps a reference into the live view tree rather than a snapshot, so changes made
    // through a field show in the inflated layout.
    this.rootView = rootView;
    this.achievementCaption = achievementCaption;
    this.appbar = appbar;
    this.completeCaption = completeCaption;
    this.eatpIcon = eatpIcon;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.incompleteCaption = incompleteCaption;
    this.periodCardView = periodCardView;
    this.periodLayout = periodLayout;
    this.periodShimmerContent = periodShimmerContent;
    this.periodShimmerIcon = periodShimmerIcon;
    this.periodShimmerLayout = periodShimmerLayout;
    this.periodSpinnerEnd = periodSpinnerEnd;
    this.periodSpinnerEndClickArea = periodSpinnerEndClickArea;
    this.periodSpinnerStart = periodSpinnerStart;
    this.periodSpinnerStartClickArea = periodSpinnerStartClickArea;
    this.recyclerviewEatpMenu = recyclerviewEatpMenu;
    this.refreshIcon = refreshIcon;
    this.shmrStatus1Layout = shmrStatus1Layout;
    this.shmrStatus2Layout = shmrStatus2Layout;
    this.shmrStatus3Layout = shmrStatus3Layout;
    this.shmrStatus4Layout = shmrStatus4Layout;
    this.status1Layout = status1Layout;
    this.status2Layout = status2Layout;
    this.status3Layout = status3Layout;
    this.status4Layout = status4Layout;
    this.ticketCompleteCard = ticketCompleteCard;
    this.ticketIncompleteCard = ticketIncompleteCard;
    this.ticketPercentageTotal = ticketPercentageTotal;
    this.ticketStatusContainer = ticketStatusContainer;
    this.ticketTotalCard = ticketTotalCard;
    this.totalCaption = totalCaption;
    this.txtCompleteCaption = txtCompleteCaption;
    this.txtIncompleteCaption = txtIncompleteCaption;
    this.txtProgressCaption = txtProgressCaption;
    this.txtTotalCaption = txtTotalCaption;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Works on any view tree whose descendants carry all the required ids, and either returns a
   * fully populated binding or throws; it never returns null or a partial binding.
   */
  @NonNull
  public static EatpFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just tried;
    // the block's only other exit is the return at its end, so code after the block runs only when
    // a view was missing.
    missingId: {
      id = ViewIds.achievement_caption;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the id; a view with the id but of another type makes this assignment
      // throw ClassCastException instead of breaking out.
      TextView achievementCaption = ViewBindings.findChildViewById(rootView, id);
      if (achievementCaption == null) {
        break missingId;
      }

      id = ViewIds.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = ViewIds.complete_caption;
      TextView completeCaption = ViewBindings.findChildViewById(rootView, id);
      if (completeCaption == null) {
        break missingId;
      }

      id = ViewIds.eatp_icon;
      ImageView eatpIcon = ViewBindings.findChildViewById(rootView, id);
      if (eatpIcon == null) {
        break missingId;
      }

      // Lookup order only decides which id is reported when several are absent: if imageView17 and
      // refresh_icon are both missing, the error names imageView17 because it is tried first.
      id = ViewIds.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = ViewIds.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = ViewIds.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = ViewIds.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = ViewIds.incomplete_caption;
      TextView incompleteCaption = ViewBindings.findChildViewById(rootView, id);
      if (incompleteCaption == null) {
        break missingId;
      }

      id = ViewIds.period_card_view;
      CardView periodCardView = ViewBindings.findChildViewById(rootView, id);
      if (periodCardView == null) {
        break missingId;
      }

      id = ViewIds.period_layout;
      LinearLayout periodLayout = ViewBindings.findChildViewById(rootView, id);
      if (periodLayout == null) {
        break missingId;
      }

      id = ViewIds.period_shimmer_content;
      LinearLayout periodShimmerContent = ViewBindings.findChildViewById(rootView, id);
      if (periodShimmerContent == null) {
        break missingId;
      }

      id = ViewIds.period_shimmer_icon;
      View periodShimmerIcon = ViewBindings.findChildViewById(rootView, id);
      if (periodShimmerIcon == null) {
        break missingId;
      }

      id = ViewIds.period_shimmer_layout;
      ShimmerFrameLayout periodShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (periodShimmerLayout == null) {
        break missingId;
      }

      id = ViewIds.period_spinner_end;
      Spinner periodSpinnerEnd = ViewBindings.findChildViewById(rootView, id);
      if (periodSpinnerEnd == null) {
        break missingId;
      }

      id = ViewIds.period_spinner_end_click_area;
      View periodSpinnerEndClickArea = ViewBindings.findChildViewById(rootView, id);
      if (periodSpinnerEndClickArea == null) {
        break missingId;
      }

      id = ViewIds.period_spinner_start;
      Spinner periodSpinnerStart = ViewBindings.findChildViewById(rootView, id);
      if (periodSpinnerStart == null) {
        break missingId;
      }

      id = ViewIds.period_spinner_start_click_area;
      View periodSpinnerStartClickArea = ViewBindings.findChildViewById(rootView, id);
      if (periodSpinnerStartClickArea == null) {
        break missingId;
      }

      id = ViewIds.recyclerview_eatp_menu;
      RecyclerView recyclerviewEatpMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewEatpMenu == null) {
        break missingId;
      }

      id = ViewIds.refresh_icon;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = ViewIds.shmr_status1_layout;
      ShimmerFrameLayout shmrStatus1Layout = ViewBindings.findChildViewById(rootView, id);
      if (shmrStatus1Layout == null) {
        break missingId;
      }

      id = ViewIds.shmr_status2_layout;
      ShimmerFrameLayout shmrStatus2Layout = ViewBindings.findChildViewById(rootView, id);
      if (shmrStatus2Layout == null) {
        break missingId;
      }

      id = ViewIds.shmr_status3_layout;
      ShimmerFrameLayout shmrStatus3Layout = ViewBindings.findChildViewById(rootView, id);
      if (shmrStatus3Layout == null) {
        break missingId;
      }

      id = ViewIds.shmr_status4_layout;
      ShimmerFrameLayout shmrStatus4Layout = ViewBindings.findChildViewById(rootView, id);
      if (shmrStatus4Layout == null) {
        break missingId;
      }

      id = ViewIds.status1_layout;
      ConstraintLayout status1Layout = ViewBindings.findChildViewById(rootView, id);
      if (status1Layout == null) {
        break missingId;
      }

      id = ViewIds.status2_layout;
      ConstraintLayout status2Layout = ViewBindings.findChildViewById(rootView, id);
      if (status2Layout == null) {
        break missingId;
      }

      id = ViewIds.status3_layout;
      ConstraintLayout status3Layout = ViewBindings.findChildViewById(rootView, id);
      if (status3Layout == null) {
        break missingId;
      }

      id = ViewIds.status4_layout;
      ConstraintLayout status4Layout = ViewBindings.findChildViewById(rootView, id);
      if (status4Layout == null) {
        break missingId;
      }

      id = ViewIds.ticket_complete_card;
      CardView ticketCompleteCard = ViewBindings.findChildViewById(rootView, id);
      if (ticketCompleteCard == null) {
        break missingId;
      }

      id = ViewIds.ticket_incomplete_card;
      CardView ticketIncompleteCard = ViewBindings.findChildViewById(rootView, id);
      if (ticketIncompleteCard == null) {
        break missingId;
      }

      id = ViewIds.ticket_percentage_total;
      CardView ticketPercentageTotal = ViewBindings.findChildViewById(rootView, id);
      if (ticketPercentageTotal == null) {
        break missingId;
      }

      id = ViewIds.ticket_status_container;
      LinearLayout ticketStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketStatusContainer == null) {
        break missingId;
      }

      id = ViewIds.ticket_total_card;
      CardView ticketTotalCard = ViewBindings.findChildViewById(rootView, id);
      if (ticketTotalCard == null) {
        break missingId;
      }

      id = ViewIds.total_caption;
      TextView totalCaption = ViewBindings.findChildViewById(rootView, id);
      if (totalCaption == null) {
        break missingId;
      }

      id = ViewIds.txt_complete_caption;
      LinearLayout txtCompleteCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtCompleteCaption == null) {
        break missingId;
      }

      id = ViewIds.txt_incomplete_caption;
      LinearLayout txtIncompleteCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtIncompleteCaption == null) {
        break missingId;
      }

      id = ViewIds.txt_progress_caption;
      LinearLayout txtProgressCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressCaption == null) {
        break missingId;
      }

      // Last lookup; once it passes, every required id has resolved and control falls through to
      // the return.
      id = ViewIds.txt_total_caption;
      LinearLayout txtTotalCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCaption == null) {
        break missingId;
      }

      // The cast to LinearLayout is the only check on the root's own type, and it runs after all
      // lookups, so a wrong root type fails only once every child was found.
      return new EatpFragmentBinding((LinearLayout) rootView, achievementCaption, appbar,
          completeCaption, eatpIcon, imageView17, imageView18, imageView19, imageView20,
          incompleteCaption, periodCardView, periodLayout, periodShimmerContent, periodShimmerIcon,
          periodShimmerLayout, periodSpinnerEnd, periodSpinnerEndClickArea, periodSpinnerStart,
          periodSpinnerStartClickArea, recyclerviewEatpMenu, refreshIcon, shmrStatus1Layout,
          shmrStatus2Layout, shmrStatus3Layout, shmrStatus4Layout, status1Layout, status2Layout,
          status3Layout, status4Layout, ticketCompleteCard, ticketIncompleteCard,
          ticketPercentageTotal, ticketStatusContainer, ticketTotalCard, totalCaption,
          txtCompleteCaption, txtIncompleteCaption, txtProgressCaption, txtTotalCaption);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's NonNull contract; callers that want to recover from a layout without
    // this view must catch the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates fragment_eatp and binds it in one step; when attachToParent is true, parent must be
   * non-null because it is dereferenced to add the view.
   */
  @NonNull
  public static EatpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs, whereas true
    // would return parent; a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(LayoutIds.fragment_eatp, parent, false);
    if (attachToParent) {
      // Adding by hand gives the same attachment as inflating with attachToRoot true while keeping
      // the reference to the new root.
      parent.addView(root);
    }
    // Binding runs after attachment, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }
}
