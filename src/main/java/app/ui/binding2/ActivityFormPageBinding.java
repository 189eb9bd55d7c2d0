/*
 * Wraps one inflated form-page layout and exposes its child views as typed, non-null fields, so
 * callers never look them up by id. Both inflate overloads inflate the layout resource and hand
 * the root to bind. bind resolves every required child in a fixed order. It then either builds the
 * binding through the private constructor or throws, naming the first id it could not find. The
 * binding holds only references to views that already exist and keeps no other state.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import id.mit.ineom.m.android.ViewIds;

/**
 * Instances come only from bind, because the constructor is private, so every field is known to be
 * non-null once an instance exists.
 */
public final class ActivityFormPageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; it is the
   * same object bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ViewPager2 container;

  @NonNull
  public final LinearLayout containerEmptyMessage;

  @NonNull
  public final RelativeLayout containerViewPager;

  /**
   * Points at the very same view as rootView rather than at a child found by id, so both names
   * reach the top-level frame.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ImageView emptyListIcon;

  @NonNull
  public final TextView emptyListText;

  @NonNull
  public final FrameLayout fullScreenFragmentContainer;

  @NonNull
  public final TextView maxTabNumber;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final TextView messageInstruction;

  @NonNull
  public final RelativeLayout messageInstructionContainer;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView messageSubtitle;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final ProgressBar pageProgress;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CardView tabSelector;

  @NonNull
  public final ImageView tabSelectorIcon;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HorizontalScrollView topScroller;

  @NonNull
  public final LinearLayout topScrollerContainer;

  /**
   * Only stores the references it is given; it does no checks of its own and relies on bind to
   * have rejected any null before this call.
   */
  private ActivityFormPageBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ViewPager2 container, @NonNull LinearLayout containerEmptyMessage,
      @NonNull RelativeLayout containerViewPager, @NonNull FrameLayout rootFrame,
      @NonNull ImageView emptyListIcon, @NonNull TextView emptyListText,
      @NonNull FrameLayout fullScreenFragmentContainer, @NonNull TextView maxTabNumber,
      @NonNull ImageView messageIcon, @NonNull TextView messageInstruction,
      @NonNull RelativeLayout messageInstructionContainer, @NonNull LinearLayout messageLayout,
      @NonNull TextView messageSubtitle, @NonNull TextView messageTitle,
      @NonNull ProgressBar pageProgress, @NonNull Button submitButton,
      @NonNull CardView tabSelector, @NonNull ImageView tabSelectorIcon, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar, @NonNull HorizontalScrollView topScroller,
      @NonNull LinearLayout topScrollerContainer) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
    this.containerEmptyMessage = containerEmptyMessage;
    this.containerViewPager = containerViewPager;
    this.rootFrame = rootFrame;
    this.emptyListIcon = emptyListIcon;
    this.emptyListText = emptyListText;
    this.fullScreenFragmentContainer = fullScreenFragmentContainer;
    this.maxTabNumber = maxTabNumber;
    this.messageIcon = messageIcon;
    this.messageInstruction = messageInstruction;
    this.messageInstructionContainer = messageInstructionContainer;
    this.messageLayout = messageLayout;
    this.messageSubtitle = messageSubtitle;
    this.messageTitle = messageTitle;
    this.pageProgress = pageProgress;
    this.submitButton = submitButton;
    this.tabSelector = tabSelector;
    this.tabSelectorIcon = tabSelectorIcon;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.topScroller = topScroller;
    this.topScrollerContainer = topScrollerContainer;
  }

  /**
   * Narrows the interface's return type to FrameLayout, so callers can use frame-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to generate layout parameters from, so the
    // root's own layout width and height attributes are not applied until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying parent lets the inflater build layout parameters for the
    // root from the parent, yet makes inflate return the new root itself; with true the inflater
    // would attach it and return the parent instead.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.activity_form_page, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated root. The root must be a FrameLayout, otherwise the casts below
   * throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityFormPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Every failed lookup breaks out of this labelled block, which skips the constructor call and
    // falls through to the error code after it; a successful pass returns from inside the block,
    // so the code after it runs only on failure.
    missingId: {
      // id is set before each lookup so that, when a break happens, it still holds the id that
      // just came back null; because lookups run in this order, when several views are absent only
      // the earliest, appbar before container and so on, is reported.
      id = ViewIds.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = ViewIds.container;
      ViewPager2 container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.container_empty_message;
      LinearLayout containerEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerEmptyMessage == null) {
        break missingId;
      }

      id = ViewIds.container_view_pager;
      RelativeLayout containerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (containerViewPager == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by an id lookup, so it can never trigger the
      // missing-view path.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = ViewIds.empety_list;
      ImageView emptyListIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyListIcon == null) {
        break missingId;
      }

      id = ViewIds.empty_message_list_text;
      TextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      id = ViewIds.full_screen_fragment_container;
      FrameLayout fullScreenFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenFragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.max_tab_number;
      TextView maxTabNumber = ViewBindings.findChildViewById(rootView, id);
      if (maxTabNumber == null) {
        break missingId;
      }

      id = ViewIds.message_icon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = ViewIds.message_instruction;
      TextView messageInstruction = ViewBindings.findChildViewById(rootView, id);
      if (messageInstruction == null) {
        break missingId;
      }

      id = ViewIds.message_instruction_container;
      RelativeLayout messageInstructionContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageInstructionContainer == null) {
        break missingId;
      }

      id = ViewIds.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = ViewIds.message_subtitle;
      TextView messageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (messageSubtitle == null) {
        break missingId;
      }

      id = ViewIds.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = ViewIds.page_progress;
      ProgressBar pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }

      id = ViewIds.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.tab_selector;
      CardView tabSelector = ViewBindings.findChildViewById(rootView, id);
      if (tabSelector == null) {
        break missingId;
      }

      id = ViewIds.tab_selector_icon;
      ImageView tabSelectorIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabSelectorIcon == null) {
        break missingId;
      }

      id = ViewIds.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.top_scroller;
      HorizontalScrollView topScroller = ViewBindings.findChildViewById(rootView, id);
      if (topScroller == null) {
        break missingId;
      }

      id = ViewIds.top_scroller_container;
      LinearLayout topScrollerContainer = ViewBindings.findChildViewById(rootView, id);
      if (topScrollerContainer == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; several fields share a
      // type, such as the TextViews and ImageViews, and swapping two of those would still compile
      // but bind the wrong views.
      return new ActivityFormPageBinding((FrameLayout) rootView, appbar, container,
          containerEmptyMessage, containerViewPager, rootFrame, emptyListIcon, emptyListText,
          fullScreenFragmentContainer, maxTabNumber, messageIcon, messageInstruction,
          messageInstructionContainer, messageLayout, messageSubtitle, messageTitle, pageProgress,
          submitButton, tabSelector, tabSelectorIcon, tabs, toolbar, topScroller,
          topScrollerContainer);
    }
    // getResourceName turns the numeric id into its full resource name, with package, type and
    // entry, which makes the error readable; if message_title is the first absent view, id still
    // holds ViewIds.message_title here and the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
