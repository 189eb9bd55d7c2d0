/*
 * Gives typed access to the views of the ticket detail layout so callers skip repeated id lookups.
 * The inflate methods build the layout from LayoutIds.activity_ticket_detail and pass its root to
 * bind. bind looks up each required child by id and wraps the error container and the toolbar in
 * their own nested bindings. It constructs an instance only once every lookup has succeeded, and
 * otherwise throws with the name of the missing id. All fields are final and set once, so a
 * binding stays tied to the one view tree it was built from.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

public final class TicketDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is kept private so callers reach it only
   * through the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionButtonContainer;

  @NonNull
  public final LinearLayout containerActionUpdateButton;

  @NonNull
  public final AppCompatButton buttonAddRelation;

  @NonNull
  public final AppCompatButton buttonAddWorkInfo;

  @NonNull
  public final TextView assigneeText;

  @NonNull
  public final FrameLayout block1;

  @NonNull
  public final FrameLayout block2;

  @NonNull
  public final FrameLayout block3;

  @NonNull
  public final AppCompatButton cancelEditButton;

  /**
   * Holds a nested binding for the included error layout rather than the view itself, so its
   * children are reached through this object.
   */
  @NonNull
  public final RetryErrorBinding errorView;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final AppCompatButton buttonEdit;

  @NonNull
  public final FrameLayout containerLoading;

  @NonNull
  public final RelativeLayout defaultHeaderContainer;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout pageIndicator;

  @NonNull
  public final AppCompatButton buttonReopen;

  @NonNull
  public final TextView relationParentTicketNumberText;

  @NonNull
  public final RelativeLayout relationHeaderContainer;

  @NonNull
  public final TextView relationTicketNumberText;

  @NonNull
  public final TextView relationTypeText;

  @NonNull
  public final AppCompatButton buttonShareSummary;

  @NonNull
  public final RelativeLayout containerSuccess;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Found under ResourceIds.appCompatImageView, which is the first id bind checks.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView ticketNumberText;

  @NonNull
  public final AppCompatButton buttonUpdate;

  /**
   * Nested binding for the included toolbar layout, built in bind from the view found under
   * ResourceIds.toolbar.
   */
  @NonNull
  public final FilterToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, after every argument has been found and is
   * non-null. Parameter order differs from lookup order in bind, so new views must be matched by
   * name at both places.
   */
  private TicketDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionButtonContainer,
      @NonNull LinearLayout containerActionUpdateButton,
      @NonNull AppCompatButton buttonAddRelation, @NonNull AppCompatButton buttonAddWorkInfo,
      @NonNull TextView assigneeText, @NonNull FrameLayout block1, @NonNull FrameLayout block2,
      @NonNull FrameLayout block3, @NonNull AppCompatButton cancelEditButton,
      @NonNull RetryErrorBinding errorView, @NonNull LinearLayout formContainer,
      @NonNull AppCompatButton buttonEdit, @NonNull FrameLayout containerLoading,
      @NonNull RelativeLayout defaultHeaderContainer, @NonNull TextView label,
      @NonNull LinearLayout pageIndicator,
      @NonNull AppCompatButton buttonReopen, @NonNull TextView relationParentTicketNumberText,
      @NonNull RelativeLayout relationHeaderContainer, @NonNull TextView relationTicketNumberText,
      @NonNull TextView relationTypeText, @NonNull AppCompatButton buttonShareSummary,
      @NonNull RelativeLayout containerSuccess, @NonNull TabLayout tabLayout,
      @NonNull AppCompatImageView imageView, @NonNull TextView ticketNumberText,
      @NonNull AppCompatButton buttonUpdate, @NonNull FilterToolbarBinding toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.actionButtonContainer = actionButtonContainer;
    this.containerActionUpdateButton = containerActionUpdateButton;
    this.buttonAddRelation = buttonAddRelation;
    this.buttonAddWorkInfo = buttonAddWorkInfo;
    this.assigneeText = assigneeText;
    this.block1 = block1;
    this.block2 = block2;
    this.block3 = block3;
    this.cancelEditButton = cancelEditButton;
    this.errorView = errorView;
    this.formContainer = formContainer;
    this.buttonEdit = buttonEdit;
    this.containerLoading = containerLoading;
    this.defaultHeaderContainer = defaultHeaderContainer;
    this.label = label;
    this.pageIndicator = pageIndicator;
    this.buttonReopen = buttonReopen;
    this.relationParentTicketNumberText = relationParentTicketNumberText;
    this.relationHeaderContainer = relationHeaderContainer;
    this.relationTicketNumberText = relationTicketNumberText;
    this.relationTypeText = relationTypeText;
    this.buttonShareSummary = buttonShareSummary;
    this.containerSuccess = containerSuccess;
    this.tabLayout = tabLayout;
    this.imageView = imageView;
    this.ticketNumberText = ticketNumberText;
    this.buttonUpdate = buttonUpdate;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Covariant override that narrows ViewBinding's View return type to LinearLayout, the type bind
   * casts the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout parameters against a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root itself and not the parent; bind
    // needs the root. The parent is still passed so the root's layout parameters are generated for
    // that container type.
    View root = inflater.inflate(LayoutIds.activity_ticket_detail, parent, false);
    if (attachToParent) {
      // The caller must supply a non-null parent whenever attachToParent is true, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failed lookup is still in scope after a
    // break.
    int id;
    // Any null lookup breaks out of this block, which skips the return and falls through to the
    // exception below.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only one missing id is ever
      // reported. For example, if block1 and block2 are both absent, the message names block1
      // only.
      id = ResourceIds.appCompatImageView;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.block1;
      FrameLayout block1 = ViewBindings.findChildViewById(rootView, id);
      if (block1 == null) {
        break missingId;
      }

      id = ResourceIds.block2;
      FrameLayout block2 = ViewBindings.findChildViewById(rootView, id);
      if (block2 == null) {
        break missingId;
      }

      id = ResourceIds.block3;
      FrameLayout block3 = ViewBindings.findChildViewById(rootView, id);
      if (block3 == null) {
        break missingId;
      }

      id = ResourceIds.button_addRelation;
      AppCompatButton buttonAddRelation = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddRelation == null) {
        break missingId;
      }

      id = ResourceIds.button_addWorkInfo;
      AppCompatButton buttonAddWorkInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddWorkInfo == null) {
        break missingId;
      }

      id = ResourceIds.button_cancelEdit;
      AppCompatButton cancelEditButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelEditButton == null) {
        break missingId;
      }

      id = ResourceIds.button_edit;
      AppCompatButton buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = ResourceIds.button_reopen;
      AppCompatButton buttonReopen = ViewBindings.findChildViewById(rootView, id);
      if (buttonReopen == null) {
        break missingId;
      }

      id = ResourceIds.button_shareSummary;
      AppCompatButton buttonShareSummary = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareSummary == null) {
        break missingId;
      }

      id = ResourceIds.button_update;
      AppCompatButton buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = ResourceIds.container_actionButton;
      FrameLayout actionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonContainer == null) {
        break missingId;
      }

      id = ResourceIds.container_actionUpdateButton;
      LinearLayout containerActionUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (containerActionUpdateButton == null) {
        break missingId;
      }

      id = ResourceIds.container_error;
      // Fetched as a plain View because the included layout's concrete root type is left to
      // RetryErrorBinding.bind.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // This nested binding is built before the remaining lookups run, so it is discarded if a
      // later id turns out to be missing.
      RetryErrorBinding binding_errorView = RetryErrorBinding.bind(errorView);

      id = ResourceIds.container_form;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = ResourceIds.container_loading;
      FrameLayout containerLoading = ViewBindings.findChildViewById(rootView, id);
      if (containerLoading == null) {
        break missingId;
      }

      id = ResourceIds.container_success;
      RelativeLayout containerSuccess = ViewBindings.findChildViewById(rootView, id);
      if (containerSuccess == null) {
        break missingId;
      }

      id = ResourceIds.default_header_container;
      RelativeLayout defaultHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (defaultHeaderContainer == null) {
        break missingId;
      }

      id = ResourceIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ResourceIds.page_indicator;
      LinearLayout pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = ResourceIds.relation_header_container;
      RelativeLayout relationHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (relationHeaderContainer == null) {
        break missingId;
      }

      id = ResourceIds.tablayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.text_assignee;
      TextView assigneeText = ViewBindings.findChildViewById(rootView, id);
      if (assigneeText == null) {
        break missingId;
      }

      id = ResourceIds.text_relation_parentTicketNumber;
      TextView relationParentTicketNumberText = ViewBindings.findChildViewById(rootView, id);
      if (relationParentTicketNumberText == null) {
        break missingId;
      }

      id = ResourceIds.text_relation_ticketNumber;
      TextView relationTicketNumberText = ViewBindings.findChildViewById(rootView, id);
      if (relationTicketNumberText == null) {
        break missingId;
      }

      id = ResourceIds.text_relation_type;
      TextView relationTypeText = ViewBindings.findChildViewById(rootView, id);
      if (relationTypeText == null) {
        break missingId;
      }

      id = ResourceIds.text_ticketNumber;
      TextView ticketNumberText = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumberText == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      // Fetched as a plain View for the same reason as the error container:
      // FilterToolbarBinding.bind handles the included layout's own children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      FilterToolbarBinding binding_toolbar = FilterToolbarBinding.bind(toolbar);

      id = ResourceIds.viewpager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded. The cast throws ClassCastException if
      // the layout's root is not a LinearLayout, and that check happens after all the child
      // lookups.
      return new TicketDetailBinding((LinearLayout) rootView, actionButtonContainer,
          containerActionUpdateButton, buttonAddRelation, buttonAddWorkInfo, assigneeText, block1,
          block2, block3, cancelEditButton, binding_errorView, formContainer, buttonEdit,
          containerLoading, defaultHeaderContainer, label, pageIndicator, buttonReopen,
          relationParentTicketNumberText, relationHeaderContainer, relationTicketNumberText,
          relationTypeText, buttonShareSummary, containerSuccess, tabLayout, imageView,
          ticketNumberText, buttonUpdate, binding_toolbar, viewPager);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns the
    // integer into its readable package:type/entry form and throws Resources.NotFoundException if
    // the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull promise on bind and on both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
