/*
 * Binds a layout rooted in a ScrollView to nine required child views. Six of them are named as one
 * problemDetail group: container, header, expand indicator, ExpandableLayout, title and subtitle.
 * The other three are form field views. inflate creates the view tree from fragment_problem_detail
 * and passes it to bind, which resolves each child by id and throws if any is absent. The result
 * is immutable, and getRoot returns the scroll view bind received.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

import id.mit.cts.ui.view.ActoPicklistSelectionFormView;
import id.mit.cts.ui.view.EditTextFormView;
import id.mit.ineom.m.android.ui.common.ExpandableItemIndicator;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ProblemDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ExpandableLayout problemDetailExpandable;

  @NonNull
  public final ExpandableItemIndicator problemDetailIndicator;

  @NonNull
  public final LinearLayout problemDetailContainer;

  @NonNull
  public final RelativeLayout problemDetailHeader;

  @NonNull
  public final TextView problemDetailSubtitle;

  @NonNull
  public final TextView problemDetailTitle;

  /**
   * Found through form_affectedRegions, the same id NocFragmentBinding uses. Lookups are scoped to
   * the root passed to bind, so sharing an id between layouts does not mix their views.
   */
  @NonNull
  public final ActoPicklistSelectionFormView affectedRegionsForm;

  @NonNull
  public final ActoPicklistSelectionFormView investigationDriverForm;

  @NonNull
  public final EditTextFormView vendorTicketNumberForm;

  /**
   * Parameter order differs from field order: container, header, indicator, expandable, the three
   * forms, then subtitle before title. Because there are two TextView and two
   * ActoPicklistSelectionFormView parameters, a swap still compiles, so bind must pass arguments
   * in exactly this order.
   */
  private ProblemDetailBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout problemDetailContainer, @NonNull RelativeLayout problemDetailHeader,
      @NonNull ExpandableItemIndicator problemDetailIndicator,
      @NonNull ExpandableLayout problemDetailExpandable,
      @NonNull ActoPicklistSelectionFormView affectedRegionsForm,
      @NonNull ActoPicklistSelectionFormView investigationDriverForm,
      @NonNull EditTextFormView vendorTicketNumberForm,
      @NonNull TextView problemDetailSubtitle, @NonNull TextView problemDetailTitle) {
    this.rootView = rootView;
    this.problemDetailExpandable = problemDetailExpandable;
    this.problemDetailIndicator = problemDetailIndicator;
    this.problemDetailContainer = problemDetailContainer;
    this.problemDetailHeader = problemDetailHeader;
    this.problemDetailSubtitle = problemDetailSubtitle;
    this.problemDetailTitle = problemDetailTitle;
    this.affectedRegionsForm = affectedRegionsForm;
    this.investigationDriverForm = investigationDriverForm;
    this.vendorTicketNumberForm = vendorTicketNumberForm;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so parent only supplies layout parameters. When attachToParent is
   * true, parent must be non-null for the addView call.
   */
  @NonNull
  public static ProblemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_problem_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The nine lookups run in a fixed order and each writes id first, so a break leaves id on the
   * first missing view. For example, if the indicator and the title were both absent, only the
   * indicator's resource name appears in the message.
   */
  @NonNull
  public static ProblemDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.container_problemDetail;
      LinearLayout problemDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailContainer == null) {
        break missingId;
      }

      id = ResourceIds.container_problemDetail_header;
      RelativeLayout problemDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailHeader == null) {
        break missingId;
      }

      id = ResourceIds.expandableIndicator_problemDetail;
      ExpandableItemIndicator problemDetailIndicator = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailIndicator == null) {
        break missingId;
      }

      id = ResourceIds.expandable_problemDetail;
      ExpandableLayout problemDetailExpandable = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailExpandable == null) {
        break missingId;
      }

      id = ResourceIds.form_affectedRegions;
      ActoPicklistSelectionFormView affectedRegionsForm = ViewBindings.findChildViewById(rootView, id);
      if (affectedRegionsForm == null) {
        break missingId;
      }

      id = ResourceIds.form_investigationDriver;
      // The variable's type drives findChildViewById's generic result, so a view with this id but
      // of another class throws ClassCastException here rather than the missing-view exception.
      ActoPicklistSelectionFormView investigationDriverForm = ViewBindings.findChildViewById(rootView, id);
      if (investigationDriverForm == null) {
        break missingId;
      }

      id = ResourceIds.form_vendorTicketNumber;
      EditTextFormView vendorTicketNumberForm = ViewBindings.findChildViewById(rootView, id);
      if (vendorTicketNumberForm == null) {
        break missingId;
      }

      id = ResourceIds.text_subtitle_problemDetail;
      TextView problemDetailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.text_title_problemDetail;
      TextView problemDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailTitle == null) {
        break missingId;
      }

      // The ScrollView cast runs after every child is found, so a root of another class fails with
      // ClassCastException only when the children are all present.
      return new ProblemDetailBinding((ScrollView) rootView, problemDetailContainer,
          problemDetailHeader, problemDetailIndicator, problemDetailExpandable,
          affectedRegionsForm, investigationDriverForm, vendorTicketNumberForm,
          problemDetailSubtitle, problemDetailTitle);
    }
    // Resolves the numeric id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
