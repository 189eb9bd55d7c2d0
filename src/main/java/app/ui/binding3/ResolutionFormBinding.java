/*
 * Binds the resolution screen layout. Its ScrollView root holds a form container and a resolution
 * category section, which has a header, a title, a subtitle, an expand indicator and an
 * ExpandableLayout. inflate creates the layout and passes its root to bind. bind looks up seven
 * required children in a fixed order and builds the binding only when every one exists. The
 * binding only holds references; nothing here connects the header, indicator and expandable
 * section to each other.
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

import id.mit.ineom.m.android.ui.common.ExpandableItemIndicator;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ResolutionFormBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts it to ScrollView only at the end, after all seven lookups.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final LinearLayout resolutionCategoryContainer;

  @NonNull
  public final RelativeLayout resolutionCategoryHeader;

  @NonNull
  public final ExpandableItemIndicator resolutionCategoryIndicator;

  @NonNull
  public final ExpandableLayout resolutionCategoryExpandable;

  @NonNull
  public final TextView subtitleResolutionCategory;

  @NonNull
  public final TextView titleResolutionCategory;

  private ResolutionFormBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout formContainer, @NonNull LinearLayout resolutionCategoryContainer,
      @NonNull RelativeLayout resolutionCategoryHeader,
      @NonNull ExpandableItemIndicator resolutionCategoryIndicator,
      @NonNull ExpandableLayout resolutionCategoryExpandable,
      @NonNull TextView subtitleResolutionCategory, @NonNull TextView titleResolutionCategory) {
    this.rootView = rootView;
    this.formContainer = formContainer;
    this.resolutionCategoryContainer = resolutionCategoryContainer;
    this.resolutionCategoryHeader = resolutionCategoryHeader;
    this.resolutionCategoryIndicator = resolutionCategoryIndicator;
    this.resolutionCategoryExpandable = resolutionCategoryExpandable;
    this.subtitleResolutionCategory = subtitleResolutionCategory;
    this.titleResolutionCategory = titleResolutionCategory;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResolutionFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself. With true it would return
    // the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(LayoutIds.fragment_resolution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both entry points end in bind, so inflated and pre-inflated layouts go through the same
    // checks.
    return bind(root);
  }

  @NonNull
  public static ResolutionFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves id pointing at the view that was not
      // found.
      id = ResourceIds.container_form;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = ResourceIds.container_resolutionCategory;
      LinearLayout resolutionCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (resolutionCategoryContainer == null) {
        break missingId;
      }

      id = ResourceIds.container_resolutionCategory_header;
      RelativeLayout resolutionCategoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (resolutionCategoryHeader == null) {
        break missingId;
      }

      // The result is assigned to a typed variable, which casts it. A view that has this id but
      // another class throws ClassCastException instead of the missing-view error.
      id = ResourceIds.expandableIndicator_resolutionCategory;
      ExpandableItemIndicator resolutionCategoryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (resolutionCategoryIndicator == null) {
        break missingId;
      }

      id = ResourceIds.expandable_resolutionCategory;
      ExpandableLayout resolutionCategoryExpandable = ViewBindings.findChildViewById(rootView, id);
      if (resolutionCategoryExpandable == null) {
        break missingId;
      }

      id = ResourceIds.text_subtitle_resolutionCategory;
      TextView subtitleResolutionCategory = ViewBindings.findChildViewById(rootView, id);
      if (subtitleResolutionCategory == null) {
        break missingId;
      }

      id = ResourceIds.text_title_resolutionCategory;
      TextView titleResolutionCategory = ViewBindings.findChildViewById(rootView, id);
      if (titleResolutionCategory == null) {
        break missingId;
      }

      // The root cast comes last, so a non-ScrollView root that has all seven children fails only
      // here, with ClassCastException.
      return new ResolutionFormBinding((ScrollView) rootView, formContainer,
          resolutionCategoryContainer, resolutionCategoryHeader, resolutionCategoryIndicator,
          resolutionCategoryExpandable, subtitleResolutionCategory, titleResolutionCategory);
    }
    // The message is the fixed prefix joined with the resource name. For example, when only the
    // title is absent, the prefix is followed by the name of text_title_resolutionCategory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
