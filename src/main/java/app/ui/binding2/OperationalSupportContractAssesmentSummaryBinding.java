/*
 * Gives typed access to the activity_operational_support_contract_assesment_summary layout, whose
 * CoordinatorLayout root holds eighteen required children. Among them are FrameLayout controls,
 * text views, an ExpandableListView, a Spinner and a ProgressBar. Callers get an instance only
 * through inflate or bind; bind resolves each child once in a fixed order and either returns a
 * fully populated, immutable binding or throws naming the first child it could not find. The
 * binding holds no listeners, adapters or data.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class OperationalSupportContractAssesmentSummaryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final LinearLayout approvalContainer;

  /**
   * Typed as FrameLayout, not Button, so only View and ViewGroup methods are available on it.
   * approveButtonIcon and approveButtonText are held as separate fields.
   */
  @NonNull
  public final FrameLayout approveButton;

  @NonNull
  public final ImageView approveButtonIcon;

  @NonNull
  public final TextView approveButtonText;

  @NonNull
  public final TextView completionPercent;

  @NonNull
  public final TextView emptyContent;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final LinearLayout evaluationContainer;

  @NonNull
  public final TextView evaluationResult;

  @NonNull
  public final TextView kpiName;

  /**
   * An ExpandableListView is filled through an ExpandableListAdapter with group and child rows;
   * the binding sets no adapter.
   */
  @NonNull
  public final ExpandableListView listView;

  /**
   * A plain Spinner that, like listView, arrives with no adapter or selection listener attached.
   */
  @NonNull
  public final Spinner locationSpinner;

  @NonNull
  public final TextView penalty;

  /**
   * Bound like any other required child, so the layout must contain it even when it is not shown.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout rejectButton;

  @NonNull
  public final TextView rejectButtonText;

  /**
   * This is the AppCompat Toolbar, which an AppCompatActivity can install with
   * setSupportActionBar. A framework android.widget.Toolbar under this ID would fail the type
   * check in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow the alphabetical ID order used in bind. Eight of them are TextViews, so
   * swapping two would compile and bind the wrong text views.
   */
  private OperationalSupportContractAssesmentSummaryBinding(@NonNull CoordinatorLayout root,
      @NonNull LinearLayout approvalContainer, @NonNull FrameLayout approveButton,
      @NonNull ImageView approveButtonIcon, @NonNull TextView approveButtonText,
      @NonNull TextView completionPercent, @NonNull TextView emptyContent,
      @NonNull LinearLayout emptyLayout, @NonNull TextView emptyTitle,
      @NonNull LinearLayout evaluationContainer, @NonNull TextView evaluationResult,
      @NonNull TextView kpiName, @NonNull ExpandableListView listView,
      @NonNull Spinner locationSpinner, @NonNull TextView penalty, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout rejectButton, @NonNull TextView rejectButtonText,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.approvalContainer = approvalContainer;
    this.approveButton = approveButton;
    this.approveButtonIcon = approveButtonIcon;
    this.approveButtonText = approveButtonText;
    this.completionPercent = completionPercent;
    this.emptyContent = emptyContent;
    this.emptyLayout = emptyLayout;
    this.emptyTitle = emptyTitle;
    this.evaluationContainer = evaluationContainer;
    this.evaluationResult = evaluationResult;
    this.kpiName = kpiName;
    this.listView = listView;
    this.locationSpinner = locationSpinner;
    this.penalty = penalty;
    this.progressBar = progressBar;
    this.rejectButton = rejectButton;
    this.rejectButtonText = rejectButtonText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static OperationalSupportContractAssesmentSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent there are no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperationalSupportContractAssesmentSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes layout params. Attaching, when requested, is done explicitly by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_operational_support_contract_assesment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperationalSupportContractAssesmentSummaryBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // id tracks the lookup in progress. Example: if every view up to kpi_name is found and
    // list_view is absent, the break leaves id equal to ViewIds.list_view, and that name goes into
    // the exception.
    missingId: {
      id = ViewIds.approval_container;
      LinearLayout approvalContainer = ViewBindings.findChildViewById(rootView, id);
      if (approvalContainer == null) {
        break missingId;
      }

      id = ViewIds.approve_button;
      FrameLayout approveButton = ViewBindings.findChildViewById(rootView, id);
      if (approveButton == null) {
        break missingId;
      }

      id = ViewIds.approve_button_icon;
      ImageView approveButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (approveButtonIcon == null) {
        break missingId;
      }

      id = ViewIds.approve_button_text;
      TextView approveButtonText = ViewBindings.findChildViewById(rootView, id);
      if (approveButtonText == null) {
        break missingId;
      }

      id = ViewIds.completion_percent;
      TextView completionPercent = ViewBindings.findChildViewById(rootView, id);
      if (completionPercent == null) {
        break missingId;
      }

      id = ViewIds.empty_content;
      TextView emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

      id = ViewIds.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = ViewIds.empty_title;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = ViewIds.evaluation_container;
      LinearLayout evaluationContainer = ViewBindings.findChildViewById(rootView, id);
      if (evaluationContainer == null) {
        break missingId;
      }

      id = ViewIds.evaluation_result;
      TextView evaluationResult = ViewBindings.findChildViewById(rootView, id);
      if (evaluationResult == null) {
        break missingId;
      }

      id = ViewIds.kpi_name;
      TextView kpiName = ViewBindings.findChildViewById(rootView, id);
      if (kpiName == null) {
        break missingId;
      }

      id = ViewIds.list_view;
      // As with each lookup, a view found under this ID but of another class throws
      // ClassCastException on assignment instead of reaching the missing-view path.
      ExpandableListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ViewIds.location_spinner;
      Spinner locationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (locationSpinner == null) {
        break missingId;
      }

      id = ViewIds.penalty;
      TextView penalty = ViewBindings.findChildViewById(rootView, id);
      if (penalty == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.reject_button;
      FrameLayout rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = ViewIds.reject_button_text;
      TextView rejectButtonText = ViewBindings.findChildViewById(rootView, id);
      if (rejectButtonText == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      // toolbar is checked last, so its absence is reported only when all seventeen earlier
      // children exist.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs after all child lookups, so a wrong root type with missing children
      // reports the missing child first.
      return new OperationalSupportContractAssesmentSummaryBinding((CoordinatorLayout) rootView,
          approvalContainer, approveButton, approveButtonIcon, approveButtonText, completionPercent,
          emptyContent, emptyLayout, emptyTitle, evaluationContainer, evaluationResult, kpiName,
          listView, locationSpinner, penalty, progressBar, rejectButton, rejectButtonText, toolbar);
    }
    // The exception carries the resource name rather than the integer, so the log shows which
    // layout element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
