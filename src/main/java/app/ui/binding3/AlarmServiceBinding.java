/*
 * Wraps the views of the LayoutIds.fragment_alarm_service layout in one object with typed, final
 * fields, so callers reach eighteen child views without repeated lookups. inflate builds the view
 * tree from that layout and hands its root to bind, while bind can also be called directly on a
 * tree inflated elsewhere. bind looks up every child by its ResourceIds constant in a fixed order
 * and throws a NullPointerException naming the first one not found, so a returned binding never
 * holds a null field. The views form two parallel groups, one under alarmCategory ids and one
 * under serviceCategory ids, each with a container, header, expandable section, indicator, three
 * forms, title and subtitle.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.cts.ui.view.ActoPicklistSelectionFormView;
import id.mit.ineom.m.android.ui.common.ExpandableItemIndicator;

import net.cachapa.expandablelayout.ExpandableLayout;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

public final class AlarmServiceBinding implements ViewBinding {
  /**
   * The root is typed as NestedScrollView because bind casts the view it receives to that type,
   * and getRoot returns this same object.
   */
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout alarmCategoryContainer;

  @NonNull
  public final RelativeLayout alarmCategoryHeader;

  @NonNull
  public final LinearLayout serviceCategoryContainer;

  @NonNull
  public final RelativeLayout serviceCategoryHeader;

  /**
   * This is an ExpandableLayout from the cachapa expandable-layout library, found under
   * ResourceIds.expandable_alarmCategory, and it is distinct from the indicator field below.
   */
  @NonNull
  public final ExpandableLayout alarmCategoryExpandable;

  @NonNull
  public final ExpandableItemIndicator alarmCategoryIndicator;

  @NonNull
  public final ExpandableItemIndicator serviceCategoryIndicator;

  @NonNull
  public final ExpandableLayout serviceCategoryExpandable;

  /**
   * This is the first of three ActoPicklistSelectionFormView fields for the alarm group, found
   * under ResourceIds.form_alarmCategory1, and form2 and form3 follow with their own numbered ids.
   */
  @NonNull
  public final ActoPicklistSelectionFormView alarmCategoryForm1;

  @NonNull
  public final ActoPicklistSelectionFormView alarmCategoryForm2;

  @NonNull
  public final ActoPicklistSelectionFormView alarmCategoryForm3;

  @NonNull
  public final ActoPicklistSelectionFormView serviceCategoryForm1;

  @NonNull
  public final ActoPicklistSelectionFormView serviceCategoryForm2;

  @NonNull
  public final ActoPicklistSelectionFormView serviceCategoryForm3;

  @NonNull
  public final TextView alarmCategorySubtitle;

  @NonNull
  public final TextView serviceCategorySubtitle;

  @NonNull
  public final TextView alarmCategoryTitle;

  @NonNull
  public final TextView serviceCategoryTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null before calling it.
   */
  private AlarmServiceBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout alarmCategoryContainer, @NonNull RelativeLayout alarmCategoryHeader,
      @NonNull LinearLayout serviceCategoryContainer,
      @NonNull RelativeLayout serviceCategoryHeader,
      @NonNull ExpandableLayout alarmCategoryExpandable,
      @NonNull ExpandableItemIndicator alarmCategoryIndicator,
      @NonNull ExpandableItemIndicator serviceCategoryIndicator,
      @NonNull ExpandableLayout serviceCategoryExpandable,
      @NonNull ActoPicklistSelectionFormView alarmCategoryForm1,
      @NonNull ActoPicklistSelectionFormView alarmCategoryForm2,
      @NonNull ActoPicklistSelectionFormView alarmCategoryForm3,
      @NonNull ActoPicklistSelectionFormView serviceCategoryForm1,
      @NonNull ActoPicklistSelectionFormView serviceCategoryForm2,
      @NonNull ActoPicklistSelectionFormView serviceCategoryForm3,
      @NonNull TextView alarmCategorySubtitle, @NonNull TextView serviceCategorySubtitle,
      @NonNull TextView alarmCategoryTitle, @NonNull TextView serviceCategoryTitle) {
    this.rootView = rootView;
    this.alarmCategoryContainer = alarmCategoryContainer;
    this.alarmCategoryHeader = alarmCategoryHeader;
    this.serviceCategoryContainer = serviceCategoryContainer;
    this.serviceCategoryHeader = serviceCategoryHeader;
    this.alarmCategoryExpandable = alarmCategoryExpandable;
    this.alarmCategoryIndicator = alarmCategoryIndicator;
    this.serviceCategoryIndicator = serviceCategoryIndicator;
    this.serviceCategoryExpandable = serviceCategoryExpandable;
    this.alarmCategoryForm1 = alarmCategoryForm1;
    this.alarmCategoryForm2 = alarmCategoryForm2;
    this.alarmCategoryForm3 = alarmCategoryForm3;
    this.serviceCategoryForm1 = serviceCategoryForm1;
    this.serviceCategoryForm2 = serviceCategoryForm2;
    this.serviceCategoryForm3 = serviceCategoryForm3;
    this.alarmCategorySubtitle = alarmCategorySubtitle;
    this.serviceCategorySubtitle = serviceCategorySubtitle;
    this.alarmCategoryTitle = alarmCategoryTitle;
    this.serviceCategoryTitle = serviceCategoryTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot forced to false and adds the root by hand, because passing true to
   * LayoutInflater.inflate would return the parent instead of the inflated root that bind needs.
   * When attachToParent is true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static AlarmServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_alarm_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a NestedScrollView. Any other type fails the cast in the final
   * return with a ClassCastException, but only after all eighteen child lookups have succeeded.
   */
  @NonNull
  public static AlarmServiceBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the error can name the missing view.
    int id;
    // In the labeled block, each failed lookup breaks out with id still holding the id it was
    // searching for. This skips the return and falls through to the throw below the block.
    missingId: {
      // Lookups run in this order, so when several views are missing the error names only the
      // first. For example, if both the alarm header and serviceCategoryForm2 are absent, the
      // message names container_alarmCategory_header.
      id = ResourceIds.container_alarmCategory;
      LinearLayout alarmCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (alarmCategoryContainer == null) {
        break missingId;
      }

      id = ResourceIds.container_alarmCategory_header;
      RelativeLayout alarmCategoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (alarmCategoryHeader == null) {
        break missingId;
      }

      id = ResourceIds.container_serviceCategory;
      LinearLayout serviceCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceCategoryContainer == null) {
        break missingId;
      }

      id = ResourceIds.container_serviceCategory_header;
      RelativeLayout serviceCategoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (serviceCategoryHeader == null) {
        break missingId;
      }

      id = ResourceIds.expandable_alarmCategory;
      ExpandableLayout alarmCategoryExpandable = ViewBindings.findChildViewById(rootView, id);
      if (alarmCategoryExpandable == null) {
        break missingId;
      }

      id = ResourceIds.expandableIndicator_alarmCategory;
      ExpandableItemIndicator alarmCategoryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (alarmCategoryIndicator == null) {
        break missingId;
      }

      id = ResourceIds.expandableIndicator_serviceCategory;
      ExpandableItemIndicator serviceCategoryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (serviceCategoryIndicator == null) {
        break missingId;
      }

      id = ResourceIds.expandable_serviceCategory;
      ExpandableLayout serviceCategoryExpandable = ViewBindings.findChildViewById(rootView, id);
      if (serviceCategoryExpandable == null) {
        break missingId;
      }

      id = ResourceIds.form_alarmCategory1;
      ActoPicklistSelectionFormView alarmCategoryForm1 = ViewBindings.findChildViewById(rootView, id);
      if (alarmCategoryForm1 == null) {
        break missingId;
      }

      id = ResourceIds.form_alarmCategory2;
      ActoPicklistSelectionFormView alarmCategoryForm2 = ViewBindings.findChildViewById(rootView, id);
      if (alarmCategoryForm2 == null) {
        break missingId;
      }

      id = ResourceIds.form_alarmCategory3;
      ActoPicklistSelectionFormView alarmCategoryForm3 = ViewBindings.findChildViewById(rootView, id);
      if (alarmCategoryForm3 == null) {
        break missingId;
      }

      id = ResourceIds.form_serviceCategory1;
      ActoPicklistSelectionFormView serviceCategoryForm1 = ViewBindings.findChildViewById(rootView, id);
      if (serviceCategoryForm1 == null) {
        break missingId;
      }

      id = ResourceIds.form_serviceCategory2;
      ActoPicklistSelectionFormView serviceCategoryForm2 = ViewBindings.findChildViewById(rootView, id);
      if (serviceCategoryForm2 == null) {
        break missingId;
      }

      id = ResourceIds.form_serviceCategory3;
      ActoPicklistSelectionFormView serviceCategoryForm3 = ViewBindings.findChildViewById(rootView, id);
      if (serviceCategoryForm3 == null) {
        break missingId;
      }

      id = ResourceIds.text_subtitle_alarmCategory;
      TextView alarmCategorySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmCategorySubtitle == null) {
        break missingId;
      }

      id = ResourceIds.text_subtitle_serviceCategory;
      TextView serviceCategorySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceCategorySubtitle == null) {
        break missingId;
      }

      id = ResourceIds.text_title_alarmCategory;
      TextView alarmCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmCategoryTitle == null) {
        break missingId;
      }

      id = ResourceIds.text_title_serviceCategory;
      TextView serviceCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceCategoryTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so the constructor's NonNull contract
      // holds for all eighteen fields.
      return new AlarmServiceBinding((NestedScrollView) rootView, alarmCategoryContainer,
          alarmCategoryHeader, serviceCategoryContainer, serviceCategoryHeader,
          alarmCategoryExpandable, alarmCategoryIndicator, serviceCategoryIndicator,
          serviceCategoryExpandable, alarmCategoryForm1, alarmCategoryForm2, alarmCategoryForm3,
          serviceCategoryForm1, serviceCategoryForm2, serviceCategoryForm3, alarmCategorySubtitle,
          serviceCategorySubtitle, alarmCategoryTitle, serviceCategoryTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so an absent
    // alarm header yields the fixed prefix followed by that name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException needs no throws clause at call sites, and it surfaces a
    // layout that lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
