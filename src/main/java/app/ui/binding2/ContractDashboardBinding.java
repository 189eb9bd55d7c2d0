/*
 * Wraps the contract dashboard fragment layout, a CoordinatorLayout root, in an object holding
 * typed, non-null references to every descendant view the screen uses: app bar and toolbar parts,
 * a banner pager with its indicator, ticket total/complete/incomplete cards, status and shimmer
 * placeholders, a filter spinner and a scope list. Both inflate overloads build the tree from
 * LayoutIds.fragment_contract_dashboard and hand it to bind. bind finds each child by id in a
 * fixed order and builds the instance only when none is missing; otherwise it throws a
 * NullPointerException naming the first absent resource, so every public field is set once an
 * instance exists.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.wang.avi.AVLoadingIndicatorView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * All fields are final and set once by the private constructor, so the binding keeps pointing at
 * the same views for its whole life; rebinding needs a new call to bind.
 */
public final class ContractDashboardBinding implements ViewBinding {
  /**
   * Holds the root passed to bind after its cast to CoordinatorLayout; getRoot hands back this
   * same object.
   */
  private final @NonNull CoordinatorLayout rootView;

  public final @NonNull AppBarLayout appbar;

  public final @NonNull LinearLayout bannerIndicatorContainer;

  /**
   * A ViewPager shows nothing until an adapter is set on it; this binding only supplies the
   * reference.
   */
  public final @NonNull ViewPager bannerViewPager;

  /**
   * Bound as a LinearLayout rather than a Button, so click handling must be attached to the layout
   * itself.
   */
  public final @NonNull LinearLayout btnShowRefreshDialog;

  /**
   * Typed as the AVLoadingIndicatorView from the third-party loading-indicator library, so that
   * library must be on the classpath for bind to compile and run.
   */
  public final @NonNull AVLoadingIndicatorView bugIndicatorAvloading;

  public final @NonNull CardView cardView7;

  public final @NonNull TextView completeCaption;

  public final @NonNull ConstraintLayout customHeader;

  public final @NonNull ImageView debugIcon;

  public final @NonNull RelativeLayout debugIndicatorIcon;

  public final @NonNull LinearLayout filterLayout;

  public final @NonNull ImageView imageView17;

  public final @NonNull ImageView imageView18;

  public final @NonNull ImageView imageView19;

  /**
   * Despite the name, this is bound as a LinearLayout, not an ImageView; image methods are not
   * available on it without a different lookup.
   */
  public final @NonNull LinearLayout imgLogo;

  public final @NonNull TextView incompleteCaption;

  public final @NonNull LinearLayout infoOpenClose;

  public final @NonNull LinearLayout linearLayout25;

  public final @NonNull LinearLayout openTicketContainer;

  public final @NonNull ImageView refreshIcon;

  /**
   * A RecyclerView needs both an adapter and a layout manager before it lays out any rows; neither
   * is set here.
   */
  public final @NonNull RecyclerView scopeRecycler;

  /**
   * ShimmerFrameLayout comes from Facebook's shimmer library; this binding only holds it and does
   * not start or stop its animation.
   */
  public final @NonNull ShimmerFrameLayout shimmerBanner;

  public final @NonNull ShimmerFrameLayout shmrFilterLayout;

  /**
   * Bound as a plain View, so only View methods apply without a further cast.
   */
  public final @NonNull View shmrIco1;

  /**
   * The shmrStatusNLayout fields and the statusNLayout fields below are separate views looked up
   * by separate ids; binding one does not relate it to the other.
   */
  public final @NonNull ShimmerFrameLayout shmrStatus2Layout;

  public final @NonNull ShimmerFrameLayout shmrStatus3Layout;

  public final @NonNull ShimmerFrameLayout shmrStatus4Layout;

  /**
   * A Spinner shows no choices until an adapter is set; selection listeners are likewise left to
   * the caller.
   */
  public final @NonNull Spinner spinnerFilter;

  public final @NonNull ConstraintLayout status2Layout;

  public final @NonNull ConstraintLayout status3Layout;

  public final @NonNull ConstraintLayout status4Layout;

  public final @NonNull CardView ticketCompleteCard;

  public final @NonNull CardView ticketIncompleteCard;

  public final @NonNull LinearLayout ticketStatusContainer;

  public final @NonNull CardView ticketTotalCard;

  public final @NonNull ImageView toolbarImage;

  public final @NonNull TextView toolbarTitle;

  public final @NonNull TextView totalCaption;

  /**
   * Bound as a LinearLayout even though the TextView completeCaption holds the caption text;
   * setText must go to completeCaption, not here.
   */
  public final @NonNull LinearLayout txtCompleteCaption;

  public final @NonNull LinearLayout txtIncompleteCaption;

  public final @NonNull LinearLayout txtTotalCaption;

  public final @NonNull LinearLayout updateMessageLayout;

  public final @NonNull CardView workscopeContainer;

  /**
   * Private so only bind can call it after every lookup succeeded; many neighbouring parameters
   * share a type (runs of ImageView, LinearLayout, CardView, ShimmerFrameLayout,
   * ConstraintLayout), so a swap in the argument list at the call site compiles silently and binds
   * the wrong field.
   */
  private ContractDashboardBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout bannerIndicatorContainer, @NonNull ViewPager bannerViewPager,
      @NonNull LinearLayout btnShowRefreshDialog,
      @NonNull AVLoadingIndicatorView bugIndicatorAvloading, @NonNull CardView cardView7,
      @NonNull TextView completeCaption, @NonNull ConstraintLayout customHeader,
      @NonNull ImageView debugIcon, @NonNull RelativeLayout debugIndicatorIcon,
      @NonNull LinearLayout filterLayout, @NonNull ImageView imageView17,
      @NonNull ImageView imageView18, @NonNull ImageView imageView19, @NonNull LinearLayout imgLogo,
      @NonNull TextView incompleteCaption, @NonNull LinearLayout infoOpenClose,
      @NonNull LinearLayout linearLayout25, @NonNull LinearLayout openTicketContainer,
      @NonNull ImageView refreshIcon, @NonNull RecyclerView scopeRecycler,
      @NonNull ShimmerFrameLayout shimmerBanner, @NonNull ShimmerFrameLayout shmrFilterLayout,
      @NonNull View shmrIco1, @NonNull ShimmerFrameLayout shmrStatus2Layout,
      @NonNull ShimmerFrameLayout shmrStatus3Layout, @NonNull ShimmerFrameLayout shmrStatus4Layout,
      @NonNull Spinner spinnerFilter, @NonNull ConstraintLayout status2Layout,
      @NonNull ConstraintLayout status3Layout, @NonNull ConstraintLayout status4Layout,
      @NonNull CardView ticketCompleteCard, @NonNull CardView ticketIncompleteCard,
      @NonNull LinearLayout ticketStatusContainer, @NonNull CardView ticketTotalCard,
      @NonNull ImageView toolbarImage, @NonNull TextView toolbarTitle,
      @NonNull TextView totalCaption, @NonNull LinearLayout txtCompleteCaption,
      @NonNull LinearLayout txtIncompleteCaption, @NonNull LinearLayout txtTotalCaption,
      @NonNull LinearLayout updateMessageLayout, @NonNull CardView workscopeContainer) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bannerIndicatorContainer = bannerIndicatorContainer;
    this.bannerViewPager = bannerViewPager;
    this.btnShowRefreshDialog = btnShowRefreshDialog;
    this.bugIndicatorAvloading = bugIndicatorAvloading;
    this.cardView7 = cardView7;
    this.completeCaption = completeCaption;
    this.customHeader = customHeader;
    this.debugIcon = debugIcon;
    this.debugIndicatorIcon = debugIndicatorIcon;
    this.filterLayout = filterLayout;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.imgLogo = imgLogo;
    this.incompleteCaption = incompleteCaption;
    this.infoOpenClose = infoOpenClose;
    this.linearLayout25 = linearLayout25;
    this.openTicketContainer = openTicketContainer;
    this.refreshIcon = refreshIcon;
    this.scopeRecycler = scopeRecycler;
    this.shimmerBanner = shimmerBanner;
    this.shmrFilterLayout = shmrFilterLayout;
    this.shmrIco1 = shmrIco1;
    this.shmrStatus2Layout = shmrStatus2Layout;
    this.shmrStatus3Layout = shmrStatus3Layout;
    this.shmrStatus4Layout = shmrStatus4Layout;
    this.spinnerFilter = spinnerFilter;
    this.status2Layout = status2Layout;
    this.status3Layout = status3Layout;
    this.status4Layout = status4Layout;
    this.ticketCompleteCard = ticketCompleteCard;
    this.ticketIncompleteCard = ticketIncompleteCard;
    this.ticketStatusContainer = ticketStatusContainer;
    this.ticketTotalCard = ticketTotalCard;
    this.toolbarImage = toolbarImage;
    this.toolbarTitle = toolbarTitle;
    this.totalCaption = totalCaption;
    this.txtCompleteCaption = txtCompleteCaption;
    this.txtIncompleteCaption = txtIncompleteCaption;
    this.txtTotalCaption = txtTotalCaption;
    this.updateMessageLayout = updateMessageLayout;
    this.workscopeContainer = workscopeContainer;
  }

  @Override
  public @NonNull CoordinatorLayout getRoot() {
    // Returns the same root on every call; callers such as a fragment return this view as their
    // content.
    return rootView;
  }

  public static @NonNull ContractDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root gets no parent layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static @NonNull ContractDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false so the inflater returns this layout's own root
    // rather than the parent; the parent is still passed so layout params fit its type, and
    // attaching happens separately below.
    View root = inflater.inflate(LayoutIds.fragment_contract_dashboard, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere, provided it is a CoordinatorLayout and every id looked up
   * below exists beneath it.
   */
  public static @NonNull ContractDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step writes id before the lookup, so whatever breaks out of the block leaves id
      // naming exactly the view that was not found.
      id = ViewIds.appbar;
      // findChildViewById yields null when the id is absent under rootView; a view of another
      // class is not null and instead fails with ClassCastException at this assignment.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = ViewIds.banner_indicator_container;
      LinearLayout bannerIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicatorContainer == null) {
        break missingId;
      }

      id = ViewIds.banner_view_pager;
      ViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = ViewIds.btn_show_refresh_dialog;
      LinearLayout btnShowRefreshDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnShowRefreshDialog == null) {
        break missingId;
      }

      id = ViewIds.bug_indicator_avloading;
      AVLoadingIndicatorView bugIndicatorAvloading = ViewBindings.findChildViewById(rootView, id);
      if (bugIndicatorAvloading == null) {
        break missingId;
      }

      // The lookup order only affects which id is reported first when several views are missing;
      // no lookup depends on an earlier one.
      id = ViewIds.cardView7;
      CardView cardView7 = ViewBindings.findChildViewById(rootView, id);
      if (cardView7 == null) {
        break missingId;
      }

      id = ViewIds.complete_caption;
      TextView completeCaption = ViewBindings.findChildViewById(rootView, id);
      if (completeCaption == null) {
        break missingId;
      }

      id = ViewIds.custom_header;
      ConstraintLayout customHeader = ViewBindings.findChildViewById(rootView, id);
      if (customHeader == null) {
        break missingId;
      }

      id = ViewIds.debug_icon;
      ImageView debugIcon = ViewBindings.findChildViewById(rootView, id);
      if (debugIcon == null) {
        break missingId;
      }

      id = ViewIds.debug_indicator_icon;
      RelativeLayout debugIndicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (debugIndicatorIcon == null) {
        break missingId;
      }

      id = ViewIds.filter_layout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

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

      id = ViewIds.img_logo;
      LinearLayout imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = ViewIds.incomplete_caption;
      TextView incompleteCaption = ViewBindings.findChildViewById(rootView, id);
      if (incompleteCaption == null) {
        break missingId;
      }

      id = ViewIds.info_open_close;
      LinearLayout infoOpenClose = ViewBindings.findChildViewById(rootView, id);
      if (infoOpenClose == null) {
        break missingId;
      }

      id = ViewIds.linearLayout25;
      LinearLayout linearLayout25 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout25 == null) {
        break missingId;
      }

      id = ViewIds.open_ticket_container;
      LinearLayout openTicketContainer = ViewBindings.findChildViewById(rootView, id);
      if (openTicketContainer == null) {
        break missingId;
      }

      id = ViewIds.refresh_icon;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = ViewIds.scope_recycler;
      RecyclerView scopeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (scopeRecycler == null) {
        break missingId;
      }

      id = ViewIds.shimmer_banner;
      ShimmerFrameLayout shimmerBanner = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBanner == null) {
        break missingId;
      }

      id = ViewIds.shmr_filter_layout;
      ShimmerFrameLayout shmrFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (shmrFilterLayout == null) {
        break missingId;
      }

      id = ViewIds.shmr_ico1;
      View shmrIco1 = ViewBindings.findChildViewById(rootView, id);
      if (shmrIco1 == null) {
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

      id = ViewIds.spinner_filter;
      Spinner spinnerFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilter == null) {
        break missingId;
      }

      // Example trace: if every lookup through spinner_filter succeeds but status2_layout is
      // absent, id equals ViewIds.status2_layout on leaving the block and the exception message
      // ends with that resource's full name.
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

      id = ViewIds.toolbar_image;
      ImageView toolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImage == null) {
        break missingId;
      }

      id = ViewIds.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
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

      id = ViewIds.txt_total_caption;
      LinearLayout txtTotalCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCaption == null) {
        break missingId;
      }

      id = ViewIds.update_message_layout;
      LinearLayout updateMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateMessageLayout == null) {
        break missingId;
      }

      // Last lookup; only if this also succeeds does control reach the constructor call below.
      id = ViewIds.workscope_container;
      CardView workscopeContainer = ViewBindings.findChildViewById(rootView, id);
      if (workscopeContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a CoordinatorLayout, and only
      // after all child lookups have passed.
      return new ContractDashboardBinding((CoordinatorLayout) rootView, appbar,
          bannerIndicatorContainer, bannerViewPager, btnShowRefreshDialog, bugIndicatorAvloading,
          cardView7, completeCaption, customHeader, debugIcon, debugIndicatorIcon, filterLayout,
          imageView17, imageView18, imageView19, imgLogo, incompleteCaption, infoOpenClose,
          linearLayout25, openTicketContainer, refreshIcon, scopeRecycler, shimmerBanner,
          shmrFilterLayout, shmrIco1, shmrStatus2Layout, shmrStatus3Layout, shmrStatus4Layout,
          spinnerFilter, status2Layout, status3Layout, status4Layout, ticketCompleteCard,
          ticketIncompleteCard, ticketStatusContainer, ticketTotalCard, toolbarImage, toolbarTitle,
          totalCaption, txtCompleteCaption, txtIncompleteCaption, txtTotalCaption, updateMessageLayout,
          workscopeContainer);
    }
    // getResourceName turns the failing id into its package:type/entry name; it throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so a failed bind never returns
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
