/*
 * Binds the help-desk fragment layout, rooted at a CoordinatorLayout, to eighteen public view
 * references. inflate creates the tree from the layout resource and delegates to bind. bind walks
 * the ids in a fixed order, stops at the first absent view, and otherwise builds the instance
 * through the private constructor. The shimmer placeholder is not stored as a plain view: its root
 * is found like the others and then wrapped in its own ShimmerPlaceholderBinding, so callers reach
 * its inner views through that nested object.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class FragmentHelpDeskBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the CoordinatorLayout that bind casts
   * the root to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout containerActionChatbot;

  @NonNull
  public final CardView containerChatbot;

  @NonNull
  public final LinearLayout containerMessage;

  @NonNull
  public final View draggableIndicator;

  @NonNull
  public final RelativeLayout draggableIndicatorContainer;

  @NonNull
  public final ImageView emptyResultIllustration;

  @NonNull
  public final ImageView icChevron;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final RecyclerView recyclerviewHelpDesk;

  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * Holds a nested binding rather than a view; it is built by ShimmerPlaceholderBinding.bind from
   * the view found under shimmer_tutorial.
   */
  @NonNull
  public final ShimmerPlaceholderBinding shimmerTutorial;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainer;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTopic;

  /**
   * Private, so instances come only from bind, which null-checks each looked-up view first. The
   * argument order here must match the call in bind exactly, because many arguments share a type
   * and a swap would still compile.
   */
  private FragmentHelpDeskBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout containerActionChatbot, @NonNull CardView containerChatbot,
      @NonNull LinearLayout containerMessage, @NonNull View draggableIndicator,
      @NonNull RelativeLayout draggableIndicatorContainer,
      @NonNull ImageView emptyResultIllustration, @NonNull ImageView icChevron,
      @NonNull ImageView imageIcon, @NonNull RecyclerView recyclerviewHelpDesk,
      @NonNull NestedScrollView scrollContainer, @NonNull ShimmerPlaceholderBinding shimmerTutorial,
      @NonNull TextView subtitle, @NonNull SwipeRefreshLayout swipeRefreshContainer,
      @NonNull TextView tvCaption, @NonNull TextView tvNoData, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleTopic) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.containerActionChatbot = containerActionChatbot;
    this.containerChatbot = containerChatbot;
    this.containerMessage = containerMessage;
    this.draggableIndicator = draggableIndicator;
    this.draggableIndicatorContainer = draggableIndicatorContainer;
    this.emptyResultIllustration = emptyResultIllustration;
    this.icChevron = icChevron;
    this.imageIcon = imageIcon;
    this.recyclerviewHelpDesk = recyclerviewHelpDesk;
    this.scrollContainer = scrollContainer;
    this.shimmerTutorial = shimmerTutorial;
    this.subtitle = subtitle;
    this.swipeRefreshContainer = swipeRefreshContainer;
    this.tvCaption = tvCaption;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
    this.tvTitleTopic = tvTitleTopic;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpDeskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Attachment happens below, so
    // bind always receives the inflated root and not the parent.
    View root = inflater.inflate(LayoutIds.fragment_help_desk, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere, as long as every id below is present beneath it.
   */
  @NonNull
  public static FragmentHelpDeskBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself. It returns null
      // when the root is not a ViewGroup, and in that case this first id is the one reported.
      id = ViewIds.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ViewIds.container_action_chatbot;
      ConstraintLayout containerActionChatbot = ViewBindings.findChildViewById(rootView, id);
      if (containerActionChatbot == null) {
        break missingId;
      }

      id = ViewIds.container_chatbot;
      CardView containerChatbot = ViewBindings.findChildViewById(rootView, id);
      if (containerChatbot == null) {
        break missingId;
      }

      id = ViewIds.container_message;
      LinearLayout containerMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerMessage == null) {
        break missingId;
      }

      id = ViewIds.draggable_indicator;
      View draggableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (draggableIndicator == null) {
        break missingId;
      }

      id = ViewIds.draggable_indicator_container;
      RelativeLayout draggableIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (draggableIndicatorContainer == null) {
        break missingId;
      }

      id = ViewIds.empty_result_illustration;
      ImageView emptyResultIllustration = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultIllustration == null) {
        break missingId;
      }

      id = ViewIds.ic_chevron;
      ImageView icChevron = ViewBindings.findChildViewById(rootView, id);
      if (icChevron == null) {
        break missingId;
      }

      id = ViewIds.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = ViewIds.recyclerview_help_desk;
      RecyclerView recyclerviewHelpDesk = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewHelpDesk == null) {
        break missingId;
      }

      id = ViewIds.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tutorial;
      // Looked up as a plain View because only its presence is checked here; the typed wrapper is
      // created in the next step.
      View shimmerTutorial = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTutorial == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found, before the later lookups run.
      // The two local names keep the raw view and its wrapper apart.
      ShimmerPlaceholderBinding binding_shimmerTutorial = ShimmerPlaceholderBinding.bind(shimmerTutorial);

      id = ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh_container;
      SwipeRefreshLayout swipeRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshContainer == null) {
        break missingId;
      }

      id = ViewIds.tv_caption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = ViewIds.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_title_topic;
      TextView tvTitleTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTopic == null) {
        break missingId;
      }

      // The argument order mirrors the constructor. The cast throws ClassCastException if the
      // inflated root is not a CoordinatorLayout.
      return new FragmentHelpDeskBinding((CoordinatorLayout) rootView, constraintLayout,
          containerActionChatbot, containerChatbot, containerMessage, draggableIndicator,
          draggableIndicatorContainer, emptyResultIllustration, icChevron, imageIcon,
          recyclerviewHelpDesk, scrollContainer, binding_shimmerTutorial, subtitle,
          swipeRefreshContainer, tvCaption, tvNoData, tvTitle, tvTitleTopic);
    }
    // Reached only through a break. id holds the last assigned lookup, so if tv_no_data were
    // absent, the message would end in package:id/tv_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so callers of both inflate and
    // bind receive it without declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
