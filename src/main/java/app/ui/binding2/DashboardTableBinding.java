/*
 * Wraps a dashboard table layout so callers reach its 26 child views through typed final fields
 * instead of repeated lookups. inflate builds the view tree from the layout resource, optionally
 * adds it to a parent, and hands it to bind. bind finds each child by ID in a fixed order and
 * either constructs the binding with all of them or throws when one is absent. The constructor is
 * private, so every instance comes from bind and holds only non-null views. getRoot returns the
 * layout's top ConstraintLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing the concrete layout; all
 * other access goes through the public final fields, which are set once in the constructor and
 * never reassigned.
 */
public final class DashboardTableBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; kept private and exposed only through getRoot, whose return
   * type narrows ViewBinding's View to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ImageView alertIcon;

  public final ImageView buttonIcon;

  public final TextView currentPage;

  public final LinearLayout detailShowHideButton;

  public final LinearLayout filterButton;

  public final ImageView filterIcon;

  public final ConstraintLayout footnoteContainer;

  public final RecyclerView footnoteRecycler;

  public final TextView footnoteText;

  /**
   * Held as a CardView: bind casts the view found under this ID to CardView, so the layout must
   * supply a CardView or subclass here or binding fails with ClassCastException.
   */
  public final CardView illustrationImage;

  /**
   * indicator and lineDivider are stored as plain View because bind does not cast them, so any
   * widget type in the layout is accepted and callers get only View methods without a cast of
   * their own.
   */
  public final View indicator;

  public final View lineDivider;

  public final LinearLayout nextColumnButton;

  public final ImageView nextColumnIcon;

  public final ImageView nextIcon;

  public final LinearLayout nextIconButton;

  public final RelativeLayout paginationContainer;

  public final LinearLayout prevColumnButton;

  public final ImageView prevColumnIcon;

  public final ImageView prevIcon;

  public final LinearLayout prevIconButton;

  /**
   * footnoteRecycler and tableDataRecycler are handed over bare; nothing here sets an adapter or
   * layout manager, so the caller must attach both before any rows appear.
   */
  public final RecyclerView tableDataRecycler;

  public final TextView tableSubtitle;

  public final TextView tableTitle;

  public final TextView title;

  public final TextView totalDisplayedData;

  /**
   * Private, so bind is the only path to an instance and every argument has already passed its
   * null check; the argument order must match the call in bind one for one, since many parameters
   * share a type and a swap would still compile.
   */
  private DashboardTableBinding(ConstraintLayout rootView, ImageView alertIcon, ImageView buttonIcon,
      TextView currentPage, LinearLayout detailShowHideButton, LinearLayout filterButton,
      ImageView filterIcon, ConstraintLayout footnoteContainer, RecyclerView footnoteRecycler,
      TextView footnoteText, CardView illustrationImage, View indicator, View lineDivider,
      LinearLayout nextColumnButton, ImageView nextColumnIcon, ImageView nextIcon,
      LinearLayout nextIconButton, RelativeLayout paginationContainer,
      LinearLayout prevColumnButton, ImageView prevColumnIcon, ImageView prevIcon,
      LinearLayout prevIconButton, RecyclerView tableDataRecycler, TextView tableSubtitle,
      TextView tableTitle, TextView title, TextView totalDisplayedData) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.buttonIcon = buttonIcon;
    this.currentPage = currentPage;
    this.detailShowHideButton = detailShowHideButton;
    this.filterButton = filterButton;
    this.filterIcon = filterIcon;
    this.footnoteContainer = footnoteContainer;
    this.footnoteRecycler = footnoteRecycler;
    this.footnoteText = footnoteText;
    this.illustrationImage = illustrationImage;
    this.indicator = indicator;
    this.lineDivider = lineDivider;
    this.nextColumnButton = nextColumnButton;
    this.nextColumnIcon = nextColumnIcon;
    this.nextIcon = nextIcon;
    this.nextIconButton = nextIconButton;
    this.paginationContainer = paginationContainer;
    this.prevColumnButton = prevColumnButton;
    this.prevColumnIcon = prevColumnIcon;
    this.prevIcon = prevIcon;
    this.prevIconButton = prevIconButton;
    this.tableDataRecycler = tableDataRecycler;
    this.tableSubtitle = tableSubtitle;
    this.tableTitle = tableTitle;
    this.title = title;
    this.totalDisplayedData = totalDisplayedData;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Looks up every child view by ID; throws naming the first one that is missing.
  public static DashboardTableBinding bind(View rootView) {
    // Holds the ID most recently looked up; each step overwrites it before its lookup, so when a
    // null check fails, control falls out of the nesting with viewId still naming the missing
    // view.
    int viewId;
    viewId = ViewIds.alert_icon;
    // findChildViewById searches the views below rootView, so the root's own ID is never matched;
    // the cast assumes the layout declares an ImageView here and throws ClassCastException
    // otherwise, which is separate from the missing-view path.
    ImageView alertIcon = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
    if (alertIcon != null) {
      viewId = ViewIds.button_icon;
      ImageView buttonIcon = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
      if (buttonIcon != null) {
        viewId = ViewIds.current_page;
        TextView currentPage = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (currentPage != null) {
          viewId = ViewIds.detail_show_hide_button;
          LinearLayout detailShowHideButton = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
          if (detailShowHideButton != null) {
            viewId = ViewIds.filter_button;
            LinearLayout filterButton = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (filterButton != null) {
              viewId = ViewIds.filter_icon;
              ImageView filterIcon = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
              if (filterIcon != null) {
                viewId = ViewIds.footnote_container;
                ConstraintLayout footnoteContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
                if (footnoteContainer != null) {
                  viewId = ViewIds.footnote_recycler;
                  RecyclerView footnoteRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                  if (footnoteRecycler != null) {
                    viewId = ViewIds.footnote_text;
                    TextView footnoteText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                    if (footnoteText != null) {
                      viewId = ViewIds.illustration_image;
                      CardView illustrationImage = (CardView) ViewBindings.findChildViewById(rootView, viewId);
                      if (illustrationImage != null) {
                        viewId = ViewIds.indicator;
                        // No cast here, so any view type under this ID satisfies the check.
                        View indicator = ViewBindings.findChildViewById(rootView, viewId);
                        if (indicator != null) {
                          viewId = ViewIds.line_divider;
                          View lineDivider = ViewBindings.findChildViewById(rootView, viewId);
                          if (lineDivider != null) {
                            viewId = ViewIds.next_column_button;
                            LinearLayout nextColumnButton = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                            if (nextColumnButton != null) {
                              viewId = ViewIds.next_column_icon;
                              ImageView nextColumnIcon = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                              if (nextColumnIcon != null) {
                                viewId = ViewIds.next_icon;
                                ImageView nextIcon = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                                if (nextIcon != null) {
                                  viewId = ViewIds.next_icon_button;
                                  LinearLayout nextIconButton = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                                  if (nextIconButton != null) {
                                    viewId = ViewIds.pagination_container;
                                    RelativeLayout paginationContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
                                    if (paginationContainer != null) {
                                      viewId = ViewIds.prev_column_button;
                                      LinearLayout prevColumnButton = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                                      if (prevColumnButton != null) {
                                        viewId = ViewIds.prev_column_icon;
                                        ImageView prevColumnIcon = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                                        if (prevColumnIcon != null) {
                                          viewId = ViewIds.prev_icon;
                                          ImageView prevIcon = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                                          if (prevIcon != null) {
                                            viewId = ViewIds.prev_icon_button;
                                            LinearLayout prevIconButton = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                                            if (prevIconButton != null) {
                                              viewId = ViewIds.table_data_recycler;
                                              RecyclerView tableDataRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                                              if (tableDataRecycler != null) {
                                                viewId = ViewIds.table_subtitle;
                                                TextView tableSubtitle = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                if (tableSubtitle != null) {
                                                  viewId = ViewIds.table_title;
                                                  TextView tableTitle = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                  if (tableTitle != null) {
                                                    viewId = ViewIds.title;
                                                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                    if (title != null) {
                                                      viewId = ViewIds.total_displayed_data;
                                                      TextView totalDisplayedData = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                      if (totalDisplayedData != null) {
                                                        // Reached only when all 26 lookups succeeded;
                                                        // rootView is cast to ConstraintLayout only at this
                                                        // point, so a root of another type shows up as
                                                        // ClassCastException and only once every child is
                                                        // present.
                                                        return new DashboardTableBinding((ConstraintLayout) rootView, alertIcon, buttonIcon, currentPage, detailShowHideButton, filterButton, filterIcon, footnoteContainer, footnoteRecycler, footnoteText, illustrationImage, indicator, lineDivider, nextColumnButton, nextColumnIcon, nextIcon, nextIconButton, paginationContainer, prevColumnButton, prevColumnIcon, prevIcon, prevIconButton, tableDataRecycler, tableSubtitle, tableTitle, title, totalDisplayedData);
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if alert_icon through footnote_recycler are found but footnote_text is not, viewId
    // still holds ViewIds.footnote_text, and the message carries that resource's full name in the
    // package:type/entry form that getResourceName returns.
    String resourceName = rootView.getResources().getResourceName(viewId);
    // Missing views surface as an unchecked NullPointerException, so callers need no throws
    // clause, and a layout without a required view fails at bind time rather than at first use of
    // a field.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * root may be null only when attachToRoot is false; with attachToRoot true and a null root,
   * root.addView throws NullPointerException.
   */
  public static DashboardTableBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Inflates with attachToRoot forced to false so the call returns the new layout's own root
    // rather than the parent; passing root still lets the inflater build layout params from the
    // parent's type.
    View view = inflater.inflate(LayoutIds.item_dashboard_table_no_card, root, false);
    if (attachToRoot) {
      // Attaching by hand after inflation keeps view as the layout root, which is the view bind
      // has to search.
      root.addView(view);
    }
    // If a child is missing bind throws, and when attachToRoot was true the view has already been
    // added to root by then.
    return bind(view);
  }
}
