/*
 * Shows a dialog that lists delivery orders as expandable groups, with their goods as children,
 * and marks each row by its submission state. The order list comes from the arguments, or from
 * saved state after recreation, and onSaveInstanceState writes it back under the same key.
 * createContent builds the RecyclerView around an advrecyclerview expandable item manager that
 * wraps DoListAdapter. Confirming the dialog reports a null result through notifyResult.
 */
package app.warehouse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.DeliveryOrder;
import id.mit.ineom.m.android.db.Goods;
import id.mit.ineom.m.android.ui.common.ExpandableItemIndicator;

import java.util.ArrayList;
import java.util.List;

import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

public class GoodsCheckSubmitDialog extends WinonaDialogFragment<Void> {

	private ArrayList<DeliveryOrder> deliveryOrders;

	public static GoodsCheckSubmitDialog newInstance(ArrayList<DeliveryOrder> deliveryOrders){
		GoodsCheckSubmitDialog goodsCheckSubmitDialog = new GoodsCheckSubmitDialog();
		Bundle bundle = new Bundle();

		bundle.putParcelableArrayList("do_list", deliveryOrders);
		goodsCheckSubmitDialog.setArguments(bundle);
		return goodsCheckSubmitDialog;
	}

	@Override
	public View createContent(LayoutInflater inflater) {
		View view = getLayoutInflater().inflate(LayoutIds.layout_dialog_goods_check_submit, null, false);

		RecyclerView recyclerView = view.findViewById(ViewIds.recycler_do_list);

		// Passing null gives the manager no saved expand state, so with the default set on the
		// next line every group starts expanded, including after recreation.
		RecyclerViewExpandableItemManager itemManager = new RecyclerViewExpandableItemManager(null);
		itemManager.setDefaultGroupsExpandedState(true);

		// The RecyclerView receives the wrapper, not DoListAdapter itself, and the wrapper maps
		// flat list positions to group and child positions.
		RecyclerView.Adapter wrappedAdapter = itemManager.createWrappedAdapter(new DoListAdapter(deliveryOrders));
		final RefactoredDefaultItemAnimator animator = new RefactoredDefaultItemAnimator();
		// With change animations off, a rebound row is redrawn in place instead of cross-fading.
		animator.setSupportsChangeAnimations(false);

		RecyclerView.LayoutManager regularLayoutManager = new LinearLayoutManager(requireContext());
		recyclerView.setLayoutManager(regularLayoutManager);
		recyclerView.setAdapter(wrappedAdapter);
		recyclerView.setItemAnimator(animator);

		// The manager is attached only after the wrapped adapter and the animator are set on the
		// RecyclerView.
		itemManager.attachRecyclerView(recyclerView);

		setIcon(DrawableResources.ic_warning_black);
		setTitle("Submit Progress");
		setSubtitle(StringResourceIds.goods_list_completed_goods_list);

		return view;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Saved state takes precedence over the arguments, so the list held at save time is
		// restored rather than the one first passed in.
		if(savedInstanceState != null){
			deliveryOrders = savedInstanceState.getParcelableArrayList("do_list");
		} else if(getArguments() != null){
			deliveryOrders = getArguments().getParcelableArrayList("do_list");
		}
	}

	@Override
	public void onNegative() {
		super.onNegative();
	}

	@Override
	public void onPositive() {
		super.onPositive();
		// The dialog's result type is Void, so null is the only value it can report.
		notifyResult(null);
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelableArrayList("do_list", deliveryOrders);
	}

	/**
	 * Adapts a list of DeliveryOrder groups, each with its Goods children, indexed directly by
	 * group and child position.
	 */
	private static class DoListAdapter extends AbstractExpandableItemAdapter<DoListAdapter.GroupViewHolder, DoListAdapter.ChildViewHolder>{

		private List<DeliveryOrder> orders;
		private boolean submitMode = false;

		DoListAdapter (List<DeliveryOrder> data) {
			this.orders = data;
			// Stable ids come from getGroupId and getChildId, which return the order and goods
			// ids. These ids should not repeat within the list, or rows cannot be told apart.
			setHasStableIds(true);
		}

		/**
		 * Each child row shows exactly one of three markers. A submitted item shows the check. An
		 * unsubmitted item shows the progress bar while submitMode is on. Any other row shows the
		 * decoration. Submitted state takes precedence over submitMode.
		 */
		@Override
		public void onBindChildViewHolder(ChildViewHolder childViewHolder, int groupPosition, int childPosition, int viewType) {
			final Goods good = orders.get(groupPosition).getGoods().get(childPosition);
			childViewHolder.titleView.setText(good.getName());

			if (good.isSubmitted()) {
				childViewHolder.progressBar.setVisibility(View.GONE);
				childViewHolder.checkView.setVisibility(View.VISIBLE);
				childViewHolder.decorationView.setVisibility(View.GONE);
			} else if (submitMode) {
				childViewHolder.progressBar.setVisibility(View.VISIBLE);
				childViewHolder.checkView.setVisibility(View.GONE);
				childViewHolder.decorationView.setVisibility(View.GONE);
			} else {
				childViewHolder.progressBar.setVisibility(View.GONE);
				childViewHolder.checkView.setVisibility(View.GONE);
				childViewHolder.decorationView.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onBindGroupViewHolder(GroupViewHolder groupViewHolder, int groupPosition, int viewType) {
			final ExpandableItemState state = groupViewHolder.getExpandState();
			final DeliveryOrder order = orders.get(groupPosition);

			// The indicator is touched only when the expand state was updated since the last bind.
			// It animates only when hasExpandedStateChanged reports a flip; otherwise it is set
			// directly.
			if (state.isUpdated()) {
				final boolean expand = state.hasExpandedStateChanged();
				groupViewHolder.indicator.setExpanded(state.isExpanded(), expand);
			}

			groupViewHolder.titleView.setText(order.getDONumber());

			// Group rows use the same three-way marker choice as child rows, applied to the order
			// itself.
			if (order.isSubmitted()) {
				groupViewHolder.progressBar.setVisibility(View.GONE);
				groupViewHolder.checkView.setVisibility(View.VISIBLE);
				groupViewHolder.decorationView.setVisibility(View.GONE);
			} else if (submitMode) {
				groupViewHolder.progressBar.setVisibility(View.VISIBLE);
				groupViewHolder.checkView.setVisibility(View.GONE);
				groupViewHolder.decorationView.setVisibility(View.GONE);
			} else {
				groupViewHolder.progressBar.setVisibility(View.GONE);
				groupViewHolder.checkView.setVisibility(View.GONE);
				groupViewHolder.decorationView.setVisibility(View.VISIBLE);
			}

		}

		/**
		 * Returning true lets every group be expanded or collapsed.
		 */
		@Override
		public boolean onCheckCanExpandOrCollapseGroup(GroupViewHolder groupViewHolder, int groupPosition, int childPosition, int indicatorPosition, boolean isExpanded) {
			return true;
		}

		@Override
		public ChildViewHolder onCreateChildViewHolder(ViewGroup viewGroup, int viewType) {
			final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
			final View v =inflater.inflate(LayoutIds.layout_do_list_submission_child, viewGroup, false);
			return new ChildViewHolder(v);
		}

		@Override
		public GroupViewHolder onCreateGroupViewHolder(ViewGroup viewGroup, int viewType) {
			final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
			final View v = inflater.inflate(LayoutIds.layout_do_list_submission_group, viewGroup, false);
			return new GroupViewHolder(v);
		}

		/**
		 * Child ids are the goods' own ids, looked up through the order at the group position.
		 */
		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return orders.get(groupPosition).getGoods().get(childPosition).getId();
		}

		@Override
		public int getGroupCount() {
			return orders.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return orders.get(groupPosition).getId();
		}

		@Override
		public int getChildCount(int groupPosition) {
			return orders.get(groupPosition).getGoods().size();
		}

		/**
		 * Group rows add an expand indicator to the title and the three status markers that child
		 * rows also have, all found by id in the inflated group layout.
		 */
		static class GroupViewHolder extends AbstractExpandableItemViewHolder {
			ExpandableItemIndicator indicator;
			TextView titleView;
			ImageView decorationView;
			ImageView checkView;
			ProgressBar progressBar;

			public GroupViewHolder(View view) {
				super(view);

				indicator = view.findViewById(ViewIds.image_indicator);
				titleView = view.findViewById(ViewIds.text_title);
				decorationView = view.findViewById(ViewIds.image_decoration);
				checkView = view.findViewById(ViewIds.image_check);
				progressBar = view.findViewById(ViewIds.progressBar);
			}
		}

		static class ChildViewHolder extends AbstractExpandableItemViewHolder {
			TextView titleView;
			ImageView decorationView;
			ImageView checkView;
			ProgressBar progressBar;

			public ChildViewHolder(View view) {
				super(view);

				titleView = view.findViewById(ViewIds.text_title);
				decorationView = view.findViewById(ViewIds.image_decoration);
				checkView = view.findViewById(ViewIds.image_check);
				progressBar = view.findViewById(ViewIds.progressBar);
			}
		}
	}
}
