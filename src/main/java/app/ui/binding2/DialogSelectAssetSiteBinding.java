/*
 * Binds the layout inflated from dialog_select_asset_activity_and_site, whose root is a
 * CoordinatorLayout, to thirty typed references. These cover containers, two Spinners, radio
 * options, two CardViews with text views, a progress bar and an EditText. Either inflate overload
 * builds the tree and passes it to bind. bind resolves every id in the order written and stops at
 * the first absent one, throwing with its resource name, so an instance exists only when the whole
 * set was found. Callers then work with the views through these fixed fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DialogSelectAssetSiteBinding implements ViewBinding {
  /**
   * Private and typed as CoordinatorLayout; callers reach it through getRoot, whose return type
   * narrows ViewBinding's View to this class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * All thirty view fields are public, final and non-null once bind returns, so callers can read
   * them without null checks.
   */
  @NonNull
  public final ConstraintLayout actionButtonContainer;

  @NonNull
  public final CardView actionButtonNegative;

  @NonNull
  public final CardView actionButtonPositive;

  @NonNull
  public final Spinner activityList;

  @NonNull
  public final ImageView bgPic;

  @NonNull
  public final TextView buttonTextNegative;

  @NonNull
  public final TextView buttonTextPositive;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final EditText dummyEt;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final FrameLayout innerMainContainer;

  @NonNull
  public final LinearLayout innerSiteAwayInputContainer;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout mainContainer;

  /**
   * The two RadioButtons and the RadioGroup are separate fields, each found by its own id; bind
   * does not check how they are nested.
   */
  @NonNull
  public final RadioButton optionSiteAwayAsAcceptor;

  @NonNull
  public final RadioButton optionSiteAwayAsDonor;

  @NonNull
  public final RadioGroup optionsSiteAwayAsWhat;

  @NonNull
  public final ConstraintLayout outerContainer;

  @NonNull
  public final LinearLayout siteAwayAsWhatContainer;

  @NonNull
  public final LinearLayout siteAwayContainer;

  @NonNull
  public final FrameLayout siteAwayInputContainer;

  @NonNull
  public final Spinner siteAwayList;

  @NonNull
  public final TextView textActivityLabel;

  @NonNull
  public final TextView textActivityMessage;

  @NonNull
  public final TextView textSiteAwayAsWhatLabel;

  @NonNull
  public final TextView textSiteAwayAsWhatMessage;

  @NonNull
  public final TextView textSiteAwayLabel;

  @NonNull
  public final TextView textSiteAwayMessage;

  /**
   * Takes thirty views in the same order as the fields. Many neighbouring parameters share a type,
   * for example the two Spinners, so swapping two of them still compiles. Keep this list and the
   * call at the end of bind aligned.
   */
  private DialogSelectAssetSiteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout actionButtonContainer, @NonNull CardView actionButtonNegative,
      @NonNull CardView actionButtonPositive, @NonNull Spinner activityList,
      @NonNull ImageView bgPic, @NonNull TextView buttonTextNegative,
      @NonNull TextView buttonTextPositive, @NonNull LinearLayout contentContainer,
      @NonNull ImageView dialogIcon, @NonNull TextView dialogTitle, @NonNull EditText dummyEt,
      @NonNull LinearLayout headerContainer, @NonNull FrameLayout innerMainContainer,
      @NonNull LinearLayout innerSiteAwayInputContainer, @NonNull ProgressBar loading,
      @NonNull LinearLayout mainContainer, @NonNull RadioButton optionSiteAwayAsAcceptor,
      @NonNull RadioButton optionSiteAwayAsDonor, @NonNull RadioGroup optionsSiteAwayAsWhat,
      @NonNull ConstraintLayout outerContainer,
      @NonNull LinearLayout siteAwayAsWhatContainer, @NonNull LinearLayout siteAwayContainer,
      @NonNull FrameLayout siteAwayInputContainer, @NonNull Spinner siteAwayList,
      @NonNull TextView textActivityLabel, @NonNull TextView textActivityMessage,
      @NonNull TextView textSiteAwayAsWhatLabel, @NonNull TextView textSiteAwayAsWhatMessage,
      @NonNull TextView textSiteAwayLabel, @NonNull TextView textSiteAwayMessage) {
    // The order of these assignments has no effect. The order that matters is the lookup order in
    // bind, which decides which missing id is reported.
    this.rootView = rootView;
    this.actionButtonContainer = actionButtonContainer;
    this.actionButtonNegative = actionButtonNegative;
    this.actionButtonPositive = actionButtonPositive;
    this.activityList = activityList;
    this.bgPic = bgPic;
    this.buttonTextNegative = buttonTextNegative;
    this.buttonTextPositive = buttonTextPositive;
    this.contentContainer = contentContainer;
    this.dialogIcon = dialogIcon;
    this.dialogTitle = dialogTitle;
    this.dummyEt = dummyEt;
    this.headerContainer = headerContainer;
    this.innerMainContainer = innerMainContainer;
    this.innerSiteAwayInputContainer = innerSiteAwayInputContainer;
    this.loading = loading;
    this.mainContainer = mainContainer;
    this.optionSiteAwayAsAcceptor = optionSiteAwayAsAcceptor;
    this.optionSiteAwayAsDonor = optionSiteAwayAsDonor;
    this.optionsSiteAwayAsWhat = optionsSiteAwayAsWhat;
    this.outerContainer = outerContainer;
    this.siteAwayAsWhatContainer = siteAwayAsWhatContainer;
    this.siteAwayContainer = siteAwayContainer;
    this.siteAwayInputContainer = siteAwayInputContainer;
    this.siteAwayList = siteAwayList;
    this.textActivityLabel = textActivityLabel;
    this.textActivityMessage = textActivityMessage;
    this.textSiteAwayAsWhatLabel = textSiteAwayAsWhatLabel;
    this.textSiteAwayAsWhatMessage = textSiteAwayAsWhatMessage;
    this.textSiteAwayLabel = textSiteAwayLabel;
    this.textSiteAwayMessage = textSiteAwayMessage;
  }

  /**
   * Returns the root given to bind, which after inflate is the layout's own root, not any parent
   * it was added to.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectAssetSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAssetSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so inflate returns the layout root
    // instead of the parent. bind needs that root to find the thirty views and to cast it to
    // CoordinatorLayout.
    View root = inflater.inflate(LayoutIds.dialog_select_asset_activity_and_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAssetSiteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every step follows the same pattern: set id, search the tree under rootView, and break out
    // on null. If header_container and loading are both absent, header_container is named and
    // loading is never looked up.
    missingId: {
      id = ViewIds.action_button_container;
      // action_button_container is checked first, so a tree with none of the thirty ids reports
      // this one.
      ConstraintLayout actionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonContainer == null) {
        break missingId;
      }

      id = ViewIds.action_button_negative;
      CardView actionButtonNegative = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonNegative == null) {
        break missingId;
      }

      id = ViewIds.action_button_positive;
      CardView actionButtonPositive = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonPositive == null) {
        break missingId;
      }

      id = ViewIds.activity_list;
      // activity_list, and site_away_list further down, must be Spinners. A different view type at
      // either id throws ClassCastException on assignment instead of reaching the missing-view
      // message.
      Spinner activityList = ViewBindings.findChildViewById(rootView, id);
      if (activityList == null) {
        break missingId;
      }

      id = ViewIds.bg_pic;
      ImageView bgPic = ViewBindings.findChildViewById(rootView, id);
      if (bgPic == null) {
        break missingId;
      }

      id = ViewIds.button_text_negative;
      TextView buttonTextNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextNegative == null) {
        break missingId;
      }

      id = ViewIds.button_text_positive;
      TextView buttonTextPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextPositive == null) {
        break missingId;
      }

      id = ViewIds.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.dialog_icon;
      ImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = ViewIds.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = ViewIds.dummy_et;
      // Only presence and type are checked here, as for every lookup in this method, not
      // visibility or state.
      EditText dummyEt = ViewBindings.findChildViewById(rootView, id);
      if (dummyEt == null) {
        break missingId;
      }

      id = ViewIds.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = ViewIds.inner_main_container;
      FrameLayout innerMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerMainContainer == null) {
        break missingId;
      }

      id = ViewIds.inner_site_away_input_container;
      LinearLayout innerSiteAwayInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerSiteAwayInputContainer == null) {
        break missingId;
      }

      id = ViewIds.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = ViewIds.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = ViewIds.option_site_away_as_acceptor;
      RadioButton optionSiteAwayAsAcceptor = ViewBindings.findChildViewById(rootView, id);
      if (optionSiteAwayAsAcceptor == null) {
        break missingId;
      }

      id = ViewIds.option_site_away_as_donor;
      RadioButton optionSiteAwayAsDonor = ViewBindings.findChildViewById(rootView, id);
      if (optionSiteAwayAsDonor == null) {
        break missingId;
      }

      id = ViewIds.options_site_away_as_what;
      // options_site_away_as_what is checked after both option ids, so a layout missing all three
      // reports option_site_away_as_acceptor.
      RadioGroup optionsSiteAwayAsWhat = ViewBindings.findChildViewById(rootView, id);
      if (optionsSiteAwayAsWhat == null) {
        break missingId;
      }

      id = ViewIds.outer_container;
      // outer_container has the same type as action_button_container. The checks catch a missing
      // id, but not two same-typed ids swapped between views.
      ConstraintLayout outerContainer = ViewBindings.findChildViewById(rootView, id);
      if (outerContainer == null) {
        break missingId;
      }

      id = ViewIds.site_away_as_what_container;
      LinearLayout siteAwayAsWhatContainer = ViewBindings.findChildViewById(rootView, id);
      if (siteAwayAsWhatContainer == null) {
        break missingId;
      }

      id = ViewIds.site_away_container;
      LinearLayout siteAwayContainer = ViewBindings.findChildViewById(rootView, id);
      if (siteAwayContainer == null) {
        break missingId;
      }

      id = ViewIds.site_away_input_container;
      FrameLayout siteAwayInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (siteAwayInputContainer == null) {
        break missingId;
      }

      id = ViewIds.site_away_list;
      Spinner siteAwayList = ViewBindings.findChildViewById(rootView, id);
      if (siteAwayList == null) {
        break missingId;
      }

      id = ViewIds.text_activity_label;
      TextView textActivityLabel = ViewBindings.findChildViewById(rootView, id);
      if (textActivityLabel == null) {
        break missingId;
      }

      id = ViewIds.text_activity_message;
      TextView textActivityMessage = ViewBindings.findChildViewById(rootView, id);
      if (textActivityMessage == null) {
        break missingId;
      }

      id = ViewIds.text_site_away_as_what_label;
      TextView textSiteAwayAsWhatLabel = ViewBindings.findChildViewById(rootView, id);
      if (textSiteAwayAsWhatLabel == null) {
        break missingId;
      }

      id = ViewIds.text_site_away_as_what_message;
      TextView textSiteAwayAsWhatMessage = ViewBindings.findChildViewById(rootView, id);
      if (textSiteAwayAsWhatMessage == null) {
        break missingId;
      }

      // The site-away label and message are the last checks. A missing text_site_away_message is
      // reported only after the other twenty-nine views are found.
      id = ViewIds.text_site_away_label;
      TextView textSiteAwayLabel = ViewBindings.findChildViewById(rootView, id);
      if (textSiteAwayLabel == null) {
        break missingId;
      }

      id = ViewIds.text_site_away_message;
      TextView textSiteAwayMessage = ViewBindings.findChildViewById(rootView, id);
      if (textSiteAwayMessage == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed. The cast makes a CoordinatorLayout root a
      // precondition; any other root type throws ClassCastException here.
      return new DialogSelectAssetSiteBinding((CoordinatorLayout) rootView, actionButtonContainer,
          actionButtonNegative, actionButtonPositive, activityList, bgPic, buttonTextNegative,
          buttonTextPositive, contentContainer, dialogIcon, dialogTitle, dummyEt, headerContainer,
          innerMainContainer, innerSiteAwayInputContainer, loading, mainContainer,
          optionSiteAwayAsAcceptor, optionSiteAwayAsDonor, optionsSiteAwayAsWhat, outerContainer,
          siteAwayAsWhatContainer, siteAwayContainer, siteAwayInputContainer, siteAwayList,
          textActivityLabel, textActivityMessage, textSiteAwayAsWhatLabel,
          textSiteAwayAsWhatMessage, textSiteAwayLabel, textSiteAwayMessage);
    }
    // id holds the value set just before the failing lookup. getResourceName turns it into a
    // package:type/entry name; an id unknown to these resources would make that call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
