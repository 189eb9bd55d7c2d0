/*
 * Inflates the alarm-incident-event fragment layout and gathers eighteen required views under a
 * NestedScrollView root. They form two parallel groups, alarm category and network category. Each
 * group has a LinearLayout container, a RelativeLayout header, an ExpandableLayout, an
 * ExpandableItemIndicator, three picklist form views, and a title and a subtitle TextView. inflate
 * builds the view tree and passes the root to bind, which looks each id up in turn. bind either
 * returns the full binding or throws naming the first id it could not find, so a returned binding
 * never has a null field.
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

import app.res2.LayoutIds;
import app.res2.ResourceIds;

import id.mit.cts.ui.view.ActoPicklistSelectionFormView;
import id.mit.ineom.m.android.ui.common.ExpandableItemIndicator;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class FragmentAlarmIncidentEventBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as NestedScrollView because bind casts the inflated root to
   * that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The alarm and network groups declare the same kinds of views with the same types. The fields
   * are ordered alphabetically, and bind looks them up in that same order.
   */
  @NonNull
  public final LinearLayout containerAlarmCategory;

  /**
   * The header is a separate view from its container. Both ids must be present in the layout even
   * though the binding does nothing with either beyond holding it.
   */
  @NonNull
  public final RelativeLayout containerAlarmCategoryHeader;

  @NonNull
  public final LinearLayout containerNetworkCategory;

  @NonNull
  public final RelativeLayout containerNetworkCategoryHeader;

  /**
   * ExpandableLayout comes from the net.cachapa library. This class only holds the reference, so
   * expanding and collapsing it is up to the caller.
   */
  @NonNull
  public final ExpandableLayout expandableAlarmCategory;

  @NonNull
  public final ExpandableItemIndicator expandableIndicatorAlarmCategory;

  @NonNull
  public final ExpandableItemIndicator expandableIndicatorNetworkCategory;

  @NonNull
  public final ExpandableLayout expandableNetworkCategory;

  /**
   * The three forms per category are numbered 1 to 3 only by id. The binding imposes no relation
   * or order among them beyond lookup order.
   */
  @NonNull
  public final ActoPicklistSelectionFormView formAlarmCategory1;

  @NonNull
  public final ActoPicklistSelectionFormView formAlarmCategory2;

  @NonNull
  public final ActoPicklistSelectionFormView formAlarmCategory3;

  @NonNull
  public final ActoPicklistSelectionFormView formNetworkCategory1;

  @NonNull
  public final ActoPicklistSelectionFormView formNetworkCategory2;

  @NonNull
  public final ActoPicklistSelectionFormView formNetworkCategory3;

  /**
   * Subtitle and title TextViews are bound for both groups. Like every other field, they are
   * required, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final TextView textSubtitleAlarmCategory;

  @NonNull
  public final TextView textSubtitleNetworkCategory;

  @NonNull
  public final TextView textTitleAlarmCategory;

  @NonNull
  public final TextView textTitleNetworkCategory;

  private FragmentAlarmIncidentEventBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout containerAlarmCategory,
      @NonNull RelativeLayout containerAlarmCategoryHeader,
      @NonNull LinearLayout containerNetworkCategory,
      @NonNull RelativeLayout containerNetworkCategoryHeader,
      @NonNull ExpandableLayout expandableAlarmCategory,
      @NonNull ExpandableItemIndicator expandableIndicatorAlarmCategory,
      @NonNull ExpandableItemIndicator expandableIndicatorNetworkCategory,
      @NonNull ExpandableLayout expandableNetworkCategory,
      @NonNull ActoPicklistSelectionFormView formAlarmCategory1,
      @NonNull ActoPicklistSelectionFormView formAlarmCategory2,
      @NonNull ActoPicklistSelectionFormView formAlarmCategory3,
      @NonNull ActoPicklistSelectionFormView formNetworkCategory1,
      @NonNull ActoPicklistSelectionFormView formNetworkCategory2,
      @NonNull ActoPicklistSelectionFormView formNetworkCategory3,
      @NonNull TextView textSubtitleAlarmCategory, @NonNull TextView textSubtitleNetworkCategory,
      @NonNull TextView textTitleAlarmCategory, @NonNull TextView textTitleNetworkCategory) {
    this.rootView = rootView;
    this.containerAlarmCategory = containerAlarmCategory;
    this.containerAlarmCategoryHeader = containerAlarmCategoryHeader;
    this.containerNetworkCategory = containerNetworkCategory;
    this.containerNetworkCategoryHeader = containerNetworkCategoryHeader;
    this.expandableAlarmCategory = expandableAlarmCategory;
    this.expandableIndicatorAlarmCategory = expandableIndicatorAlarmCategory;
    this.expandableIndicatorNetworkCategory = expandableIndicatorNetworkCategory;
    this.expandableNetworkCategory = expandableNetworkCategory;
    this.formAlarmCategory1 = formAlarmCategory1;
    this.formAlarmCategory2 = formAlarmCategory2;
    this.formAlarmCategory3 = formAlarmCategory3;
    this.formNetworkCategory1 = formNetworkCategory1;
    this.formNetworkCategory2 = formNetworkCategory2;
    this.formNetworkCategory3 = formNetworkCategory3;
    this.textSubtitleAlarmCategory = textSubtitleAlarmCategory;
    this.textSubtitleNetworkCategory = textSubtitleNetworkCategory;
    this.textTitleAlarmCategory = textTitleAlarmCategory;
    this.textTitleNetworkCategory = textTitleNetworkCategory;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload here, unlike the dialog bindings. Callers always pass a
   * parent, which may be null, and the attach flag.
   */
  @NonNull
  public static FragmentAlarmIncidentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to produce layout params because attachToRoot is false. This keeps the
    // return value the inflated root rather than the parent.
    View root = inflater.inflate(LayoutIds.fragment_alarm_incident_event, parent, false);
    // Calling addView requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmIncidentEventBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Any lookup returning null jumps past the return to the throw below. Because id is reassigned
    // before every lookup, it always identifies the one that failed.
    missingId: {
      id = ResourceIds.container_alarmCategory;
      LinearLayout containerAlarmCategory = ViewBindings.findChildViewById(rootView, id);
      if (containerAlarmCategory == null) {
        break missingId;
      }

      id = ResourceIds.container_alarmCategory_header;
      RelativeLayout containerAlarmCategoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerAlarmCategoryHeader == null) {
        break missingId;
      }

      id = ResourceIds.container_networkCategory;
      LinearLayout containerNetworkCategory = ViewBindings.findChildViewById(rootView, id);
      if (containerNetworkCategory == null) {
        break missingId;
      }

      id = ResourceIds.container_networkCategory_header;
      RelativeLayout containerNetworkCategoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerNetworkCategoryHeader == null) {
        break missingId;
      }

      // For example, if both expandable_alarmCategory and form_networkCategory3 are missing, only
      // expandable_alarmCategory is reported. It is checked fifth, long before the other.
      id = ResourceIds.expandable_alarmCategory;
      ExpandableLayout expandableAlarmCategory = ViewBindings.findChildViewById(rootView, id);
      if (expandableAlarmCategory == null) {
        break missingId;
      }

      // These ids mix camel case and underscores, as in expandableIndicator_alarmCategory. A
      // layout id must match this ResourceIds name exactly or the lookup returns null.
      id = ResourceIds.expandableIndicator_alarmCategory;
      ExpandableItemIndicator expandableIndicatorAlarmCategory =
          ViewBindings.findChildViewById(rootView, id);
      if (expandableIndicatorAlarmCategory == null) {
        break missingId;
      }

      id = ResourceIds.expandableIndicator_networkCategory;
      ExpandableItemIndicator expandableIndicatorNetworkCategory =
          ViewBindings.findChildViewById(rootView, id);
      if (expandableIndicatorNetworkCategory == null) {
        break missingId;
      }

      id = ResourceIds.expandable_networkCategory;
      ExpandableLayout expandableNetworkCategory = ViewBindings.findChildViewById(rootView, id);
      if (expandableNetworkCategory == null) {
        break missingId;
      }

      id = ResourceIds.form_alarmCategory1;
      ActoPicklistSelectionFormView formAlarmCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (formAlarmCategory1 == null) {
        break missingId;
      }

      id = ResourceIds.form_alarmCategory2;
      ActoPicklistSelectionFormView formAlarmCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (formAlarmCategory2 == null) {
        break missingId;
      }

      id = ResourceIds.form_alarmCategory3;
      ActoPicklistSelectionFormView formAlarmCategory3 = ViewBindings.findChildViewById(rootView, id);
      if (formAlarmCategory3 == null) {
        break missingId;
      }

      id = ResourceIds.form_networkCategory1;
      ActoPicklistSelectionFormView formNetworkCategory1 =
          ViewBindings.findChildViewById(rootView, id);
      if (formNetworkCategory1 == null) {
        break missingId;
      }

      id = ResourceIds.form_networkCategory2;
      ActoPicklistSelectionFormView formNetworkCategory2 =
          ViewBindings.findChildViewById(rootView, id);
      if (formNetworkCategory2 == null) {
        break missingId;
      }

      id = ResourceIds.form_networkCategory3;
      ActoPicklistSelectionFormView formNetworkCategory3 =
          ViewBindings.findChildViewById(rootView, id);
      if (formNetworkCategory3 == null) {
        break missingId;
      }

      id = ResourceIds.text_subtitle_alarmCategory;
      TextView textSubtitleAlarmCategory = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitleAlarmCategory == null) {
        break missingId;
      }

      id = ResourceIds.text_subtitle_networkCategory;
      TextView textSubtitleNetworkCategory = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitleNetworkCategory == null) {
        break missingId;
      }

      id = ResourceIds.text_title_alarmCategory;
      TextView textTitleAlarmCategory = ViewBindings.findChildViewById(rootView, id);
      if (textTitleAlarmCategory == null) {
        break missingId;
      }

      id = ResourceIds.text_title_networkCategory;
      TextView textTitleNetworkCategory = ViewBindings.findChildViewById(rootView, id);
      if (textTitleNetworkCategory == null) {
        break missingId;
      }

      // The NestedScrollView cast runs only after all eighteen lookups succeed. A root of another
      // type then fails with ClassCastException instead of the missing-view exception.
      return new FragmentAlarmIncidentEventBinding((NestedScrollView) rootView,
          containerAlarmCategory, containerAlarmCategoryHeader, containerNetworkCategory,
          containerNetworkCategoryHeader, expandableAlarmCategory,
          expandableIndicatorAlarmCategory, expandableIndicatorNetworkCategory,
          expandableNetworkCategory, formAlarmCategory1, formAlarmCategory2, formAlarmCategory3,
          formNetworkCategory1, formNetworkCategory2, formNetworkCategory3,
          textSubtitleAlarmCategory, textSubtitleNetworkCategory, textTitleAlarmCategory,
          textTitleNetworkCategory);
    }
    // Reached only from a break. The message carries the resource name of the id that was being
    // looked up when the null was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
