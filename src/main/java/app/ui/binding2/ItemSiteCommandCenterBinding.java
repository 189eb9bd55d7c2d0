/*
 * Binds the views of a site command center card whose root is a CardView: a more-menu button, an
 * expandable layout, an insight issue list with its total, and text views for site name, role,
 * priority and severity. inflate creates the card without attaching it, adds it to parent on
 * request and then calls bind. bind resolves the eight children in a fixed order, stops at the
 * first missing ID and throws a NullPointerException naming it; otherwise it builds an instance
 * whose fields are all non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cachapa.expandablelayout.ExpandableLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ItemSiteCommandCenterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout btnMoreMenu;

  @NonNull
  public final ExpandableLayout expandableLayoutInsight;

  @NonNull
  public final TextView insightIssueTotal;

  @NonNull
  public final TextView priority;

  @NonNull
  public final TextView role;

  @NonNull
  public final RecyclerView rvInsightIssue;

  @NonNull
  public final TextView severity;

  @NonNull
  public final TextView siteName;

  private ItemSiteCommandCenterBinding(@NonNull CardView rootView, @NonNull FrameLayout btnMoreMenu,
      @NonNull ExpandableLayout expandableLayoutInsight, @NonNull TextView insightIssueTotal,
      @NonNull TextView priority, @NonNull TextView role, @NonNull RecyclerView rvInsightIssue,
      @NonNull TextView severity, @NonNull TextView siteName) {
    this.rootView = rootView;
    this.btnMoreMenu = btnMoreMenu;
    this.expandableLayoutInsight = expandableLayoutInsight;
    this.insightIssueTotal = insightIssueTotal;
    this.priority = priority;
    this.role = role;
    this.rvInsightIssue = rvInsightIssue;
    this.severity = severity;
    this.siteName = siteName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSiteCommandCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached but with the parent given lets the root take the parent's layout
    // parameters while the return value stays the card itself.
    View root = inflater.inflate(LayoutIds.item_site_command_center, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSiteCommandCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.btn_more_menu;
      FrameLayout btnMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreMenu == null) {
        break missingId;
      }

      id = ViewIds.expandable_layout_insight;
      // The library view is checked for null like the platform views; a view of a different type
      // at this ID surfaces as a ClassCastException at this assignment rather than as a missing
      // ID.
      ExpandableLayout expandableLayoutInsight = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayoutInsight == null) {
        break missingId;
      }

      id = ViewIds.insight_issue_total;
      TextView insightIssueTotal = ViewBindings.findChildViewById(rootView, id);
      if (insightIssueTotal == null) {
        break missingId;
      }

      id = ViewIds.priority;
      TextView priority = ViewBindings.findChildViewById(rootView, id);
      if (priority == null) {
        break missingId;
      }

      id = ViewIds.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = ViewIds.rv_insight_issue;
      RecyclerView rvInsightIssue = ViewBindings.findChildViewById(rootView, id);
      if (rvInsightIssue == null) {
        break missingId;
      }

      id = ViewIds.severity;
      TextView severity = ViewBindings.findChildViewById(rootView, id);
      if (severity == null) {
        break missingId;
      }

      id = ViewIds.site_name;
      TextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      // Every lookup has passed by this point, so the constructor gets no null argument; the cast
      // requires a CardView root and throws ClassCastException otherwise.
      return new ItemSiteCommandCenterBinding((CardView) rootView, btnMoreMenu,
          expandableLayoutInsight, insightIssueTotal, priority, role, rvInsightIssue, severity,
          siteName);
    }
    // getResourceName turns the saved numeric ID into its package:type/entry form, so the message
    // shows a readable name; it throws Resources.NotFoundException if the ID is not in the app's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
