/*
 * Binds the fragment_my_task layout, whose root is a RelativeLayout, to typed fields for its child
 * views. One of these fields, shimmerTodo, is not a view but a ShimmerCardsBinding2 built from the
 * included shimmer_todo view. Either inflate creates the layout, attaches it to a parent only when
 * asked, and calls bind. bind looks up each id in order and builds the binding only when all are
 * found; the first missing id is reported in a NullPointerException.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.R;

public final class FragmentMyTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.action_switch_online.
   */
  @NonNull
  public final TextView actionSwitchOnline;

  @NonNull
  public final LinearLayout containerMessage;

  @NonNull
  public final CardView containerOfflineInfo;

  @NonNull
  public final RelativeLayout containerTodo;

  @NonNull
  public final ImageView imageMessage;

  @NonNull
  public final TextView offlineModeTitle;

  /**
   * Bound from R.id.rv_mytask, so searches for the field name will not match the layout id.
   */
  @NonNull
  public final RecyclerView myTaskList;

  /**
   * Holds a nested binding rather than a view; its own fields give access to the views inside
   * shimmer_todo.
   */
  @NonNull
  public final ShimmerCardsBinding2 shimmerTodo;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Bound from R.id.tv_no_data.
   */
  @NonNull
  public final TextView noDataText;

  /**
   * Bound from R.id.view1 as a plain View, so any view class under that id is accepted.
   */
  @NonNull
  public final View placeholderView;

  /**
   * Private; only bind calls it, after every lookup and the nested bind have returned.
   */
  private FragmentMyTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionSwitchOnline, @NonNull LinearLayout containerMessage,
      @NonNull CardView containerOfflineInfo, @NonNull RelativeLayout containerTodo,
      @NonNull ImageView imageMessage, @NonNull TextView offlineModeTitle,
      @NonNull RecyclerView myTaskList, @NonNull ShimmerCardsBinding2 shimmerTodo,
      @NonNull TextView subtitle, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView noDataText, @NonNull View placeholderView) {
    this.rootView = rootView;
    this.actionSwitchOnline = actionSwitchOnline;
    this.containerMessage = containerMessage;
    this.containerOfflineInfo = containerOfflineInfo;
    this.containerTodo = containerTodo;
    this.imageMessage = imageMessage;
    this.offlineModeTitle = offlineModeTitle;
    this.myTaskList = myTaskList;
    this.shimmerTodo = shimmerTodo;
    this.subtitle = subtitle;
    this.swipeRefresh = swipeRefresh;
    this.noDataText = noDataText;
    this.placeholderView = placeholderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.fragment_my_task, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing every id below; the final cast throws
   * ClassCastException otherwise.
   */
  @NonNull
  public static FragmentMyTaskBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and is reported by its resource name.
    int id;
    // A break skips the return and leaves id set to the lookup that failed, for the message after
    // the block.
    missingId: {
      id = R.id.action_switch_online;
      TextView actionSwitchOnline = ViewBindings.findChildViewById(rootView, id);
      if (actionSwitchOnline == null) {
        break missingId;
      }

      id = R.id.container_message;
      LinearLayout containerMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerMessage == null) {
        break missingId;
      }

      id = R.id.container_offline_info;
      CardView containerOfflineInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerOfflineInfo == null) {
        break missingId;
      }

      id = R.id.container_todo;
      RelativeLayout containerTodo = ViewBindings.findChildViewById(rootView, id);
      if (containerTodo == null) {
        break missingId;
      }

      id = R.id.image_message;
      ImageView imageMessage = ViewBindings.findChildViewById(rootView, id);
      if (imageMessage == null) {
        break missingId;
      }

      id = R.id.offline_mode_title;
      TextView offlineModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (offlineModeTitle == null) {
        break missingId;
      }

      id = R.id.rv_mytask;
      RecyclerView myTaskList = ViewBindings.findChildViewById(rootView, id);
      if (myTaskList == null) {
        break missingId;
      }

      id = R.id.shimmer_todo;
      // Found as a plain View because only its id is checked here; its contents are bound on the
      // next step.
      View shimmerTodo = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTodo == null) {
        break missingId;
      }
      // Wraps the found view in its own binding, which is stored in place of the raw view and
      // passed to the constructor.
      ShimmerCardsBinding2 binding_shimmerTodo = ShimmerCardsBinding2.bind(shimmerTodo);

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      // Example: if all earlier ids are present but R.id.view1 is not, id is R.id.view1 at the
      // break, and the exception names view1.
      id = R.id.view1;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the nested shimmer binding is passed where the
      // other arguments are views.
      return new FragmentMyTaskBinding((RelativeLayout) rootView, actionSwitchOnline,
          containerMessage, containerOfflineInfo, containerTodo, imageMessage, offlineModeTitle,
          myTaskList, binding_shimmerTodo, subtitle, swipeRefresh, noDataText, placeholderView);
    }
    // getResourceName converts the failed id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
