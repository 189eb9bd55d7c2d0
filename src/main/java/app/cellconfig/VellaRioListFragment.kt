/*
 * Shows physical-check items in an animated expandable list whose adapter is built from the host
 * activity's data in onCreateView. A tap on a group header either sends an action to the host,
 * opens a related ticket, expands or collapses the group, or selects the item. In editable mode, a
 * long press offers a menu to exclude or include a material item. Each change updates the model,
 * notifies the host and calls refresh, which rebinds the adapter. A fragment created with a group
 * registers itself with the host under that group key.
 */
package app.cellconfig

import adapters.PhysicalCheckAdapter
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import app.callbacks3.AssetPhysicalView
import app.callbacks3.ExpandableListHost
import app.callbacks3.TriggerHost
import app.ui.binding2.VellaRioNonGroupListBinding
import id.mit.ineom.m.android.VellaRio
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.model.NEPhysical
import id.mit.ineom.m.android.model.Physical
import id.mit.ineom.m.android.ui.AnimatedExpandableListView
import id.mit.ineom.mobile.android.util.DeviceUtils
import id.mit.ineom.mobile.android.util.EATPUtils

/**
 * Lists physical-check items in an expandable list. The host activity must implement TriggerHost
 * and AssetPhysicalView, and is also cast to VellaRio throughout, so it must be one.
 */
class VellaRioListFragment : Fragment(), ExpandableListHost {

    /**
     * Neither factory writes EXTRA_REFERENCE, so referenceId stays null for fragments built by
     * these factories.
     */
    companion object Factory {

        private const val EXTRA_GROUP = "EXTRA_GROUP"
        private const val EXTRA_REFERENCE = "EXTRA_REFERENCE"
        private const val EXTRA_PAGINATION = "PAGINATION_NEED"

        fun newInstanceWithGroup(group: String): VellaRioListFragment {
            return VellaRioListFragment().apply {
                arguments = Bundle().apply { putString(EXTRA_GROUP, group) }
            }
        }

        fun newInstanceWithPagination(isFirstTime: Boolean): VellaRioListFragment {
            return VellaRioListFragment().apply {
                arguments = Bundle().apply { putBoolean(EXTRA_PAGINATION, isFirstTime) }
            }
        }
    }

    private lateinit var baseActivityCallback: TriggerHost
    private lateinit var vellaRioCallback: AssetPhysicalView
    private lateinit var viewBinding: VellaRioNonGroupListBinding
    private lateinit var adapter: PhysicalCheckAdapter
    /**
     * Null for fragments made with newInstanceWithPagination, which then show the adapter
     * unfiltered.
     */
    private val group: String? by lazy { arguments?.getString(EXTRA_GROUP) }
    private var referenceId: String? = null
    private var visible = true
    private var paginationNeeded = false

    /**
     * May be called before the view exists, so the progress bar is only touched once the binding
     * is initialized; the flag is stored either way.
     */
    override fun setLoading(visible: Boolean) {
        if (::viewBinding.isInitialized) {
            viewBinding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
        }
        this.visible = visible
    }

    fun setAdapter(adapter: PhysicalCheckAdapter) {
        this.adapter = adapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Rejects a host that is missing either interface, before any field is assigned.
        if (context !is TriggerHost || context !is AssetPhysicalView) {
            throw IllegalStateException("Activity must implements BaseActivityCallback and VellaRioListener")
        }
        baseActivityCallback = context as TriggerHost
        vellaRioCallback = context as AssetPhysicalView
        // Copied into a local so that the delegated property can be smart-cast after the null
        // check.
        val group = group
        if (group != null) {
            val activity = activity as VellaRio
            activity.putRequestHandler(group, this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = VellaRioNonGroupListBinding.inflate(inflater, container, false)
        val arguments = arguments
        if (arguments != null) {
            paginationNeeded = arguments.getBoolean(EXTRA_PAGINATION, false)
            referenceId = arguments.getString(EXTRA_REFERENCE)
        }
        // When the data manager has no groups, the adapter is built without the group argument;
        // otherwise the group (possibly null) is passed in.
        val adapter = if ((activity as VellaRio).dataManager.dralaRioGroups == null) {
            PhysicalCheckAdapter(
                activity as VellaRio,
                vellaRioCallback.dynamicProps,
                vellaRioCallback.additionalData,
                vellaRioCallback.assetFilter,
                baseActivityCallback,
                this, (activity as VellaRio).photoCount


            )
        } else {
            PhysicalCheckAdapter(
                activity as VellaRio,
                vellaRioCallback.dynamicProps,
                vellaRioCallback.additionalData,
                vellaRioCallback.assetFilter,
                baseActivityCallback,
                this, group,
                (activity as VellaRio).photoCount
                )
        }
        val group = group
        if (group != null) {
            adapter.setFilterText(group)
        }
        // Stored in the field so that getAdapter and refresh use this same instance.
        setAdapter(adapter)
        viewBinding.activityVellaRioList.setAdapter(getAdapter())
        viewBinding.activityVellaRioList.setSelection(0)
        viewBinding.activityVellaRioList.setIndicatorBounds(
            DeviceUtils.indicatorSize() * 2,
            DeviceUtils.indicatorSize() * 2
        )
        // Every branch returns true, so the list's default expand handling never runs and all
        // toggling is done here. items is indexed by group position, so it must line up with the
        // adapter's groups.
        viewBinding.activityVellaRioList.setOnGroupClickListener { parent, v, group_position, id ->
            val assetModel = vellaRioCallback.items[group_position]

            if (assetModel is NEPhysical) {
                if (context is VellaRio && (context as VellaRio).isEditable2) {

                    // Materials with a job type that are still included get the ticket handling
                    if (!assetModel.physical.materialJobType.isNullOrEmpty() &&
                        !assetModel.physical.materialIsExcluded
                    ) {
                        // Still-included materials that may create a ticket and have none yet send
                        // action code 119 to the host instead of toggling.
                        if (!assetModel.physical.materialIsExcluded
                            && assetModel.physical.materialCreateRelatedTicketAllowed
                            && (assetModel.physical.materialRelatedTicket.isNullOrEmpty())
                        ) {
                            vellaRioCallback.onPhysicalAction(
                                119.toByte(),
                                assetModel.physical
                            )
                            return@setOnGroupClickListener true
                        }

                        // A material that already has a related ticket opens it; only materials
                        // with neither case left fall through to the expand or collapse toggle.
                        if (!assetModel.physical.materialIsExcluded
                            && assetModel.physical.materialRelatedTicket.isNotEmpty()
                        ) {
                            getAdapter().openMaterialTicket(group_position)
                            return@setOnGroupClickListener true
                        }

                        when {
                            (parent.isGroupExpanded(group_position)) -> {
                                parent.collapseGroup(group_position)
                            }
                            else -> {
                                // Expands without animation.
                                parent.expandGroup(group_position, false)
                            }
                        }
                        return@setOnGroupClickListener true
                    }
                }

                // Reached for NEPhysical rows when the host is not editable, or when the material
                // has no job type or is excluded.
                vellaRioCallback.onPhysicalSelected(assetModel.neId)
            } else if (assetModel is Physical) {
                when {
                    (parent.isGroupExpanded(group_position)) -> {
                        parent.collapseGroup(group_position)
                    }
                    else -> {
                        parent.expandGroup(group_position, false)
                    }
                }
            }
            return@setOnGroupClickListener true
        }

        // The long-press handler is only installed if the host is editable at the time the view is
        // created.
        if (context is VellaRio && (context as VellaRio).isEditable2) {
            viewBinding.activityVellaRioList.setOnItemLongClickListener { parent, view, position, id ->
                val packedPosition = viewBinding.activityVellaRioList.getExpandableListPosition(position)
                val groupPosition = ExpandableListView.getPackedPositionGroup(
                    packedPosition
                )

                // Guards against positions past the end of items, for example when the list has
                // more rows than the host's items.
                if (groupPosition < vellaRioCallback.items.size) {
                    val model = vellaRioCallback.items[groupPosition]
                    if (model is NEPhysical) {
                        if (
                            model.physical.materialJobType.isNullOrEmpty() == false &&
                            !model.physical.materialIsExcluded
                        ) {
                            // Exclude path: the dialog collects a note, then the model is marked
                            // excluded with that note and action code 109 is sent.
                            val popupMenu = PopupMenu(context as VellaRio, view)
                            popupMenu.menu.add(StringResourceIds.text_exclude_item)

                            popupMenu.setOnMenuItemClickListener { menuItem ->
                                EATPUtils.showNonDeliveredMaterialDialog(
                                    context as VellaRio
                                ) { note ->
                                    Handler(Looper.getMainLooper()).post {
                                        (context as VellaRio)
                                            .getRealm()
                                            .v0 {
                                                model.physical.materialIsExcluded = true
                                                model.physical.materialNote = note
                                            }
                                        refresh()
                                    }

                                    // Set right away as well, so onPhysicalAction and the first
                                    // refresh see the change before the posted block runs.
                                    model.physical.materialIsExcluded = true
                                    model.physical.materialNote = note
                                    vellaRioCallback.onPhysicalAction(
                                        109.toByte(),
                                        model.physical
                                    )
                                    refresh()
                                }
                                true
                            }

                            popupMenu.show()
                        } else if (model.physical.materialIsExcluded) {
                            val popupMenu = PopupMenu(context as VellaRio, view)
                            popupMenu.menu.add(StringResourceIds.text_include_item)

                            popupMenu.setOnMenuItemClickListener { menuItem ->
                                model.physical.materialIsExcluded = false
                                model.physical.materialNote = null
                                vellaRioCallback.onPhysicalAction(
                                    109.toByte(),
                                    model.physical
                                )
                                refresh()
                                true
                            }

                            popupMenu.show()
                        }

                        // Any NEPhysical row consumes the long press, even when neither menu
                        // applies; other rows return false and fall through to default handling.
                        true
                    } else false
                } else false
            }

        }
        // Adds 60dp of bottom padding only when the pagination flag was passed as true.
        if (paginationNeeded) {
            viewBinding.activityVellaRioList.setPadding(0, 0, 0, DeviceUtils.dpToPx(requireActivity(), 60))
        }

        // Called after the adapter is attached, so that the host's refresh reaches a bound list.
        vellaRioCallback.refreshAssets()
        return viewBinding.root
    }


    override fun getListView(): AnimatedExpandableListView {
        return viewBinding.activityVellaRioList
    }

    /**
     * Intentionally empty; no empty-state view is shown.
     */
    override fun showEmpty() {
    }

    /**
     * Uses the adapter field, so calling it before onCreateView throws
     * UninitializedPropertyAccessException. When the data manager has no groups, a non-null
     * barcode becomes the adapter's group key. In every case, notifyDataSetChanged rebinds the
     * list.
     */
    override fun refresh() {
        if ((activity as VellaRio).dataManager.dralaRioGroups == null) {
            val barcode = (activity as VellaRio).barcode
            if (barcode != null) {
                Log.d("CONFIG_CHANGE_REF", "Ticket Reference: $barcode")
                adapter.assetGroupKey = barcode
            }

            val dralaRioGroups = (activity as VellaRio).dataManager.dralaRioGroups
            if (dralaRioGroups != null && dralaRioGroups.size > 0) {
                adapter.setFilterText(group)
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Has the same precondition as refresh: the adapter is only assigned in onCreateView or
     * through setAdapter.
     */
    override fun getAdapter(): PhysicalCheckAdapter {
        return adapter
    }
}
