/*
 * Drives a detail screen for one NE record: a collapsible header with name, ID, barcode, child
 * count, status, location, quantity, note and near and far survey photos, above an expandable
 * child list fed by PhysicalCheckAdapter. The NE is pulled from the host through a resettable
 * property. Each edit dialog writes into that shared object, reports the changed physical to the
 * host with action 109, then calls refresh(), which drops the held NE, reads it again and repaints
 * through showEmpty() and refreshViews(). Host callbacks are bound in onAttach and the adapter is
 * built in onCreate. onCreateView then wires listeners and visibility rules, so the views exist
 * only after that sequence.
 */
package id.mit.ineom.m.android.fragment.cymelio

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import a6.i_2
import l5.j_2
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.MenuResources
import id.mit.ineom.m.android.PhotoGallery
import id.mit.ineom.m.android.VellaRio
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.model.NEPhysical
import id.mit.ineom.m.android.model.Physical
import id.mit.ineom.m.android.model.form.CommonField
import id.mit.ineom.m.android.ui.AnimatedExpandableListView
import id.mit.ineom.mobile.android.util.DeviceUtils
import id.mit.ineom.mobile.android.util.StorageDirs
import id.mit.ineom.mobile.android.util.UiUtils
import id.mit.ineom.mobile.android.util.createManager
import id.mit.ineom.mobile.android.util.createResettable
import api.json.ApiClient
import app.ticket3.VellaRioMenuListener
import app.ui4.CommonFieldAdapter
import adapters.PhysicalCheckAdapter
import app.ui.binding2.CommonSelectionBinding
import app.ui.binding2.DynamicInputTextBinding
import app.ui.binding2.GeneratableFieldFormBinding
import app.ui.binding2.LayoutDynamicPropsNumberBinding
import app.ui.binding2.VellaRioGroupedListBinding
import views.surveyMessageIcon
import views.surveyMessageIconLayout
import views.surveyMessageLayout
import views.surveyMessageText
import views.surveyPhotoImage
import views.surveyPhotoLayout
import views.surveyProgressBar
import app.form6.BaseFormField
import component.FieldTextInput
import app.resources3.FormBuilder
import form2.FormDialogFragment
import app.state.FormManager
import callback.BaseActivityCallback
import app.callbacks3.ExpandableListHost
import callback.PartBrowserCallback
import callback.VellaRioListener
import textformat.StringFormatter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap

/**
 * Shows one NE's detail header with its child list, and edit dialogs for name, status, location,
 * quantity and note; the host activity must implement BaseActivityCallback, VellaRioListener
 * and PartBrowserCallback.
 */
class VellaRioFragment : Fragment(), ExpandableListHost {
    /**
     * Owner of the resettable NE property; refresh() calls resetAll() on it before any read of NE,
     * so the next read goes back to the host.
     */
    private val stateLock = createManager()

    /**
     * NE is read from vellaRioCallback.neParent and kept until stateLock.resetAll() clears
     * it.
     */
    private val nePhysicalProperty = createResettable(stateLock) { vellaRioCallback.neParent }
    /**
     * Null means the host has no parent record; refresh() treats that as a reason to leave the
     * screen, while most other readers either use safe calls or assert the physical with !!.
     */
    val NE: NEPhysical? by nePhysicalProperty

    /**
     * Assigned only in onCreateView; setLoading checks isInitialized because it can be called
     * before the view exists.
     */
    private lateinit var viewBinding: VellaRioGroupedListBinding
    /**
     * Read from arguments in onCreate; used by every isCompleted call and by the "9-CONFIGCHANGE"
     * visibility checks in onCreateView.
     */
    private lateinit var ticketSubtype: String
    private lateinit var siteType: String
    private var isContentVisible: Boolean = true
    /**
     * Exposed through ExpandableListHost; built in onCreate so that onCreateView can hand it to
     * the list straight away.
     */
    override lateinit var adapter: PhysicalCheckAdapter

    /**
     * Reads the binding on each access, so it is usable only after onCreateView has run.
     */
    override val listView: AnimatedExpandableListView
        get() = viewBinding.listAsset

    /// Drops the cached NE and reloads it; leaves the screen when the NE no longer exists
    override fun refresh() {
        // The reset has to come before the null check; otherwise NE would still return the
        // previously held object and a removed record would not be noticed.
        stateLock.resetAll()
        if (NE == null) {
            activity?.onBackPressed()
            return
        }
        // showEmpty recomputes completion and repaints the header; notifying the adapter
        // afterwards makes the child rows reflect the NE that was just reloaded.
        showEmpty()
        adapter.notifyDataSetChanged() // refresh adapter for detail data
    }

    override fun showEmpty() {
        // A missing NE counts as incomplete.
        val isCompleted = this.NE?.isCompleted(siteType, ticketSubtype) ?: false
        (activity as VellaRio).updateCompleteFlag(NE?.physical, completed, isCompleted, EmptyCheckCallback())
        refreshViews()
    }

    override fun setLoading(value: Boolean) {
        if (this::viewBinding.isInitialized) {
            // Shows the message layout while loading and hides it otherwise.
            viewBinding.messageLayout.visibility = if (value) View.VISIBLE else View.GONE
        }
        // Stored even when the view does not exist yet.
        isContentVisible = value
    }

    private lateinit var partBrowserCallback: PartBrowserCallback
    private lateinit var vellaRioCallback: VellaRioListener
    private lateinit var baseActivityCallback: BaseActivityCallback

    /**
     * Completion as of the last refreshViews; showEmpty reads it as the "before" value for the
     * host.
     */
    private var completed: Boolean = false

    companion object {
        @JvmStatic
        fun create(siteType: String, ticketSubtype: String): VellaRioFragment {
            val fragment = VellaRioFragment()

            val args = Bundle()
            args.putString("site_type", siteType)
            args.putString("ticket_subtype", ticketSubtype)
            fragment.arguments = args

            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast on attach when the host does not implement all three callbacks; onCreate
        // reads vellaRioCallback, so this check must run before it.
        if (context !is BaseActivityCallback ||
            context !is VellaRioListener ||
            context !is PartBrowserCallback
        ) {
            throw IllegalStateException("Activity must implements BaseActivityCallback, PartBrowserCallback, and VellaRioListener")
        }
        // These casts cannot fail after the check above; they let the same context be stored in
        // three differently typed fields.
        context as BaseActivityCallback
        context as VellaRioListener
        context as PartBrowserCallback

        this.baseActivityCallback = context
        this.vellaRioCallback = context
        this.partBrowserCallback = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        if (args != null) {
            // Throws if the key is absent.
            ticketSubtype = args.getString("ticket_subtype")!!
            siteType = args.getString("site_type")!!
        }

        // Create Adapter
        val context = activity as VellaRio?
        val extra1 = vellaRioCallback.dynamicProps
        val extra2 = vellaRioCallback.additionalData
        val assetFilter = vellaRioCallback.assetFilter
        // The adapter receives this fragment as its host and the activity's current photo count.
        this.adapter = PhysicalCheckAdapter(context, extra1, extra2, assetFilter, this.baseActivityCallback, this, (activity as VellaRio).photoCount)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.viewBinding = VellaRioGroupedListBinding.inflate(inflater, container, false)

        // Create Expandable List
        val mExpandableList = viewBinding.listAsset
        mExpandableList.setAdapter(adapter)
        mExpandableList.setSelection(0)
        // Both indicator bounds are set to twice the screen width, e.g. 2160 px on a 1080 px
        // screen.
        mExpandableList.setIndicatorBounds(DeviceUtils.getScreenWidth()*2, DeviceUtils.getScreenWidth()*2)

        // The comparison ignores case: config-change tickets show the valid toggle and hide
        // add-module, and every other subtype does the reverse.
        viewBinding.activityVellaRioValid.visibility = if (ticketSubtype.equals("9-CONFIGCHANGE", ignoreCase = true)) View.VISIBLE else View.GONE
        viewBinding.containerActionAddModule.visibility = if (ticketSubtype.equals("9-CONFIGCHANGE", ignoreCase = true)) View.GONE else View.VISIBLE

        // Only a stored valid value of exactly "1" shows the edit icons and checks the toggle;
        // "0", null or a missing NE hide them.
        if (ticketSubtype.equals("9-CONFIGCHANGE", ignoreCase = true)) {
            // hide edit button before toggle button changed
            setEditIconsVisible(NE?.physical?.valid == "1")
            // set toggled button according to the stored value
            viewBinding.activityVellaRioValid.isChecked = NE?.physical?.valid == "1"
        }

        // The listener is attached after isChecked is set above, so that initial assignment does
        // not write to the record. A user toggle writes "1" or "0", notifies the host through
        // baseActivityCallback rather than vellaRioCallback, and repaints with refreshViews
        // without reloading the NE.
        viewBinding.activityVellaRioValid.setOnCheckedChangeListener{ view, isChecked ->
            NE?.physical?.valid = if (isChecked) "1" else "0"
            baseActivityCallback.onTrigger(109, NE?.physical)
            setEditIconsVisible(isChecked)
            refreshViews()
        }

        // The header row and the header button share the same behaviour. The expanded state is
        // read after toggling, and the label switches to the "hide" text while the detail is open.
        viewBinding.containerHeaderDetail.setOnClickListener { view ->
            viewBinding.containerExpandable.toggle()
            val visible = viewBinding.containerExpandable.isExpanded
            UiUtils.rotateView(viewBinding.imageHeaderDetailVisibilityIndicator, !visible, false)
            viewBinding.textHeaderDetail.setText(if (visible) StringResourceIds.activity_physical_check_hide_ne_detail else StringResourceIds.activity_physical_check_show_ne_detail)
        }
        viewBinding.containerHeaderDetailButton.setOnClickListener { view ->
            viewBinding.containerExpandable.toggle()
            val visible = viewBinding.containerExpandable.isExpanded
            UiUtils.rotateView(viewBinding.imageHeaderDetailVisibilityIndicator, !visible, false)
            viewBinding.textHeaderDetail.setText(if (visible) StringResourceIds.activity_physical_check_hide_ne_detail else StringResourceIds.activity_physical_check_show_ne_detail)
        }
        viewBinding.imageEditLocation.setOnClickListener { view -> showLocationDialog() }

        viewBinding.containerActionClose.setOnClickListener { view ->
            // go back from the current activity
            val activity = this@VellaRioFragment.activity
            // Does nothing once the fragment is detached.
            if (activity != null) activity.onBackPressed()
        }
        // Opens the part browser for the NE's group id as a one-element array. A null id becomes
        // the text "null" through Kotlin's nullable toString.
        viewBinding.containerActionAddModule.setOnClickListener { view ->
            partBrowserCallback.onPermissionsResult(PhysicalAssetFragment.Mode.DEFAULT, arrayOf(NE?.physical?.physicalGroup2?.id.toString()), null)
        }
        viewBinding.containerActionMore.setOnClickListener { view ->
            showParentMenu(view)
        }
        viewBinding.imageEditNeName.setOnClickListener { view ->
            showNeNameDialog()
        }
        viewBinding.imageEditNeStatus.setOnClickListener { view ->
            showNeStatusDialog()
        }
        // Starts the camera flow through navigateBack() rather than leaving the screen.
        viewBinding.containerTakePhoto.setOnClickListener { view ->
            navigateBack()
        }
        // Packs action 1 and the NE physical into a bundle under the adapter's keys and forwards
        // it as trigger 104.
        viewBinding.imagePrintQr.setOnClickListener { view ->
            val data = Bundle()
            data.putInt(PhysicalCheckAdapter.KEY_ACTION, 1)
            data.putParcelable(PhysicalCheckAdapter.KEY_PHYSICAL, NE?.physical)
            this@VellaRioFragment.baseActivityCallback.onTrigger(104, data)
        }

        // This block runs after the config-change setup, so its visibility choices override that
        // setup for the same views. The !! on physical requires a loaded NE with a physical in
        // this mode.
        if (this.context is VellaRio && (this.context as VellaRio).isEditable2) {
            // Add-module is shown only for tangible material that is not excluded.
            viewBinding.containerActionAddModule.visibility = if (this.NE?.physical!!.isTangible && !this.NE?.physical!!.isMaterialIsExcluded) View.VISIBLE else View.GONE
            viewBinding.containerActionMore.visibility = View.GONE
            viewBinding.containerImageNear.visibility = View.GONE
            viewBinding.imageEditNeName.visibility = View.GONE
            viewBinding.imageEditMaterialGroup.visibility = View.GONE
            (viewBinding.textLocationLabel.parent as LinearLayout).visibility = View.GONE

            (viewBinding.containerImageFarMessage.parent as LinearLayout).visibility = View.GONE
            (viewBinding.containerImageFarMessageIcon.parent as LinearLayout).visibility = View.GONE

            viewBinding.containerImageFar.visibility = View.VISIBLE
            viewBinding.containerImageFarCaption.visibility = View.VISIBLE
            viewBinding.containerImageNearMessage.visibility = View.VISIBLE

            // Quantity editing is offered only for non-tangible material; for example, a tangible
            // item keeps the quantity it already has.
            viewBinding.imageEditQuantity.visibility = if (this.NE?.physical!!.isTangible) View.GONE else View.VISIBLE
            viewBinding.textWarningQuantity.visibility = View.GONE
            viewBinding.textWarningNote.visibility = View.GONE
            viewBinding.textWarningMaterialGroup.visibility = View.GONE

            // The quantity and note editors are wired only in this mode; outside it, tapping those
            // icons does nothing.
            viewBinding.imageEditQuantity.setOnClickListener {
                showQuantityDialog()
            }
            viewBinding.imageEditNote.setOnClickListener {
                showNoteDialog()
            }
        }

        // The cast runs before the `is VellaRio` test on the next line, so the host has to be a
        // VellaRio here.
        val statusCode = (this.context as VellaRio).statusCode
        // For new tickets this block runs last and overrides the earlier rules: each edit icon and
        // the take-photo action follow physical.isEditable, and a null value hides them.
        if (this.context is VellaRio && statusCode == "1-NEW") {
            viewBinding.imageEditLocation.visibility = if (this.NE?.physical?.isEditable == true) View.VISIBLE else View.GONE
            viewBinding.imageEditMaterialGroup.visibility = if (this.NE?.physical?.isEditable == true) View.VISIBLE else View.GONE
            viewBinding.imageEditNeName.visibility = if (this.NE?.physical?.isEditable == true) View.VISIBLE else View.GONE
            viewBinding.imageEditNeStatus.visibility = if (this.NE?.physical?.isEditable == true) View.VISIBLE else View.GONE
            viewBinding.imageEditNote.visibility = if (this.NE?.physical?.isEditable == true) View.VISIBLE else View.GONE
            viewBinding.imageEditQuantity.visibility = if (this.NE?.physical?.isEditable == true) View.VISIBLE else View.GONE
            viewBinding.containerTakePhoto.visibility = if (this.NE?.physical?.isEditable == true) View.VISIBLE else View.GONE
        }

        // Fills every text field once the visibility rules are in place.
        refreshViews()
        return viewBinding.root
    }

    /**
     * Covers the six edit icons but not take-photo or add-module.
     */
    private fun setEditIconsVisible(isVisible: Boolean) {

        viewBinding.imageEditNeName.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
        viewBinding.imageEditQuantity.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
        viewBinding.imageEditNote.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
        viewBinding.imageEditNeStatus.setVisibility(if (isVisible) View.VISIBLE  else View.GONE)
        viewBinding.imageEditMaterialGroup.setVisibility(if (isVisible) View.VISIBLE  else View.GONE)
        viewBinding.imageEditLocation.setVisibility(if (isVisible) View.VISIBLE  else View.GONE)

    }

    private fun refreshViews() {

        // Editable mode titles the screen with the NE name and labels it "Material Name";
        // otherwise it shows the NE id under "NE Name".
        val neName = if (this.context is VellaRio && (this.context as VellaRio).isEditable2) this.NE?.neName else this.NE?.neId
        viewBinding.textTitle.text = neName
        val neNameTitle = if (this.context is VellaRio && (this.context as VellaRio).isEditable2) "Material Name" else "NE Name"
        viewBinding.textTitleNeName.text = neNameTitle
        viewBinding.textBarcode.text = NE?.surveyBarcode
        // A null child list shows the text "null".
        viewBinding.textChildCount.text = NE?.child?.size.toString()
        viewBinding.textNeId.text = NE?.neId

        val isCompleted = NE?.isCompleted(siteType, ticketSubtype) ?: false
        // Updated on every paint; showEmpty reads this before calling here, which is what makes it
        // the "before" value.
        this.completed = isCompleted

        // Reads the host's isParentValid on each paint.
        val isValid = !isEditBlocked

        // Valid and complete shows a done icon on a valid border; valid and incomplete shows a
        // sync icon on a valid border; invalid always shows the sync icon on a not-valid border,
        // whatever the completion state.
        if (isValid) {
            viewBinding.containerSyncIndicator.setBackgroundResource(DrawableResources.notification_item_circle_with_border_valid)
            if (isCompleted) {
                viewBinding.imageSyncIndicator.setImageResource(DrawableResources.ic_done_bold)
            } else {
                viewBinding.imageSyncIndicator.setImageResource(DrawableResources.ic_sync_white_24dp)
            }
        } else {
            viewBinding.imageSyncIndicator.setImageResource(DrawableResources.ic_sync_white_24dp)
            viewBinding.containerSyncIndicator.setBackgroundResource(DrawableResources.notification_item_circle_with_border_not_valid)
        }

        viewBinding.containerLabelCompletion.setBackgroundResource(if (isCompleted) DrawableResources.notification_service_available else DrawableResources.notification_service_not_available)
        viewBinding.textCompletionStatus.setText(if (isCompleted) StringResourceIds.text_complete else StringResourceIds.text_incomplete)

        // set description view
        val neNameDescription = NE?.neName
        viewBinding.editTextNeName.setText(neNameDescription)
        // The warning shows for a null or empty name.
        viewBinding.textWarningNeName.visibility = if (neNameDescription.isNullOrEmpty()) View.VISIBLE else View.GONE

        viewBinding.editTextLocation.setText(NE?.location)
        // A missing NE or an incomplete location shows the location warning.
        viewBinding.textWarningLocation.visibility = if (NE?.isLocationCompleted ?: false) View.GONE else View.VISIBLE

        // Throws for a null NE or physical; refresh() reaches here only after confirming NE is
        // non-null.
        val physicalItem = NE?.physical!!
        viewBinding.editTextQuantity.setText(physicalItem.materialQuantity.toString())
        viewBinding.editTextNote.setText(physicalItem.materialNote)
        viewBinding.editTextMaterialGroup.setText(physicalItem.materialGroup)

        val neStatus = NE?.neStatus
        // "0" shows the non-active label, and any other non-empty code shows active. An empty code
        // leaves the previous text and shows the warning instead.
        if (!neStatus.isNullOrEmpty()) {
            viewBinding.editTextNeStatus.setText(resources.getString(if (neStatus == "0") StringResourceIds.activity_physical_check_nonactive else StringResourceIds.activity_physical_check_active))
            viewBinding.editTextNeStatus.setAllCaps(true)
        }
        viewBinding.textWarningNeStatus.visibility = if (neStatus.isNullOrEmpty()) View.VISIBLE else View.GONE

        // Repaints both photo slots from the same NE.
        onUpdateSurveyPhotos()
    }

    private fun onUpdateSurveyPhotos() {
        updateSurveyPhoto(true)
        updateSurveyPhoto(false)
    }

    /**
     * Each slot ends in one of four states. An empty file name gives the red "no photo" message. A
     * pending request for this photo gives a progress bar. A file already on disk gives a
     * thumbnail. Otherwise a green tap-to-download prompt appears. Only the near flag changes
     * which NE field and views are used.
     */
    private fun updateSurveyPhoto(near: Boolean) {
        val surveyPicture = if (near) NE?.surveyPicture else NE?.surveyPictureFar
        if (surveyPicture.isNullOrEmpty()) {
            surveyPhotoLayout(viewBinding, near).visibility = View.GONE
            surveyMessageLayout(viewBinding, near).visibility = View.VISIBLE
            surveyProgressBar(viewBinding, near).visibility = View.GONE

            surveyMessageLayout(viewBinding, near).setBackgroundResource(DrawableResources.notification_item_circle_red_base)
            surveyMessageIconLayout(viewBinding, near).setBackgroundResource(DrawableResources.notification_item_circle_red_child)
            surveyMessageIcon(viewBinding, near).setImageResource(DrawableResources.ic_clear_black)
            surveyMessageText(viewBinding, near).setText(StringResourceIds.activity_physical_check_has_no_near_photo)
        } else {
            // The file is looked up under the default asset directory by its stored name, e.g.
            // "<assetDir>/abc.jpg".
            val photoFile = File(StorageDirs.getDefaultAssetDir(b6()) + "/" + surveyPicture)
            // The request key is the barcode plus "_0" for near or "_1" for far, e.g. "B12_0"; an
            // unfinished task takes priority over a file already on disk.
            val task = (activity as VellaRio).sendAssetRequest(NE?.surveyBarcode + if (near) "_0" else "_1")

            if (task != null && !task.isFinished) {
                surveyMessageLayout(viewBinding, near).visibility = View.GONE
                surveyPhotoLayout(viewBinding, near).visibility = View.GONE
                surveyProgressBar(viewBinding, near).visibility = View.VISIBLE
            } else if (photoFile.exists()) {
                surveyMessageLayout(viewBinding, near).visibility = View.GONE
                surveyPhotoLayout(viewBinding, near).visibility = View.VISIBLE
                surveyProgressBar(viewBinding, near).visibility = View.GONE

                val options = i_2()
                    .j(j_2.b)
                    .x0(false)
                    .override(DeviceUtils.dpToPx(activity, 56))
                // Loads the local file as a bitmap into this slot's image view, using the options
                // built above.
                Glide.with(this)
                    .a(options)
                    .asBitmap()
                    .load(photoFile)
                    .into(surveyPhotoImage(viewBinding, near))

                // Tapping the thumbnail opens the full photo in the gallery.
                surveyPhotoLayout(viewBinding, near).setOnClickListener { view -> openSurveyPhoto(surveyPicture, view) }
            } else {
                // Captured so that the tap handler can choose the download index.
                val isFar = !near

                surveyPhotoLayout(viewBinding, near).visibility = View.GONE
                surveyMessageLayout(viewBinding, near).visibility = View.VISIBLE
                surveyProgressBar(viewBinding, near).visibility = View.GONE

                surveyMessageLayout(viewBinding, near).setBackgroundResource(DrawableResources.notification_item_circle_green_base)
                surveyMessageIconLayout(viewBinding, near).setBackgroundResource(DrawableResources.notification_item_circle_green_child)
                surveyMessageIcon(viewBinding, near).setImageResource(DrawableResources.ic_done_black)
                surveyMessageText(viewBinding, near).setText(StringResourceIds.activity_physical_check_tap_to_download)

                // The tap handler is attached to the message layout, so it applies only while the
                // prompt is shown.
                surveyMessageLayout(viewBinding, near).setOnClickListener { view -> onTapToDownload(isFar, view) }
            }
        }
    }

    private fun onTapToDownload(isFar: Boolean, view: View) {
        // Index 0 requests the near photo and 1 the far one; PhotoCaptureCallback receives the
        // result.
        this.adapter.downloadSurveyPhotoFile(this.NE, PhotoCaptureCallback(this), if (isFar.not()) 0 else 1)
        (activity as VellaRio).refreshAssets()
    }

    /**
     * Builds the location form from a bundled JSON asset with an empty preset. onFieldAdded
     * pre-fills the five location pickers from the NE. Event 9 from a picker sends a lookup for
     * that level. The positive button commits only when every level is valid.
     */
    private fun showLocationDialog() {

        val form = FormBuilder.readAssetText(b6(), "asset/physical_check_location.json")
        val preset = HashMap<String, String>()
        val formDialog = FormDialogFragment.newInstance(s4(StringResourceIds.text_location), form, preset, true)
        formDialog.setPositiveLabel(s4(StringResourceIds.alert_button_confirm))
        formDialog.setNegativeLabel(s4(StringResourceIds.alert_button_cancel))
        formDialog.setFormCallback(object : FormBuilder.FieldListener {
            override fun onFieldChanged(oldUnit: String, newUnit: String, tag: String, field: BaseFormField) {}

            override fun onFieldAdded(field: BaseFormField) {
                if (field is FieldTextInput) {
                    // Pre-fills a field only when the NE has both an id and a name for that level;
                    // a partly set location leaves the field empty.
                    when (field.getSubtitle()) {
                        "location1" -> {
                            val name = NE?.location1?.name
                            val id = NE?.location1?.id
                            if (name != null && id != null) {
                                field.setSelectedValue(id, name)
                            }
                        }

                        "location2" -> {
                            val name = NE?.location2?.name
                            val id = NE?.location2?.id
                            if (name != null && id != null) {
                                field.setSelectedValue(id, name)
                            }
                        }

                        "location3" -> {
                            val name = NE?.location3?.name
                            val id = NE?.location3?.id
                            if (name != null && id != null) {
                                field.setSelectedValue(id, name)
                            }
                        }

                        "location4" -> {
                            val name = NE?.location4?.name
                            val id = NE?.location4?.id
                            if (name != null && id != null) {
                                field.setSelectedValue(id, name)
                            }
                        }

                        "location5" -> {
                            val name = NE?.location5?.name
                            val id = NE?.location5?.id
                            if (name != null && id != null) {
                                field.setSelectedValue(id, name)
                            }
                        }
                    }
                }
            }

            override fun onFieldFocused(field: BaseFormField) {}

            override fun onEvent(eventId: Byte, data: Any) {
                // The picker tag gives the level, 1 to 5, sent as "type"; any other tag sends 0.
                if (eventId == 9.toByte()) {
                    val mTextInput = data as FieldTextInput
                    val tag = mTextInput.getSubtitle()
                    val type = when (tag) {
                        "location1" -> 1
                        "location2" -> 2
                        "location3" -> 3
                        "location4" -> 4
                        "location5" -> 5
                        else -> 0
                    }
                    submitLocationField(mTextInput, type)
                }
            }

        })
        formDialog.setFormListener(object : FormDialogFragment.FormListener {
            override fun onShow(dialog: DialogInterface) {}

            override fun onPositiveClick(dialog: DialogInterface, view: View) {
                // Leaves the dialog open if the NE has gone away.
                val physicalParent = NE ?: return
                // Completion is read before checkLocations changes the NE, so the host gets the
                // true before/after pair.
                val isOldCompleted = NE?.isCompleted(siteType, ticketSubtype) ?: false

                val root = formDialog.formView
                val shouldRefresh = checkLocations(physicalParent, root)
                // On invalid input the dialog stays open with the per-field errors set by
                // checkLocations.
                if (shouldRefresh) {
                    val isNewCompleted = NE?.isCompleted(siteType, ticketSubtype) ?: false
                    (activity as VellaRio).updateCompleteFlag(NE?.physical, isOldCompleted, isNewCompleted, EmptyCheckCallbackFirst())
                    // The parent physical and then each child are reported with action 109,
                    // because all of them share the edited location.
                    vellaRioCallback.onPhysicalAction(109, physicalParent.physical)
                    for (child in physicalParent.child) {
                        vellaRioCallback.onPhysicalAction(109, child)
                    }
                    refresh()
                    dialog.dismiss()
                }
            }

            override fun onNegativeClick(dialog: DialogInterface, view: View) {
                dialog.dismiss()
            }

            override fun onNeutralClick(dialog: DialogInterface, view: View) {}
            override fun onDismiss(dialog: DialogInterface) {}

        })
        formDialog.show(C3(), "FormDialogFragment")
    }

    // Validates the five location fields and stores them on the NE when all of them are filled
    private fun checkLocations(physical: NEPhysical, view: View): Boolean {
        val fields = arrayOf<FieldTextInput?>(
            FormManager.getInstance().findField(view, "location1") as FieldTextInput,
            FormManager.getInstance().findField(view, "location2") as FieldTextInput,
            FormManager.getInstance().findField(view, "location3") as FieldTextInput,
            FormManager.getInstance().findField(view, "location4") as FieldTextInput,
            FormManager.getInstance().findField(view, "location5") as FieldTextInput
        )
        var isValid = true
        for (field in fields) {
            // The && short-circuits after the first invalid field, but the line below calls
            // isValid() again, so every field still gets its error set or cleared.
            isValid = isValid && field!!.isValid()
            if (field!!.isValid()) {
                field.setError(null)
            } else {
                field.setError(s4(StringResourceIds.activity_physical_check_select_location))
            }
        }
        if (isValid) {
            // Fresh Location objects replace the old ones only when all five levels pass, so a
            // partial edit never reaches the NE; levels 1 to 5 become Building, Floor, Room,
            // Corridor and Rack.
            val building = Physical.Location("Building")
            building.id = fields[0]!!.getSelectedId()
            building.name = fields[0]!!.getSelectedText()
            physical.location1 = building

            val floor = Physical.Location("Floor")
            floor.id = fields[1]!!.getSelectedId()
            floor.name = fields[1]!!.getSelectedText()
            physical.location2 = floor

            val room = Physical.Location("Room")
            room.id = fields[2]!!.getSelectedId()
            room.name = fields[2]!!.getSelectedText()
            physical.location3 = room

            val corridor = Physical.Location("Corridor")
            corridor.id = fields[3]!!.getSelectedId()
            corridor.name = fields[3]!!.getSelectedText()
            physical.location4 = corridor

            val rack = Physical.Location("Rack")
            rack.id = fields[4]!!.getSelectedId()
            rack.name = fields[4]!!.getSelectedText()
            physical.location5 = rack
        }
        return isValid
    }

    /**
     * Sends an autocomplete lookup for one location picker. For example, typing "Tow" in level 2
     * sends the search key mapped to "Tow", type 2 and the site type. PartListResponseHandler gets
     * the field and its id/value keys to fill in the choices.
     */
    private fun submitLocationField(fieldTextInput: FieldTextInput, type: Int) {
        val url = fieldTextInput.getAutoCompleteUrl()
        val paramSearchKey = fieldTextInput.getSearchParam()
        val paramValueKey = fieldTextInput.getIdParam()
        val paramValueValue = fieldTextInput.getValueParam()

        // Returns without a request if the form gives the field no search, id or value key.
        if (paramSearchKey == null || paramValueKey == null || paramValueValue == null) return

        val params = ApiClient.getDefaultRequestParams(b6())
        params.put(paramSearchKey, fieldTextInput.getTypedText())
        params.put("type", type)
        params.put("sitetype_code", siteType)

        ApiClient.getRequest(url, params, PartListResponseHandler(fieldTextInput, this, paramValueKey, paramValueValue))
    }

    /**
     * Not cached; each read asks the host again.
     */
    private val isEditBlocked get() = !this.vellaRioCallback.isParentValid(NE)

    private fun showParentMenu(anchor: View) {
        val popup = PopupMenu(b6(), anchor)
        val inflater = popup.menuInflater
        // Clears the menu before inflating so that repeated opens do not stack items.
        popup.menu.clear()

        // The listener takes the NE as it is when the menu opens.
        val listener = VellaRioMenuListener(activity as VellaRio?, adapter, NE)
        inflater.inflate(MenuResources.activity_physical_check_parent_popup, popup.menu)

        popup.setOnMenuItemClickListener(listener)
        popup.show()
    }

    /**
     * The positive button is built with no handler and gets its own click listener once the dialog
     * is shown, because getButton works only after show. That listener closes the dialog itself,
     * so a rejected name keeps it open.
     */
    private fun showNeNameDialog() {

        val editText = GeneratableFieldFormBinding.inflate(layoutInflater, null, false)

        editText.container.visibility = View.GONE
        editText.editText.isEnabled = true
        editText.editText.setText(NE?.neName)
        editText.editText.setHint(StringResourceIds.activity_physical_check_ne_name)
        editText.editText.helperText = s4(StringResourceIds.activity_physical_input_ne_name)
        editText.root.setPadding(
            DeviceUtils.dpToPx(Z5(), 24), 0,
            DeviceUtils.dpToPx(Z5(), 24), 0)

        val outerPhotoDialog = AlertDialog.Builder(Z5()).setTitle(StringFormatter.formatTitle(s4(StringResourceIds.activity_physical_check_ne_name))).setView(editText.root)
            .setPositiveButton(StringResourceIds.alert_button_ok, null)
            .setNegativeButton(StringResourceIds.alert_button_cancel) { di: DialogInterface, _ -> di.dismiss() }
            .create()
        outerPhotoDialog.setOnShowListener { di: DialogInterface ->
            val completed = this.NE?.isCompleted(siteType, ticketSubtype) ?: false

            val neNameText = editText.editText
            neNameText.requestFocus()
            UiUtils.showKeyboard(Z5(), neNameText)

            val click: View.OnClickListener = View.OnClickListener { view: View ->
                val newValue = editText.editText.text.toString()
                // Names need at least four characters: "abcd" is accepted and "abc" shows the
                // minimum-length error.
                if (newValue.length > 3) {
                    val physicalParent = this.NE
                    if (physicalParent != null) {
                        physicalParent.neName = newValue

                        val isNewCompleted = this.NE?.isCompleted(siteType, ticketSubtype) ?: false

                        (activity as VellaRio).updateCompleteFlag(this.NE?.physical, completed, isNewCompleted, EmptyCheckCallbackThird())
                        // The parent physical and each child are reported, as in the location
                        // dialog.
                        vellaRioCallback.onPhysicalAction(109, physicalParent.physical)
                        for (child in physicalParent.child) {
                            vellaRioCallback.onPhysicalAction(109, child)
                        }

                        refresh()
                    }
                    outerPhotoDialog.dismiss()
                } else {
                    editText.editText.setError(s4(StringResourceIds.activity_physical_input_ne_name_min_4_char))
                }
            }

            val button: Button = outerPhotoDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            button.setOnClickListener(click)
        }
        outerPhotoDialog.show()
    }

    /**
     * Fills a single-choice list from the "result" array of a bundled JSON asset, parsed into
     * CommonField items with Gson. Picking an item stores its value as the NE status and its label
     * as the shown text, updates the completion flag, reports only the parent physical and closes
     * the dialog. An exception inside the try block is printed and no dialog appears.
     */
    private fun showNeStatusDialog() {

        var editText = CommonSelectionBinding.inflate(layoutInflater, null, false)

        val json = FormBuilder.readAssetText(Z5(), "asset/physical_check_ne_status.json")
        val jsonObject = JSONObject(json)
        try {
            val jsonArray = jsonObject.getJSONArray("result")
            val listtype: Type = object : TypeToken<ArrayList<CommonField>>() {}.type
            val list: ArrayList<CommonField> = Gson().fromJson(jsonArray.toString(), listtype)

            val neStatusDialog = AlertDialog.Builder(Z5())
                .setTitle(StringFormatter.formatTitle(s4(StringResourceIds.activity_physical_check_ne_status)))
                .setView(editText.root)
                .setNegativeButton(StringResourceIds.alert_button_cancel) { di: DialogInterface, _ -> di.dismiss() }
                .create()

            val recyclerView: RecyclerView = editText.selectionRecycler
            // Completion is captured before any item can be picked, so it is the "before" value
            // passed to the host.
            val isOldCompleted = this.NE?.isCompleted(siteType, ticketSubtype) ?: false

            recyclerView.setAdapter(CommonFieldAdapter(list) { view: View, field: CommonField, position: Int ->

                this.viewBinding.editTextNeStatus.setText(field.label)
                val neParent = this.NE
                if (neParent != null) {
                    // Update
                    neParent.neStatus = field.value
                    val completed = this.NE?.isCompleted(siteType, ticketSubtype) ?: false

                    (activity as VellaRio).updateCompleteFlag(this.NE?.physical, isOldCompleted, completed, EmptyCheckCallbackSecond())
                    vellaRioCallback.onPhysicalAction(109, neParent.physical)

                    // Update views
                    refresh()
                }
                neStatusDialog.dismiss()
            })
            recyclerView.setLayoutManager(LinearLayoutManager(Z5()))

            neStatusDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Edits the material quantity with a digits-only field pre-filled from the physical. Unlike
     * the name and status dialogs, it does not update the completion flag; it only reports the
     * physical and refreshes.
     */
    private fun showQuantityDialog() {

        val editText = LayoutDynamicPropsNumberBinding.inflate(layoutInflater, null, false)

        editText.unitText.visibility = View.GONE
        editText.titleText.visibility = View.GONE
        editText.editText.isEnabled = true
        editText.editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.editText.setText(NE?.physical!!.materialQuantity.toString())
        editText.editText.setHint(StringResourceIds.text_quantity)
        editText.editText.helperText = s4(StringResourceIds.activity_eatp_material_quantity_helper_text)
        editText.root.setPadding(
            DeviceUtils.dpToPx(Z5(), 24), 0,
            DeviceUtils.dpToPx(Z5(), 24), 0)

        val outerPhotoDialog = AlertDialog.Builder(Z5())
            .setTitle(StringFormatter.formatTitle(s4(StringResourceIds.text_quantity)))
            .setView(editText.root)
            .setPositiveButton(StringResourceIds.alert_button_ok, null)
            .setNegativeButton(StringResourceIds.alert_button_cancel) { di: DialogInterface, _ -> di.dismiss() }
            .create()
        outerPhotoDialog.setOnShowListener { di: DialogInterface ->
            val neNameText = editText.editText
            neNameText.requestFocus()
            UiUtils.showKeyboard(Z5(), neNameText)

            val click: View.OnClickListener = View.OnClickListener { view: View ->
                val newValue = editText.editText.text.toString()
                // Throws if the NE or its physical has gone away while the dialog was open.
                val physicalItem = this.NE?.physical!!
                // An empty entry stores 0; a digit string beyond Int range, such as 3000000000,
                // keeps the dialog open with the helper text shown as the error.
                val quantity = if (!TextUtils.isEmpty(newValue)) newValue.toIntOrNull() else 0
                if (quantity == null) {
                    editText.editText.setError(s4(StringResourceIds.activity_eatp_material_quantity_helper_text))
                    return@OnClickListener
                }
                physicalItem.materialQuantity = quantity
                vellaRioCallback.onPhysicalAction(109, physicalItem)

                refresh()
                outerPhotoDialog.dismiss()
            }

            val button: Button = outerPhotoDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            button.setOnClickListener(click)
        }
        outerPhotoDialog.show()
    }

    /**
     * Any text is saved, an empty note included. Like the quantity dialog, it reports only the
     * physical and skips the completion flag.
     */
    private fun showNoteDialog() {

        val editText = DynamicInputTextBinding.inflate(layoutInflater, null, false)

        editText.unitText.visibility = View.GONE
        editText.textInput.isEnabled = true
        editText.textInput.setText(NE?.physical!!.materialNote)
        editText.textInput.setHint(StringResourceIds.text_note)
        editText.textInput.helperText = s4(StringResourceIds.activity_eatp_material_note_helper_text)
        editText.root.setPadding(
            DeviceUtils.dpToPx(Z5(), 24), 0,
            DeviceUtils.dpToPx(Z5(), 24), 0)

        val outerPhotoDialog = AlertDialog.Builder(Z5()).setTitle(StringFormatter.formatTitle(s4(StringResourceIds.text_note))).setView(editText.root)
            .setPositiveButton(StringResourceIds.alert_button_ok, null)
            .setNegativeButton(StringResourceIds.alert_button_cancel) { di: DialogInterface, _ -> di.dismiss() }
            .create()
        outerPhotoDialog.setOnShowListener { di: DialogInterface ->
            val neNameText = editText.textInput
            neNameText.requestFocus()
            UiUtils.showKeyboard(Z5(), neNameText)

            val click: View.OnClickListener = View.OnClickListener { view: View ->
                val newValue = editText.textInput.text.toString()
                val physicalItem = this.NE?.physical!!
                physicalItem.materialNote = newValue
                vellaRioCallback.onPhysicalAction(109, physicalItem)

                refresh()
                outerPhotoDialog.dismiss()
            }

            val button: Button = outerPhotoDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            button.setOnClickListener(click)
        }
        outerPhotoDialog.show()
    }

    /**
     * Marks the filter as applied, opens the camera, moves to page 0 and then sends trigger 106
     * with the NE physical, in that order.
     */
    private fun navigateBack() {
        val activity = activity as VellaRio
        activity.setFilterApplied(true)
        activity.openCamera()
        activity.setCurrentPage(0)
        baseActivityCallback.onTrigger(106, NE?.physical)
    }

    /**
     * Passes the photo to the gallery as a one-item JSON list of {"photos": full path}, tagged
     * "SitePhoto" and opened at position 0.
     */
    private fun openSurveyPhoto(mSurveyPicture: String, view: View) {

        // Open Gallery
        val mIntent = Intent(activity, PhotoGallery::class.java)
        val items = JSONArray()
        try {
            val imageItem = JSONObject()
            imageItem.put("photos", StorageDirs.getDefaultAssetDir(b6()) + "/" + mSurveyPicture)
            items.put(imageItem)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        mIntent.putExtra("id", "SitePhoto")
        mIntent.putExtra("type", "SitePhoto")
        mIntent.putExtra("position", 0)
        mIntent.putExtra("list", items.toString())
        // Starts the gallery only while the fragment is attached to an activity.
        if (activity != null) {
            activity!!.startActivity(mIntent)
        }
    }
}
