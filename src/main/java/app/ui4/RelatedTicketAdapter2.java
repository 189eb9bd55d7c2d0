/*
 * Lists the related tickets of one Physical, with one card per ticket. Each card shows the ticket
 * number and status, a status-colored tint, the subtype, the assignee and any cached selected
 * asset items. Tapping a card expands it if items are cached. If not, it fetches them through
 * EATPUtils and caches the result on the ticket. With items, a finished status or an asset subtype
 * draws them and expands the card; any other case clears the cache and starts an EATP task through
 * the hosting VellaRio activity. The physical field is the shared data source and is replaced
 * through setPhysical.
 */
package app.ui4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import app.res.ColorRes;

import vellario.ui.PhysicalPositionBindingHolder;

import app.ui.binding2.EatpRelatedTicketItemBinding;
import app.ui.binding2.RelatedTicketAssetItemBinding;

import id.mit.ineom.m.android.VellaRio;
import id.mit.ineom.m.android.db.SelectedAssetItem;
import id.mit.ineom.m.android.model.Physical;
import id.mit.ineom.m.android.model.RelatedTicket;
import id.mit.ineom.android.obj.DebouncedClickListener;
import id.mit.ineom.mobile.android.util.EATPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RelatedTicketAdapter2 extends RecyclerView.Adapter<PhysicalPositionBindingHolder> {

	private final DebouncedClickListener clickListener;
	private final Context context;
	private final Gson gson;
	/**
	 * getItemCount and every bind read this object's related-ticket list, so it must not be null.
	 */
	private Physical physical;

	public RelatedTicketAdapter2(Context context, Gson gson, Physical physical, DebouncedClickListener clickListener) {
		this.context = context;
		this.gson = gson;
		this.physical = physical;
		this.clickListener = clickListener;
	}

	/**
	 * Uses exact, case-sensitive matches, unlike the upper-cased status switch in
	 * onBindViewHolder.
	 */
	private boolean isFinishedStatus(RelatedTicket relatedTicket) {
		return relatedTicket.getTicketStatus().equals("Resolved") || relatedTicket.getTicketStatus().equals("Closed") || relatedTicket.getTicketStatus().equals("Submitted");
	}

	private boolean isAssetSubtype(RelatedTicket relatedTicket) {
		return relatedTicket.getTicketSubtypeName().equals("Asset Take") || relatedTicket.getTicketSubtypeName().equals("Asset Store") || relatedTicket.getTicketSubtypeName().equals("Asset Requisition") || relatedTicket.getTicketSubtypeName().equals("Asset Storing");
	}

	/**
	 * Appends one row per item without clearing, so callers must empty the container first.
	 */
	private void addSelectedItems(LinearLayout container, List<SelectedAssetItem> selectedAssetItems) {
		for (SelectedAssetItem item : selectedAssetItems) {
			RelatedTicketAssetItemBinding assetItemBinding = RelatedTicketAssetItemBinding.inflate(LayoutInflater.from(this.context), container, false);
			assetItemBinding.assetBrand.setText(item.getPartName());
			assetItemBinding.assetName.setText(item.getBarcodeNumber());
			container.addView(assetItemBinding.getRoot());
		}
	}

	@Override
	public void onBindViewHolder(PhysicalPositionBindingHolder holder, int position) {
		RelatedTicket relatedTicket = (RelatedTicket) physical.getMaterialRelatedTicket().get(position);
		if (holder.getBinding() instanceof EatpRelatedTicketItemBinding) {
			EatpRelatedTicketItemBinding binding = (EatpRelatedTicketItemBinding) holder.getBinding();
			// Rows left by the ticket this holder showed before are removed before the tag is set;
			// the tag check inside the click callback depends on this tag.
			binding.relatedAssetListContainer.removeAllViews();
			binding.relatedAssetListContainer.setTag(relatedTicket);
			binding.name.setText(relatedTicket.getTicketNumber());
			binding.barcode.setText(relatedTicket.getTicketStatus());
			binding.relatedTicketActionButton.setTag(physical);
			binding.ticketSubtypeName.setText(relatedTicket.getTicketSubtypeName().toUpperCase(Locale.ROOT));
			binding.assignee.setText(relatedTicket.getAssignee());
			// Upper-casing with Locale.ROOT lets "In Progress" match "IN PROGRESS"; any other
			// status, such as "Resolved", gets the grey tint.
			switch (relatedTicket.getTicketStatus().toUpperCase(Locale.ROOT)) {
				case "NEW" :
					binding.statusTicketContainer.setBackgroundTintList(context.getColorStateList(ColorRes.green_300));
					break;
				case "IN PROGRESS" :
					binding.statusTicketContainer.setBackgroundTintList(context.getColorStateList(ColorRes.orange_300));
					break;
				case "CLOSED" :
					binding.statusTicketContainer.setBackgroundTintList(context.getColorStateList(ColorRes.red_300));
					break;
				default :
					binding.statusTicketContainer.setBackgroundTintList(context.getColorStateList(ColorRes.grey_400));
					break;
			}

			RelatedTicketBinder.bindTicketBackground(binding, physical);

			// Items cached by an earlier fetch are drawn at once when the row binds.
			if (relatedTicket.getSelectedAssetItems() != null && !relatedTicket.getSelectedAssetItems().isEmpty()) {
				addSelectedItems(binding.relatedAssetListContainer, relatedTicket.getSelectedAssetItems());
			}

			// A new listener is set on every bind and captures this row's ticket and binding.
			binding.cardView.setOnClickListener(new DebouncedClickListener() {
				@Override
				public void onDebouncedClick(View view) {
					if (relatedTicket.getSelectedAssetItems() != null && !relatedTicket.getSelectedAssetItems().isEmpty()) {
						binding.relatedAssetContainer.i();
					}
					else {
						binding.loadingProgress.setVisibility(View.VISIBLE);
						EATPUtils.getSelectedAssets(context, gson, relatedTicket).d(result -> {
							// The progress view is hidden whatever result.s() returns.
							binding.loadingProgress.setVisibility(View.GONE);
							if (result.s()) {
								// Caching the list on the ticket lets the next bind draw it and
								// the next tap skip the fetch.
								relatedTicket.setSelectedAssetItems((ArrayList<SelectedAssetItem>) result.o());
								if (!((ArrayList<SelectedAssetItem>) result.o()).isEmpty()) {
									if (isFinishedStatus(relatedTicket) || isAssetSubtype(relatedTicket)) {
										// A recycled row now showing another ticket is left alone;
										// the cached items are drawn when this ticket binds again.
										if (binding.relatedAssetListContainer.getTag() == relatedTicket) {
											addSelectedItems(binding.relatedAssetListContainer, (List) result.o());
											binding.relatedAssetContainer.setExpanded(true);
										}
									}
									else {
										// Emptying the cache means the next tap on this ticket
										// fetches again.
										relatedTicket.setSelectedAssetItems(new ArrayList<>());
										// The context must be a VellaRio, and its ticket id
										// must parse as an int; otherwise this throws.
										VellaRio activity = (VellaRio) context;
										EATPUtils.startEatpTask(
											activity, Integer.parseInt(activity.getTicketId()),
											physical.getMaterialId(), physical.getMaterialJobType(),
											activity.getPageCount(), activity.getAssetType(),
											activity.getSurveyType(),
											physical.isMaterialCreateRelatedTicketAllowed(),
											activity.getStatusCode()
										);
									}
								}
								else {
									// With an empty fetch the cache stays empty, so the task
									// starts again on each tap; the same VellaRio cast and int
									// parse apply.
									VellaRio activity = (VellaRio) context;
									EATPUtils.startEatpTask(
										activity, Integer.parseInt(activity.getTicketId()),
										physical.getMaterialId(), physical.getMaterialJobType(),
										activity.getPageCount(), activity.getAssetType(),
										activity.getSurveyType(),
										physical.isMaterialCreateRelatedTicketAllowed(),
										activity.getStatusCode()
									);
								}
							}
						});
					}
				}
			});

			// The action button's tag holds the whole Physical, not this ticket.
			if (clickListener != null) {
				binding.relatedTicketActionButton.setOnClickListener(clickListener);
			}

		}
	}

	@Override
	public PhysicalPositionBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The viewType is ignored. Every holder wraps an EatpRelatedTicketItemBinding, so the
		// instanceof check in onBindViewHolder holds for every holder this adapter creates.
		return new PhysicalPositionBindingHolder(EatpRelatedTicketItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
	}

	@SuppressLint("NotifyDataSetChanged")
	public void setPhysical(Physical physical) {
		this.physical = physical;
		// Item count and content both come from the new object, so the whole list is refreshed.
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return physical.getMaterialRelatedTicket().size();
	}
}
