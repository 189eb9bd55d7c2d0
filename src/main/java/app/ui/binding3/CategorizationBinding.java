/*
 * Wraps the LayoutIds.fragment_categorization layout in a binding with nine typed child views plus
 * a ScrollView root. The children are a container, header, indicator, expandable section, three
 * forms, a subtitle and a title. inflate creates the tree and passes its root to bind, and bind
 * also accepts a tree inflated elsewhere. bind looks each child up in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so every field of a returned binding is
 * non-null.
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

import id.mit.cts.ui.view.ActoPicklistSelectionFormView;
import id.mit.ineom.m.android.ui.common.ExpandableItemIndicator;

import net.cachapa.expandablelayout.ExpandableLayout;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

public final class CategorizationBinding implements ViewBinding {
  /**
   * The root is a ScrollView because bind casts the given view to that type, and getRoot returns
   * the same object.
   */
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout problemCategoryContainer;

  @NonNull
  public final RelativeLayout problemCategoryHeader;

  @NonNull
  public final ExpandableItemIndicator problemCategoryIndicator;

  @NonNull
  public final ExpandableLayout problemCategoryExpandable;

  /**
   * The three form fields are looked up under form_problemTier1 to form_problemTier3, not under
   * problemCategory ids like the other fields.
   */
  @NonNull
  public final ActoPicklistSelectionFormView problemCategoryForm1;

  @NonNull
  public final ActoPicklistSelectionFormView problemCategoryForm2;

  @NonNull
  public final ActoPicklistSelectionFormView problemCategoryForm3;

  @NonNull
  public final TextView problemCategorySubtitle;

  @NonNull
  public final TextView problemCategoryTitle;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after all nine
   * lookups have passed.
   */
  private CategorizationBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout problemCategoryContainer,
      @NonNull RelativeLayout problemCategoryHeader,
      @NonNull ExpandableItemIndicator problemCategoryIndicator,
      @NonNull ExpandableLayout problemCategoryExpandable,
      @NonNull ActoPicklistSelectionFormView problemCategoryForm1,
      @NonNull ActoPicklistSelectionFormView problemCategoryForm2,
      @NonNull ActoPicklistSelectionFormView problemCategoryForm3,
      @NonNull TextView problemCategorySubtitle, @NonNull TextView problemCategoryTitle) {
    this.rootView = rootView;
    this.problemCategoryContainer = problemCategoryContainer;
    this.problemCategoryHeader = problemCategoryHeader;
    this.problemCategoryIndicator = problemCategoryIndicator;
    this.problemCategoryExpandable = problemCategoryExpandable;
    this.problemCategoryForm1 = problemCategoryForm1;
    this.problemCategoryForm2 = problemCategoryForm2;
    this.problemCategoryForm3 = problemCategoryForm3;
    this.problemCategorySubtitle = problemCategorySubtitle;
    this.problemCategoryTitle = problemCategoryTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without attaching and added manually, so the returned view is the layout
   * root rather than the parent. A null parent with attachToParent true makes addView throw a
   * NullPointerException.
   */
  @NonNull
  public static CategorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_categorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ScrollView, since the final return casts it. A different root type
   * throws a ClassCastException only once every child lookup has succeeded.
   */
  @NonNull
  public static CategorizationBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the error can name the missing view.
    int id;
    // A failed lookup breaks out of this block with id set to the view being searched for, which
    // skips the return and leads straight to the throw.
    missingId: {
      id = ResourceIds.container_problemCategory;
      LinearLayout problemCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (problemCategoryContainer == null) {
        break missingId;
      }

      id = ResourceIds.container_problemCategory_header;
      RelativeLayout problemCategoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (problemCategoryHeader == null) {
        break missingId;
      }

      id = ResourceIds.expandableIndicator_problemCategory;
      ExpandableItemIndicator problemCategoryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (problemCategoryIndicator == null) {
        break missingId;
      }

      id = ResourceIds.expandable_problemCategory;
      ExpandableLayout problemCategoryExpandable = ViewBindings.findChildViewById(rootView, id);
      if (problemCategoryExpandable == null) {
        break missingId;
      }

      // Order decides the reported id: with both form_problemTier1 and text_title_problemCategory
      // absent, the message names form_problemTier1 because it is checked first.
      id = ResourceIds.form_problemTier1;
      ActoPicklistSelectionFormView problemCategoryForm1 = ViewBindings.findChildViewById(rootView, id);
      if (problemCategoryForm1 == null) {
        break missingId;
      }

      id = ResourceIds.form_problemTier2;
      ActoPicklistSelectionFormView problemCategoryForm2 = ViewBindings.findChildViewById(rootView, id);
      if (problemCategoryForm2 == null) {
        break missingId;
      }

      id = ResourceIds.form_problemTier3;
      ActoPicklistSelectionFormView problemCategoryForm3 = ViewBindings.findChildViewById(rootView, id);
      if (problemCategoryForm3 == null) {
        break missingId;
      }

      id = ResourceIds.text_subtitle_problemCategory;
      TextView problemCategorySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (problemCategorySubtitle == null) {
        break missingId;
      }

      id = ResourceIds.text_title_problemCategory;
      TextView problemCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (problemCategoryTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups found their views.
      return new CategorizationBinding((ScrollView) rootView, problemCategoryContainer,
          problemCategoryHeader, problemCategoryIndicator, problemCategoryExpandable,
          problemCategoryForm1, problemCategoryForm2, problemCategoryForm3, problemCategorySubtitle,
          problemCategoryTitle);
    }
    // Converts the last attempted id into its package:type/entry resource name so the exception
    // message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
