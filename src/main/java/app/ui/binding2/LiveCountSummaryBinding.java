/*
 * Binds a summary card with a ConstraintLayout root: an icon, a LinearLayout, a RecyclerView,
 * subtitle and title texts, and a plain View. inflate creates the card from its layout resource
 * and delegates to bind. bind resolves the six children in a fixed order and throws with the first
 * missing ID's resource name. Callers reach the root through getRoot and its parts through the
 * public final fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveCountSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView liveCountRecycler;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Typed only as View, so any view class at this ID is accepted and only its absence can fail the
   * lookup.
   */
  @NonNull
  public final View view13;

  private LiveCountSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView liveCountRecycler,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull View view13) {
    this.rootView = rootView;
    this.icon = icon;
    this.linearLayout = linearLayout;
    this.liveCountRecycler = liveCountRecycler;
    this.subtitle = subtitle;
    this.title = title;
    this.view13 = view13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCountSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the card root is what bind receives. Attaching afterwards
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_live_count_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCountSummaryBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that could not be found. Earlier
    // IDs in the order below are reported first.
    int id;
    missingId: {
      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The field name differs from the resource entry it is found by. The layout must declare
      // linearLayout21 for this lookup to succeed.
      id = ViewIds.linearLayout21;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.live_count_recycler;
      RecyclerView liveCountRecycler = ViewBindings.findChildViewById(rootView, id);
      if (liveCountRecycler == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      // Runs only when all six children were found. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new LiveCountSummaryBinding((ConstraintLayout) rootView, icon, linearLayout,
          liveCountRecycler, subtitle, title, view13);
    }
    // getResourceName converts the stored numeric ID into a readable resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
