package app.ui4

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder
import id.mit.ineom.m.android.db.AssetPhoto
import id.mit.ineom.m.android.db.PhysicalGroup
import id.mit.ineom.m.android.model.AssetWithDetail
import id.mit.ineom.m.android.model.ListItemSelectionLimitation

/**
 * The cyretor pages' asset list: one group per physical group (the asset's part group), one
 * selectable row per asset (written from its callers: the class is not in the source). A row asks
 * the group click listener for its data (the asset, its selection limits and photo states) when
 * it is shown; ticking a row tells the selection listener.
 */
class AssetGroupAdapter(private val manager: RecyclerViewExpandableItemManager) :
    AbstractExpandableItemAdapter<AssetGroupAdapter.GroupHolder, AssetGroupAdapter.ChildHolder>() {

    class Group(val physicalGroup: PhysicalGroup, val assets: List<AssetWithDetail>)

    object GroupFactory {
        fun buildGroups(list: List<AssetWithDetail>): List<Group> =
            list.groupBy { it.asset.part?.assetGroupId ?: 0 }.map { (id, assets) ->
                val part = assets.first().asset.part
                Group(PhysicalGroup(id).apply { name = part?.assetGroupName; code = part?.assetGroupCode }, assets)
            }
    }

    sealed class PicState {
        class LoadedState(val uri: String) : PicState()
        object NotLoadedState : PicState()
    }

    data class ChildData(
        val child: AssetWithDetail,
        val isSelected: Boolean = false,
        val limitations: List<ListItemSelectionLimitation>? = null,
        val nearPicState: PicState = PicState.NotLoadedState,
        val farPicState: PicState = PicState.NotLoadedState
    )

    fun interface ChildDataListener {
        fun onChildDataUpdated(data: ChildData)
    }

    fun interface PhotoActionListener {
        fun onPhotoLoaded(photo: AssetPhoto?)
    }

    interface SelectionListener {
        fun onAssetSelected(item: AssetWithDetail)
    }

    class GroupHolder(val text: TextView) : AbstractExpandableItemViewHolder(text)

    class ChildHolder(view: LinearLayout, val check: CheckBox, val near: ImageView, val far: ImageView) :
        AbstractExpandableItemViewHolder(view)

    private var groups: List<Group> = emptyList()
    private val childData = mutableMapOf<Int, ChildData>()
    private val selectedIds = mutableSetOf<Int>()
    private var textOverrides: Map<Int, String> = emptyMap()
    private var selectionListener: SelectionListener? = null
    private var groupClickListener: ((PhysicalGroup, Int, ChildDataListener) -> Unit)? = null
    private var previewListener: ((AssetWithDetail, PhotoActionListener) -> Unit)? = null
    private var previewClickListener: ((AssetWithDetail, Int) -> Unit)? = null
    private var binding = false

    init {
        setHasStableIds(true)
    }

    fun setGroups(groups: List<Group>) {
        this.groups = groups
        notifyDataSetChanged()
    }

    fun setChildTextOverrides(overrides: Map<Int, String>) {
        textOverrides = overrides
        notifyDataSetChanged()
    }

    fun expandOrCollapseAll(expand: Boolean) {
        if (expand) manager.expandAll() else manager.collapseAll()
    }

    fun setSelectionListener(listener: SelectionListener?) {
        selectionListener = listener
    }

    fun setGroupClickListener(listener: (PhysicalGroup, Int, ChildDataListener) -> Unit) {
        groupClickListener = listener
    }

    fun setPreviewListener(listener: (AssetWithDetail, PhotoActionListener) -> Unit) {
        previewListener = listener
    }

    fun setPreviewClickListener(context: Context, listener: (AssetWithDetail, Int) -> Unit) {
        previewClickListener = listener
    }

    /** Ticks or clears the asset's row; a tick is told to the selection listener when asked. */
    fun selectAssetById(assetId: Int, selected: Boolean, notifySelectEvent: Boolean) {
        if (selected) selectedIds.add(assetId) else selectedIds.remove(assetId)
        notifyDataSetChanged()
        if (selected && notifySelectEvent) {
            groups.flatMap { it.assets }.firstOrNull { it.asset.assetId == assetId }?.let { selectionListener?.onAssetSelected(it) }
        }
    }

    override fun getGroupCount(): Int = groups.size

    override fun getChildCount(groupPosition: Int): Int = groups[groupPosition].assets.size

    override fun getGroupId(groupPosition: Int): Long = groups[groupPosition].physicalGroup.id.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long =
        groups[groupPosition].assets[childPosition].asset.assetId.toLong()

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): GroupHolder =
        GroupHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): ChildHolder {
        val row = LinearLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val check = CheckBox(parent.context)
        val near = ImageView(parent.context)
        val far = ImageView(parent.context)
        row.addView(check, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(near, LinearLayout.LayoutParams(96, 96))
        row.addView(far, LinearLayout.LayoutParams(96, 96))
        return ChildHolder(row, check, near, far)
    }

    override fun onBindGroupViewHolder(holder: GroupHolder, groupPosition: Int, viewType: Int) {
        val group = groups[groupPosition]
        holder.text.text = "${group.physicalGroup.name ?: "-"} (${group.assets.size})"
    }

    override fun onBindChildViewHolder(holder: ChildHolder, groupPosition: Int, childPosition: Int, viewType: Int) {
        val group = groups[groupPosition]
        val asset = group.assets[childPosition]
        val id = asset.asset.assetId
        if (childData[id] == null) {
            // Data that comes back while the row binds is used here; later data rebinds the row.
            binding = true
            groupClickListener?.invoke(group.physicalGroup, id, ChildDataListener { d ->
                childData[id] = d
                if (!binding) manager.notifyChildItemChanged(groupPosition, childPosition)
            })
            binding = false
        }
        val data = childData[id] ?: ChildData(asset)
        holder.check.setOnCheckedChangeListener(null)
        holder.check.text = textOverrides[id] ?: "${asset.asset.name} / ${asset.asset.assetBarcode ?: asset.asset.assetSerialNumber ?: "-"}"
        holder.check.isChecked = id in selectedIds
        holder.check.isEnabled = data.limitations?.all { it.isSelectable } ?: true
        holder.check.setOnCheckedChangeListener { _, checked -> selectAssetById(id, checked, true) }
        bindPic(holder.near, data.nearPicState) { previewClickListener?.invoke(asset, 1) }
        bindPic(holder.far, data.farPicState) { previewClickListener?.invoke(asset, 2) }
        holder.check.setOnLongClickListener {
            previewListener?.invoke(asset, PhotoActionListener { photo ->
                childData[id] = data.copy(
                    nearPicState = photo?.near?.let { PicState.LoadedState(it) } ?: PicState.NotLoadedState,
                    farPicState = photo?.far?.let { PicState.LoadedState(it) } ?: PicState.NotLoadedState
                )
                manager.notifyChildItemChanged(groupPosition, childPosition)
            })
            true
        }
    }

    private fun bindPic(view: ImageView, state: PicState, onClick: () -> Unit) {
        view.visibility = if (state is PicState.LoadedState) View.VISIBLE else View.GONE
        if (state is PicState.LoadedState) Glide.with(view).load(state.uri).into(view)
        view.setOnClickListener { onClick() }
    }

    override fun onCheckCanExpandOrCollapseGroup(holder: GroupHolder, groupPosition: Int, x: Int, y: Int, expand: Boolean): Boolean = true
}
