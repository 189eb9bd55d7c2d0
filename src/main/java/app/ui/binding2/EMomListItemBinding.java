/*
 * Wraps an inflated list item layout and gives typed access to its nine child views. inflate
 * creates the row and calls bind, which resolves each child by id in order and stops at the first
 * absent one with an exception naming it. Only a complete lookup reaches the constructor, whose
 * root must be a LinearLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class EMomListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final RecyclerView recyclerAttendees;

  @NonNull
  public final MaterialCardView mainContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final TextView totalTask;

  @NonNull
  public final TextView tvTotalAttendees;

  /**
   * Arguments are positional and five of them are TextViews, so the order here and in the call at
   * the end of bind must match exactly; the compiler cannot catch a swap among them.
   */
  private EMomListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView caption,
      @NonNull ImageView timeIcon, @NonNull MaterialCardView mainContainer,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerAttendees,
      @NonNull TextView textProgress, @NonNull TextView title, @NonNull TextView totalTask,
      @NonNull TextView tvTotalAttendees) {
    this.rootView = rootView;
    this.caption = caption;
    this.timeIcon = timeIcon;
    this.mainContainer = mainContainer;
    this.progressBar = progressBar;
    this.recyclerAttendees = recyclerAttendees;
    this.textProgress = textProgress;
    this.title = title;
    this.totalTask = totalTask;
    this.tvTotalAttendees = tvTotalAttendees;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EMomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the new row; the parent, if given,
    // only supplies layout params. With attachToParent true the parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(LayoutIds.item_e_mom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EMomListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // The id name and the field name differ here, so a failure for this view names ic_time, not
      // timeIcon.
      id = ViewIds.ic_time;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = ViewIds.main_container;
      MaterialCardView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.recycler_attendees;
      RecyclerView recyclerAttendees = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAttendees == null) {
        break missingId;
      }

      id = ViewIds.text_progress;
      TextView textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.total_task;
      TextView totalTask = ViewBindings.findChildViewById(rootView, id);
      if (totalTask == null) {
        break missingId;
      }

      id = ViewIds.tv_total_attendees;
      TextView tvTotalAttendees = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAttendees == null) {
        break missingId;
      }

      // The cast is done last, so a root of the wrong type throws ClassCastException only after
      // all nine children were found.
      return new EMomListItemBinding((LinearLayout) rootView, caption, timeIcon, mainContainer,
          progressBar, recyclerAttendees, textProgress, title, totalTask, tvTotalAttendees);
    }
    // id still holds the value set just before the failing lookup. For example, if only title is
    // missing, the six earlier lookups succeed and the message names the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
