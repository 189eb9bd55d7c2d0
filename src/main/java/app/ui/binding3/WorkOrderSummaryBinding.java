/*
 * Binds a layout whose ScrollView root holds one summary TextView. inflate builds the tree from
 * its layout resource and passes it to bind. bind finds the text view by id and throws with the
 * resource name if it is absent. Otherwise it wraps the root and the view.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

public final class WorkOrderSummaryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView textSummary;

  private WorkOrderSummaryBinding(@NonNull ScrollView rootView, @NonNull TextView textSummary) {
    this.rootView = rootView;
    this.textSummary = textSummary;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params. The root is added to it only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_work_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkOrderSummaryBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.text_summary;
      TextView textSummary = ViewBindings.findChildViewById(rootView, id);
      if (textSummary == null) {
        break missingId;
      }

      return new WorkOrderSummaryBinding((ScrollView) rootView, textSummary);
    }
    // Reached only when text_summary is not found, so id always names that view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
