/*
 * Maps one inflated view tree, from the layout LayoutIds.item_contract_assessment_item, whose root
 * is a LinearLayout, onto twenty-three typed public fields. inflate builds the tree, attaches it
 * to a parent on request and hands it to bind. bind tries each child id in a fixed sequence and
 * builds the object only after all are found. So every field of a returned instance is non-null,
 * and a missing view is reported by its resource name in a NullPointerException.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ContractAssessmentItemBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot, typed as LinearLayout to match the layout's root.
   */
  private final LinearLayout rootView;

  public final TextView achievementValue;

  public final ImageView actionImage;

  public final TextView bobot;

  public final LinearLayout bobotContainer;

  public final TextView bobotTerhitung;

  public final TextView l1Label;

  public final TextView l1Weight;

  public final TextView l2Label;

  public final TextView l2Weight;

  public final TextView l3Label;

  public final TextView l3Weight;

  public final TextView remainingValue;

  public final TextView score;

  public final TextView scoreLabel;

  public final LinearLayout secondGroupLayout;

  public final TextView sowValue;

  public final TextView subGroupName;

  public final LinearLayout subGroupNameContainer;

  public final TextView tapToView;

  public final TextView totalScore;

  public final TextView totalWeight;

  public final TextView unitType;

  public final LinearLayout viewButton;

  /**
   * Only bind calls this constructor, after its null checks, so the fields need no checks here;
   * each argument is assigned to the field of the same name.
   */
  private ContractAssessmentItemBinding(LinearLayout rootView,
      TextView achievementValue, ImageView actionImage,
      TextView bobot, LinearLayout bobotContainer,
      TextView bobotTerhitung, TextView l1Label,
      TextView l1Weight, TextView l2Label,
      TextView l2Weight, TextView l3Label,
      TextView l3Weight, TextView remainingValue,
      TextView score, TextView scoreLabel,
      LinearLayout secondGroupLayout, TextView sowValue,
      TextView subGroupName,
      LinearLayout subGroupNameContainer, TextView tapToView,
      TextView totalScore, TextView totalWeight,
      TextView unitType, LinearLayout viewButton) {
    this.rootView = rootView;
    this.achievementValue = achievementValue;
    this.actionImage = actionImage;
    this.bobot = bobot;
    this.bobotContainer = bobotContainer;
    this.bobotTerhitung = bobotTerhitung;
    this.l1Label = l1Label;
    this.l1Weight = l1Weight;
    this.l2Label = l2Label;
    this.l2Weight = l2Weight;
    this.l3Label = l3Label;
    this.l3Weight = l3Weight;
    this.remainingValue = remainingValue;
    this.score = score;
    this.scoreLabel = scoreLabel;
    this.secondGroupLayout = secondGroupLayout;
    this.sowValue = sowValue;
    this.subGroupName = subGroupName;
    this.subGroupNameContainer = subGroupNameContainer;
    this.tapToView = tapToView;
    this.totalScore = totalScore;
    this.totalWeight = totalWeight;
    this.unitType = unitType;
    this.viewButton = viewButton;
  }

  /**
   * Returns the LinearLayout root so callers can add it to a hierarchy or set it as content
   * without a cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes false to the inflater so that it does not attach, using parent only for layout
   * parameters, and attaches afterwards when attachToParent is true; attachToParent true with a
   * null parent throws at addView.
   */
  public static ContractAssessmentItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_contract_assessment_item, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so a bind failure leaves the new root already inside
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout passes every lookup but fails with ClassCastException at the
   * final cast; a missing child fails earlier with NullPointerException.
   */
  public static ContractAssessmentItemBinding bind(View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed check breaks out of this labeled block past the return. id is assigned just
    // before each lookup, so after a break it names the view that was not found. Example: if the
    // first two views exist but bobot does not, id ends as ViewIds.bobot and the exception names
    // bobot.
    missingId: {
      id = ViewIds.achievement_value;
      // findChildViewById looks through the root's descendants, not the root itself, and returns
      // null when none matches.
      TextView achievementValue = ViewBindings.findChildViewById(rootView, id);
      if (achievementValue == null) {
        break missingId;
      }

      id = ViewIds.action_image;
      ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = ViewIds.bobot;
      TextView bobot = ViewBindings.findChildViewById(rootView, id);
      if (bobot == null) {
        break missingId;
      }

      id = ViewIds.bobot_container;
      LinearLayout bobotContainer = ViewBindings.findChildViewById(rootView, id);
      if (bobotContainer == null) {
        break missingId;
      }

      id = ViewIds.bobot_terhitung;
      TextView bobotTerhitung = ViewBindings.findChildViewById(rootView, id);
      if (bobotTerhitung == null) {
        break missingId;
      }

      // The three label and weight pairs are all TextViews, so the type system cannot catch a
      // mixed-up id; each variable must keep the id of its own name.
      id = ViewIds.l1_label;
      TextView l1Label = ViewBindings.findChildViewById(rootView, id);
      if (l1Label == null) {
        break missingId;
      }

      id = ViewIds.l1_weight;
      TextView l1Weight = ViewBindings.findChildViewById(rootView, id);
      if (l1Weight == null) {
        break missingId;
      }

      id = ViewIds.l2_label;
      TextView l2Label = ViewBindings.findChildViewById(rootView, id);
      if (l2Label == null) {
        break missingId;
      }

      id = ViewIds.l2_weight;
      TextView l2Weight = ViewBindings.findChildViewById(rootView, id);
      if (l2Weight == null) {
        break missingId;
      }

      id = ViewIds.l3_label;
      TextView l3Label = ViewBindings.findChildViewById(rootView, id);
      if (l3Label == null) {
        break missingId;
      }

      id = ViewIds.l3_weight;
      TextView l3Weight = ViewBindings.findChildViewById(rootView, id);
      if (l3Weight == null) {
        break missingId;
      }

      id = ViewIds.remaining_value;
      TextView remainingValue = ViewBindings.findChildViewById(rootView, id);
      if (remainingValue == null) {
        break missingId;
      }

      id = ViewIds.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = ViewIds.score_label;
      TextView scoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (scoreLabel == null) {
        break missingId;
      }

      id = ViewIds.second_group_layout;
      LinearLayout secondGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondGroupLayout == null) {
        break missingId;
      }

      id = ViewIds.sow_value;
      TextView sowValue = ViewBindings.findChildViewById(rootView, id);
      if (sowValue == null) {
        break missingId;
      }

      id = ViewIds.sub_group_name;
      TextView subGroupName = ViewBindings.findChildViewById(rootView, id);
      if (subGroupName == null) {
        break missingId;
      }

      id = ViewIds.sub_group_name_container;
      LinearLayout subGroupNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (subGroupNameContainer == null) {
        break missingId;
      }

      id = ViewIds.tap_to_view;
      TextView tapToView = ViewBindings.findChildViewById(rootView, id);
      if (tapToView == null) {
        break missingId;
      }

      id = ViewIds.total_score;
      TextView totalScore = ViewBindings.findChildViewById(rootView, id);
      if (totalScore == null) {
        break missingId;
      }

      id = ViewIds.total_weight;
      TextView totalWeight = ViewBindings.findChildViewById(rootView, id);
      if (totalWeight == null) {
        break missingId;
      }

      id = ViewIds.unit_type;
      TextView unitType = ViewBindings.findChildViewById(rootView, id);
      if (unitType == null) {
        break missingId;
      }

      id = ViewIds.view_button;
      LinearLayout viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // Reached only with all twenty-three views in hand; the argument order must follow the
      // constructor, since a swap between TextView arguments would compile and bind the wrong
      // view.
      return new ContractAssessmentItemBinding((LinearLayout) rootView, achievementValue, actionImage,
          bobot, bobotContainer, bobotTerhitung, l1Label, l1Weight, l2Label, l2Weight, l3Label,
          l3Weight, remainingValue, score, scoreLabel, secondGroupLayout, sowValue, subGroupName,
          subGroupNameContainer, tapToView, totalScore, totalWeight, unitType, viewButton);
    }
    // Converts the failing id to its resource name; an id absent from the resources would raise
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The resulting message is the fixed prefix with the resource name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
