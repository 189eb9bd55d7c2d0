/*
 * Exposes four text views of one inflated item layout under a LinearLayout root. inflate creates
 * the view tree and delegates to bind, which finds the duration, maximum duration, name and status
 * views by id in that order; the first one absent aborts with a NullPointerException carrying its
 * resource name, and the root is cast to LinearLayout only after all four are found.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

/**
 * View binding for the layout_sla_detail_item layout.
 */
public final class SlaDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textFieldDuration;

  @NonNull
  public final TextView textFieldMaxDuration;

  @NonNull
  public final TextView textFieldName;

  @NonNull
  public final TextView textFieldStatus;

  private SlaDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textFieldDuration, @NonNull TextView textFieldMaxDuration,
      @NonNull TextView textFieldName, @NonNull TextView textFieldStatus) {
    this.rootView = rootView;
    this.textFieldDuration = textFieldDuration;
    this.textFieldMaxDuration = textFieldMaxDuration;
    this.textFieldName = textFieldName;
    this.textFieldStatus = textFieldStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlaDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; if attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(LayoutIds.layout_sla_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlaDetailItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = ResourceIds.text_field_duration;
      TextView textFieldDuration = ViewBindings.findChildViewById(rootView, id);
      if (textFieldDuration == null) {
        break missingId;
      }

      id = ResourceIds.text_field_maxDuration;
      TextView textFieldMaxDuration = ViewBindings.findChildViewById(rootView, id);
      if (textFieldMaxDuration == null) {
        break missingId;
      }

      id = ResourceIds.text_field_name;
      TextView textFieldName = ViewBindings.findChildViewById(rootView, id);
      if (textFieldName == null) {
        break missingId;
      }

      id = ResourceIds.text_field_status;
      TextView textFieldStatus = ViewBindings.findChildViewById(rootView, id);
      if (textFieldStatus == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all four
      // lookups have passed.
      return new SlaDetailItemBinding((LinearLayout) rootView, textFieldDuration,
          textFieldMaxDuration, textFieldName, textFieldStatus);
    }
    // Reached only by a break: with text_field_duration and text_field_maxDuration found but
    // text_field_name absent, id is still ResourceIds.text_field_name, so its name is reported and
    // the status lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
