/*
 * Binds the four required children of a contract assessment group row, an expand icon and three
 * text views, under a LinearLayout root. inflate builds the row from
 * LayoutIds.item_contract_assessment_group and passes it to bind, and bind alone serves rows
 * inflated elsewhere. bind throws a NullPointerException naming the first absent child, so every
 * field of a returned instance is non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ContractAssessmentGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView extendIcon;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView groupPercent;

  @NonNull
  public final TextView itemCount;

  /**
   * Private; only bind calls it, after every view has been found.
   */
  private ContractAssessmentGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView extendIcon, @NonNull TextView groupName, @NonNull TextView groupPercent,
      @NonNull TextView itemCount) {
    this.rootView = rootView;
    this.extendIcon = extendIcon;
    this.groupName = groupName;
    this.groupPercent = groupPercent;
    this.itemCount = itemCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractAssessmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row itself, as bind needs; attaching
    // happens afterwards through addView, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.item_contract_assessment_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractAssessmentGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // The lookup order decides which id is reported: with both group_percent and item_count
    // absent, only group_percent is named, since item_count is never looked up.
    missingId: {
      id = ViewIds.extend_icon;
      ImageView extendIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (extendIcon == null) {
        break missingId;
      }

      id = ViewIds.group_name;
      TextView groupName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = ViewIds.group_percent;
      TextView groupPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupPercent == null) {
        break missingId;
      }

      id = ViewIds.item_count;
      TextView itemCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException after all four
      // lookups pass.
      return new ContractAssessmentGroupBinding((LinearLayout) rootView, extendIcon, groupName,
          groupPercent, itemCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
