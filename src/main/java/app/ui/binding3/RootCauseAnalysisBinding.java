/*
 * Binds the root cause analysis screen, a ScrollView holding two collapsible sections, analysis
 * and category. Each section has a container, a header, a title, a subtitle, an expand indicator
 * and an ExpandableLayout. The screen also has a detail text area, three attachment fields and
 * four category picklists. inflate creates the layout and hands its root to bind. bind resolves
 * twenty required children in a fixed order and either returns a binding holding all of them or
 * throws, naming the first one missing. No listeners or view state are set up; the fields are
 * plain references for the screen code to use.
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
import id.mit.cts.ui.view.AttachmentFormView;
import id.mit.cts.ui.view.EditTextAreaFormView;
import id.mit.ineom.m.android.ui.common.ExpandableItemIndicator;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class RootCauseAnalysisBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the same view that bind searched.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Container and header come in two pairs, one named for the analysis section and one for the
   * category section. Each member is looked up on its own, and a missing member of either pair
   * fails the whole bind.
   */
  @NonNull
  public final LinearLayout rootCauseAnalysisContainer;

  @NonNull
  public final RelativeLayout rootCauseAnalysisHeader;

  @NonNull
  public final LinearLayout rootCauseCategoryContainer;

  @NonNull
  public final RelativeLayout rootCauseCategoryHeader;

  /**
   * Indicator and ExpandableLayout fields are paired only by name. Nothing in this binding links
   * an indicator to its expandable, so expand and collapse behaviour must be wired by the caller.
   */
  @NonNull
  public final ExpandableItemIndicator rootCauseAnalysisIndicator;

  @NonNull
  public final ExpandableItemIndicator rootCauseCategoryIndicator;

  @NonNull
  public final ExpandableLayout rootCauseAnalysisExpandable;

  @NonNull
  public final ExpandableLayout rootCauseCategoryExpandable;

  /**
   * The three attachment views use the ids form_attachment1 to form_attachment3, which lack the
   * root cause prefix that the category ids carry.
   */
  @NonNull
  public final AttachmentFormView rootCauseAttachment1;

  @NonNull
  public final AttachmentFormView rootCauseAttachment2;

  @NonNull
  public final AttachmentFormView rootCauseAttachment3;

  /**
   * Four category picklists, numbered 1 to 4, and each one is required.
   */
  @NonNull
  public final ActoPicklistSelectionFormView rootCauseCategory1;

  @NonNull
  public final ActoPicklistSelectionFormView rootCauseCategory2;

  @NonNull
  public final ActoPicklistSelectionFormView rootCauseCategory3;

  @NonNull
  public final ActoPicklistSelectionFormView rootCauseCategory4;

  /**
   * The only text area in this binding; its id is form_rootCauseDetail.
   */
  @NonNull
  public final EditTextAreaFormView rootCauseDetail;

  @NonNull
  public final TextView subtitleRootCauseAnalysis;

  @NonNull
  public final TextView subtitleRootCauseCategory;

  @NonNull
  public final TextView titleRootCauseAnalysis;

  @NonNull
  public final TextView titleRootCauseCategory;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private RootCauseAnalysisBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout rootCauseAnalysisContainer,
      @NonNull RelativeLayout rootCauseAnalysisHeader,
      @NonNull LinearLayout rootCauseCategoryContainer,
      @NonNull RelativeLayout rootCauseCategoryHeader,
      @NonNull ExpandableItemIndicator rootCauseAnalysisIndicator,
      @NonNull ExpandableItemIndicator rootCauseCategoryIndicator,
      @NonNull ExpandableLayout rootCauseAnalysisExpandable,
      @NonNull ExpandableLayout rootCauseCategoryExpandable,
      @NonNull AttachmentFormView rootCauseAttachment1,
      @NonNull AttachmentFormView rootCauseAttachment2,
      @NonNull AttachmentFormView rootCauseAttachment3,
      @NonNull ActoPicklistSelectionFormView rootCauseCategory1,
      @NonNull ActoPicklistSelectionFormView rootCauseCategory2,
      @NonNull ActoPicklistSelectionFormView rootCauseCategory3,
      @NonNull ActoPicklistSelectionFormView rootCauseCategory4,
      @NonNull EditTextAreaFormView rootCauseDetail,
      @NonNull TextView subtitleRootCauseAnalysis, @NonNull TextView subtitleRootCauseCategory,
      @NonNull TextView titleRootCauseAnalysis, @NonNull TextView titleRootCauseCategory) {
    this.rootView = rootView;
    this.rootCauseAnalysisContainer = rootCauseAnalysisContainer;
    this.rootCauseAnalysisHeader = rootCauseAnalysisHeader;
    this.rootCauseCategoryContainer = rootCauseCategoryContainer;
    this.rootCauseCategoryHeader = rootCauseCategoryHeader;
    this.rootCauseAnalysisIndicator = rootCauseAnalysisIndicator;
    this.rootCauseCategoryIndicator = rootCauseCategoryIndicator;
    this.rootCauseAnalysisExpandable = rootCauseAnalysisExpandable;
    this.rootCauseCategoryExpandable = rootCauseCategoryExpandable;
    this.rootCauseAttachment1 = rootCauseAttachment1;
    this.rootCauseAttachment2 = rootCauseAttachment2;
    this.rootCauseAttachment3 = rootCauseAttachment3;
    this.rootCauseCategory1 = rootCauseCategory1;
    this.rootCauseCategory2 = rootCauseCategory2;
    this.rootCauseCategory3 = rootCauseCategory3;
    this.rootCauseCategory4 = rootCauseCategory4;
    this.rootCauseDetail = rootCauseDetail;
    this.subtitleRootCauseAnalysis = subtitleRootCauseAnalysis;
    this.subtitleRootCauseCategory = subtitleRootCauseCategory;
    this.titleRootCauseAnalysis = titleRootCauseAnalysis;
    this.titleRootCauseCategory = titleRootCauseCategory;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RootCauseAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent. Attaching
    // through addView afterwards keeps bind working on the layout root.
    View root = inflater.inflate(LayoutIds.fragment_rca, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RootCauseAnalysisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is containers, headers, indicators, expandables, attachments, categories,
      // detail, subtitles, then titles. This order decides which id is reported when several views
      // are missing. For example, if both form_attachment2 and text_title_rootCauseCategory are
      // absent, the error names form_attachment2, because it is checked first.
      id = ResourceIds.container_rootCauseAnalysis;
      LinearLayout rootCauseAnalysisContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootCauseAnalysisContainer == null) {
        break missingId;
      }

      id = ResourceIds.container_rootCauseAnalysis_header;
      RelativeLayout rootCauseAnalysisHeader = ViewBindings.findChildViewById(rootView, id);
      if (rootCauseAnalysisHeader == null) {
        break missingId;
      }

      id = ResourceIds.container_rootCauseCategory;
      LinearLayout rootCauseCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootCauseCategoryContainer == null) {
        break missingId;
      }

      id = ResourceIds.container_rootCauseCategory_header;
      RelativeLayout rootCauseCategoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (rootCauseCategoryHeader == null) {
        break missingId;
      }

      // The result is assigned to a typed variable, which casts it. A view with this id but
      // another class throws ClassCastException rather than reaching the missing-view path.
      id = ResourceIds.expandableIndicator_rootCauseAnalysis;
      ExpandableItemIndicator rootCauseAnalysisIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rootCauseAnalysisIndicator == null) {
        break missingId;
      }

      id = ResourceIds.expandableIndicator_rootCauseCategory;
      ExpandableItemIndicator rootCauseCategoryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rootCauseCategoryIndicator == null) {
        break missingId;
      }

      id = ResourceIds.expandable_rootCauseAnalysis;
      ExpandableLayout rootCauseAnalysisExpandable = ViewBindings.findChildViewById(rootView, id);
      if (rootCauseAnalysisExpandable == null) {
        break missingId;
      }

      id = ResourceIds.expandable_rootCauseCategory;
      ExpandableLayout rootCauseCategoryExpandable = ViewBindings.findChildViewById(rootView, id);
      if (rootCauseCategoryExpandable == null) {
        break missingId;
      }

      id = ResourceIds.form_attachment1;
      AttachmentFormView rootCauseAttachment1 = ViewBindings.findChildViewById(rootView, id);
      if (rootCauseAttachment1 == null) {
        break missingId;
      }

      id = ResourceIds.form_attachment2;
      AttachmentFormView rootCauseAttachment2 = ViewBindings.findChildViewById(rootView, id);
      if (rootCauseAttachment2 == null) {
        break missingId;
      }

      id = ResourceIds.form_attachment3;
      AttachmentFormView rootCauseAttachment3 = ViewBindings.findChildViewById(rootView, id);
      if (rootCauseAttachment3 == null) {
        break missingId;
      }

      // The four picklists are checked in numeric order. If only category 3 is missing, categories
      // 1 and 2 are found and then dropped when the block breaks.
      id = ResourceIds.form_rootCauseCategory1;
      ActoPicklistSelectionFormView rootCauseCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (rootCauseCategory1 == null) {
        break missingId;
      }

      id = ResourceIds.form_rootCauseCategory2;
      ActoPicklistSelectionFormView rootCauseCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (rootCauseCategory2 == null) {
        break missingId;
      }

      id = ResourceIds.form_rootCauseCategory3;
      ActoPicklistSelectionFormView rootCauseCategory3 = ViewBindings.findChildViewById(rootView, id);
      if (rootCauseCategory3 == null) {
        break missingId;
      }

      id = ResourceIds.form_rootCauseCategory4;
      ActoPicklistSelectionFormView rootCauseCategory4 = ViewBindings.findChildViewById(rootView, id);
      if (rootCauseCategory4 == null) {
        break missingId;
      }

      // Like the other typed lookups, this fails with ClassCastException if the view with this id
      // is not an EditTextAreaFormView.
      id = ResourceIds.form_rootCauseDetail;
      EditTextAreaFormView rootCauseDetail = ViewBindings.findChildViewById(rootView, id);
      if (rootCauseDetail == null) {
        break missingId;
      }

      id = ResourceIds.text_subtitle_rootCauseAnalysis;
      TextView subtitleRootCauseAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (subtitleRootCauseAnalysis == null) {
        break missingId;
      }

      id = ResourceIds.text_subtitle_rootCauseCategory;
      TextView subtitleRootCauseCategory = ViewBindings.findChildViewById(rootView, id);
      if (subtitleRootCauseCategory == null) {
        break missingId;
      }

      id = ResourceIds.text_title_rootCauseAnalysis;
      TextView titleRootCauseAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (titleRootCauseAnalysis == null) {
        break missingId;
      }

      id = ResourceIds.text_title_rootCauseCategory;
      TextView titleRootCauseCategory = ViewBindings.findChildViewById(rootView, id);
      if (titleRootCauseCategory == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all twenty lookups succeed. The constructor's
      // argument order matches the field order above, so adding a view means editing the field,
      // the constructor, this call and a new lookup together.
      return new RootCauseAnalysisBinding((ScrollView) rootView, rootCauseAnalysisContainer,
          rootCauseAnalysisHeader, rootCauseCategoryContainer, rootCauseCategoryHeader,
          rootCauseAnalysisIndicator, rootCauseCategoryIndicator, rootCauseAnalysisExpandable,
          rootCauseCategoryExpandable, rootCauseAttachment1, rootCauseAttachment2,
          rootCauseAttachment3, rootCauseCategory1, rootCauseCategory2, rootCauseCategory3,
          rootCauseCategory4, rootCauseDetail, subtitleRootCauseAnalysis, subtitleRootCauseCategory,
          titleRootCauseAnalysis, titleRootCauseCategory);
    }
    // Reached only through a break, never after the return, so id is the id of the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
