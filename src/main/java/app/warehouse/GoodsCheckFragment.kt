/*
 * Shows and edits the warehouse check of one goods record stored in Realm, in one of two modes
 * chosen by the ticket subtype: a stocktaking form that compares the counted quantity with the
 * initial quantity, or a full check with volume, photo, note and storage allocations. The host
 * selects a record by id. The fragment then looks it up in the workspace Realm, attaches a change
 * listener and builds the form from a JSON asset. Field edits are written back inside Realm
 * transactions, and the completion flag is recomputed after each one. The listener copies changes
 * into the separately supplied originalGoods and refreshes the allocation views. Photos come from
 * the camera, get a watermark and are stored by file name, while allocations are edited in a
 * dialog on unmanaged copies.
 */
package app.warehouse

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.base2.runTransaction
import app.form6.BaseFormField
import app.form6.PhotoListItemField
import id.mit.ineom.mobile.android.util.FileUtils
import app.resources3.FormBuilder
import app.state.FormManager
import id.mit.ineom.m.android.IdRes
import id.mit.ineom.m.android.LayoutRes
import id.mit.ineom.m.android.StringRes
import id.mit.ineom.m.android.WHTask
import id.mit.ineom.m.android.db.DeliveryOrder
import id.mit.ineom.m.android.db.Goods
import id.mit.ineom.m.android.db.GoodsStorage
import id.mit.ineom.m.android.db.StorageAllocation
import id.mit.ineom.m.android.model.GoodsCondition
import id.mit.ineom.android.obj.ActionBuilder
import id.mit.ineom.android.obj.GsonProvider
import id.mit.ineom.android.obj.ParcelableStringArray
import id.mit.ineom.mobile.android.util.DeviceUtils
import id.mit.ineom.mobile.android.util.StorageDirs
import id.mit.ineom.mobile.android.util.UpdateDialogs
import id.mit.ineom.mobile.android.util.UserProfileHelper
import id.mit.ineom.mobile.android.util.WatermarkUtils2
import io.realm.OrderedRealmCollection
import io.realm.RealmObject
import io.realm.RealmObjectChangeListener
import io.realm.RealmRecyclerViewAdapter
import popover.Popover
import api.json.PrefsHelper
import app.res.ColorRes
import workspace.WHTaskWorkspaceCallback
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

/**
 * The host activity must implement WHTaskWorkspaceCallback, which onAttach enforces. It supplies
 * the Realm, the ticket and the workspace state, and most methods dereference workspaceCallback
 * with !!, so they must run only after attach.
 */
class GoodsCheckFragment : Fragment(), WHTask.ItemView<Goods>, FormBuilder.FormListener {
    private var gson: Gson? = null
    /**
     * Stays 0 until a record is selected or restored, and becomes -1 when a saved bundle lacks the
     * key. An id that matches no record leaves goods null, and renderForm then shows state 1.
     */
    private var goodsId = 0
    /**
     * Realm-managed record that field edits write to. Its change listeners are removed before
     * another record is loaded and again in onDestroy.
     */
    private var goods: Goods? = null
    /**
     * Record passed in through onGoodsSelected and used as the reference for the initial quantity.
     * The change listeners keep its fields in step with goods, and it may be null.
     */
    private var originalGoods: Goods? = null
    private var workspaceCallback: WHTaskWorkspaceCallback? = null
    private var taskCallback: WHTask.WarehouseFragment? = null
    /**
     * Absolute path of the pending camera file. It is saved in the instance state, so
     * onActivityResult can still find the file if the activity is recreated while the camera is
     * open.
     */
    private var imageUrl: String? = null
    /**
     * Root of the most recently built form. FormManager lookups by key search this view, so they
     * only see fields from the latest renderForm.
     */
    private var formView: View? = null
    private var overlayContainer: View? = null
    private var baseContainer: View? = null
    private var messageContainer: View? = null
    private var unverifiedContainer: View? = null
    private var vendorWarningContainer: View? = null
    /**
     * Runs the delayed re-render after a photo change. Its queue is cleared in onDestroy.
     */
    private var handler: Handler? = null
    private var scrollView: NestedScrollView? = null
    private var formContainer: ViewGroup? = null
    private var allocationMessageView: TextView? = null
    private var allocationList: RecyclerView? = null
    private var submitNoticeContainer: View? = null
    private var allocationWarningContainer: View? = null
    private var allocationLayout: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gson = GsonProvider.createDefaultGson().create()
        handler = Handler()
        // On recreation, the saved id and the pending photo path are restored, and onStart then
        // reloads the record from that id.
        if (savedInstanceState != null) {
            goodsId = savedInstanceState.getInt("goods_id", -1)
            imageUrl = savedInstanceState.getString("image_url")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(LayoutRes.fragment_goods_check, container, false)
        allocationMessageView = view.findViewById(IdRes.text_allocation_message)
        allocationList = view.findViewById(IdRes.recycler_goods_allocation)
        scrollView = view.findViewById(IdRes.container_scrollview)
        formContainer = view.findViewById(IdRes.container_form)
        baseContainer = view.findViewById(IdRes.container_base)
        messageContainer = view.findViewById(IdRes.container_message)
        unverifiedContainer = view.findViewById(IdRes.container_unverified)
        vendorWarningContainer = view.findViewById(IdRes.container_vendor_warning)
        overlayContainer = view.findViewById(IdRes.container_overlay)
        submitNoticeContainer = view.findViewById(IdRes.container_submit_notice)
        allocationWarningContainer = view.findViewById(IdRes.container_allocation_warning)
        allocationLayout = view.findViewById(IdRes.container_allocation_layout)
        val addAllocationButton: View = view.findViewById(IdRes.container_add_allocation)
        allocationList?.setLayoutManager(LinearLayoutManager(getActivity()))
        allocationList?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The first row gets 5dp on top, and every row gets 5dp below. Rows are therefore
                // 5dp apart, with a 5dp margin at both ends of the list.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = DeviceUtils.dpToPx(getActivity(), 5)
                }
                outRect.bottom = DeviceUtils.dpToPx(getActivity(), 5)
            }
        })
        addAllocationButton.setOnClickListener(View.OnClickListener { view -> onAddAllocationClick() })
        // Tapping the warning shows a popover. The warning starts hidden until
        // updateAllocationViewsVisibility decides on it.
        if (allocationWarningContainer != null) {
            allocationWarningContainer!!.setOnClickListener(View.OnClickListener { view -> showAllocationWarning(view) })
        }
        if (allocationWarningContainer != null) {
            allocationWarningContainer!!.setVisibility(View.GONE)
        }
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is WHTaskWorkspaceCallback) {
            workspaceCallback = context
        } else {
            // Fails at attach time, so a host without the interface breaks immediately instead of
            // at the first Realm access.
            throw IllegalStateException("Activity must implement WHTaskWorkspaceCallback")
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Renders only on first creation. If no record has been loaded yet, renderForm shows the
        // message state until onStart loads one.
        if (savedInstanceState == null) {
            renderForm()
        }
    }

    override fun onStart() {
        super.onStart()
        val id: Int = goodsId
        // Loads the record on start whenever none is held, for example after recreation, when only
        // goodsId survived in the bundle.
        if (goods == null) {
            onIdSelected(id)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("goods_id", goodsId)
        outState.putString("image_url", imageUrl)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A local copy lets the nullable field be smart-cast.
        val goods = goods
        if (goods != null) {
            // Detaching the listener stops Realm from calling back into a destroyed fragment.
            // Clearing the handler drops any pending delayed render.
            RealmObject.removeAllChangeListeners(goods)
        }
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onFieldFocused(field: BaseFormField) {
        val goods = goods
        // Each focus event writes the field's current value into goods inside one Realm
        // transaction, keyed by the form field key. Keys from both JSON forms are handled here,
        // and an unknown key changes nothing. updateCompletion then runs after the transaction in
        // every case.
        workspaceCallback!!.getRealm().runTransaction {
            when (field.getKey()) {
                "whgoods_photo" -> goods!!.photo = field.getValue()
                "whgoods_volume" -> {
                    // Example: "2,5" becomes "2.5" and is stored as 2.5f.
                    val value = field.getValue()?.replace(",", ".")
                    val volume: Float
                    // A "," is read as ".". null or a lone "." becomes 0 so toFloat does not throw while
                    // the user is still typing. Other non-numeric text still throws NumberFormatException.
                    if (value != null && value != ".") {
                        volume = value.toFloat()
                    } else {
                        volume = 0f
                    }
                    goods!!.volume = volume
                }

                "whgoods_note" -> goods!!.note = field.getValue()
                "note" -> {
                    // Both null and the literal text "null" are stored as an empty note, so the
                    // word null never reaches the record.
                    val note = field.getValue()
                    if (goods != null) {
                        goods.note = if (note == null || note == "null") "" else note
                    }
                }

                "check_qty" -> {
                    // A null value gives a count of 0, while non-integer text throws
                    // NumberFormatException.
                    val checkQTY = field.getValue()?.toInt()
                    goods!!.finalQuantity = checkQTY ?: 0
                    // Example: with initial 10 and counted 10, the note field's validation is
                    // switched off, its value is cleared and the stored note is emptied. With
                    // counted 8, validation is switched on and the note is kept. If originalGoods
                    // is null, the comparison is false and the else branch runs.
                    if (originalGoods?.initialQuantity == goods.finalQuantity) {
                        FormManager.getInstance().findField(formView, "note")
                            .setValidated(false)
                        FormManager.getInstance().findField(formView, "note").setValue("")
                        goods.note = ""
                    } else {
                        FormManager.getInstance().findField(formView, "note")
                            .setValidated(true)
                    }
                }

                "total_qty" -> {
                    if (this.goods != null) {
                        var value = field.getValue()
                        // An empty value is normalized to "0" in both the record and the field
                        // display.
                        if (value.isNullOrEmpty()) {
                            value = "0"
                            field.setValue("0")
                        }
                        // Dots are removed before parsing, so "1.200" becomes "1200" and is read
                        // as a whole number.
                        if (value?.contains(".") == true) {
                            value = value.replace(".", "")
                            field.setValue(value)
                        }
                        this.goods!!.finalQuantity = value?.toInt() ?: 0
                    }
                }
            }
        }
        // Runs outside the transaction above because it opens its own transaction when it writes.
        updateCompletion()
    }

    override fun onFieldAdded(field: BaseFormField) {}
    override fun onFieldChanged(
        oldUnit: String,
        newUnit: String,
        value: String,
        formField: BaseFormField
    ) {
    }

    /**
     * Known states are 0 for the form, 1 for the message, 5 for an unverified order and 6 for a
     * submitted record. Any other value only updates the vendor warning. An invalid vendor
     * overrides every state, hiding all containers except the vendor warning.
     */
    fun setViewState(state: Int) {
        // Skips work on a destroyed activity. A null activity does not stop this method.
        if (getActivity() != null && getActivity()!!.isDestroyed()) return
        if (!UserProfileHelper.isVendorValid()) {
            if (vendorWarningContainer != null) {
                vendorWarningContainer!!.setVisibility(View.VISIBLE)
            }
            messageContainer!!.setVisibility(View.GONE)
            baseContainer!!.setVisibility(View.GONE)
            unverifiedContainer!!.setVisibility(View.GONE)
            overlayContainer!!.setVisibility(View.GONE)
            submitNoticeContainer!!.setVisibility(View.GONE)
            return
        } else if (vendorWarningContainer != null) {
            vendorWarningContainer!!.setVisibility(View.GONE)
        }
        when (state) {
            // Shows the form and scrolls back to the top.
            0 -> {
                scrollView!!.scrollTo(0, 0)
                messageContainer!!.setVisibility(View.GONE)
                baseContainer!!.setVisibility(View.VISIBLE)
                unverifiedContainer!!.setVisibility(View.GONE)
                overlayContainer!!.setVisibility(View.GONE)
                submitNoticeContainer!!.setVisibility(View.GONE)
            }

            // Shows the message container, used when no goods record is loaded.
            1 -> {
                messageContainer!!.setVisibility(View.VISIBLE)
                baseContainer!!.setVisibility(View.GONE)
                unverifiedContainer!!.setVisibility(View.GONE)
                overlayContainer!!.setVisibility(View.GONE)
                submitNoticeContainer!!.setVisibility(View.GONE)
            }

            // Shows the unverified container, used when the delivery order is missing or not
            // verified.
            5 -> {
                unverifiedContainer!!.setVisibility(View.VISIBLE)
                messageContainer!!.setVisibility(View.GONE)
                baseContainer!!.setVisibility(View.GONE)
                overlayContainer!!.setVisibility(View.GONE)
                submitNoticeContainer!!.setVisibility(View.GONE)
            }

            // Reuses state 0, so the form is visible and scrolled to the top, then lays the
            // overlay and the submit notice over it. The recursive call repeats the vendor check,
            // which is harmless.
            6 -> {
                setViewState(0)
                overlayContainer!!.setVisibility(View.VISIBLE)
                submitNoticeContainer!!.setVisibility(View.VISIBLE)
            }
        }
    }

    override fun onGoodsSelected(goods: Goods?) {
        // The form is rebuilt only when a record is already loaded, because renderForm reads both
        // goods and originalGoods.
        originalGoods = goods
        if (this.goods != null) {
            renderForm()
        }
    }

    fun setCallback(callback: WHTask.WarehouseFragment?) {
        taskCallback = callback
    }

    override fun onEvent(flags: Byte, data: Any) {
        val formField = data as BaseFormField
        // The cast runs before the flags are checked, so data that is not a BaseFormField throws
        // for any flag. Flag 1 opens the camera whichever field sent it, while flag 4 opens the
        // photo menu only for the whgoods_photo field.
        if (flags.toInt() == 1) {
            launchCamera()
        } else if (flags.toInt() == 4 && formField.getKey() == "whgoods_photo") {
            openPhotoMenu(formField as PhotoListItemField)
        }
    }

    private val isSubType: Boolean
        get() {
            // Stocktaking mode means the ticket subtype equals exactly "5-STOCKTAKING". It is read
            // on every access, so a subtype change takes effect at the next check.
            val subType: String? = workspaceCallback!!.getTicket().getSubType()
            return subType == "5-STOCKTAKING"
        }

    override fun onIdSelected(id: Int) {
        goodsId = id
        // The old record's listeners are removed first, so only the current record reports
        // changes.
        val goods = goods
        if (goods != null) {
            RealmObject.removeAllChangeListeners(goods)
        }
        // findFirst returns null when no row has this id. In that case no listener is added and
        // renderForm shows state 1.
        val result = workspaceCallback!!.getRealm().where(Goods::class.java)
            .equalTo("id", goodsId)
        this.goods = result.findFirst()
        if (this.goods != null) {
            // The stocktaking listener only copies note, finalQuantity, completed and submitted
            // into originalGoods and never re-renders. The checks form an else-if chain in that
            // order, so when a change set contains several of these fields, only the first one
            // listed is copied.
            if (this.isSubType) RealmObject.addChangeListener(this.goods!!, RealmObjectChangeListener<Goods> { item, changeSet ->
                if (changeSet != null) {
                    if (changeSet.isFieldChanged("note")) {
                        if (originalGoods != null) originalGoods!!.setNote(item!!.getNote())
                    } else if (changeSet.isFieldChanged("finalQuantity")) {
                        if (originalGoods != null) originalGoods!!.setFinalQuantity(
                            item!!.getFinalQuantity()
                        )
                    } else if (changeSet.isFieldChanged("completed")) {
                        if (originalGoods != null) originalGoods!!.setCompleted(item!!.isCompleted())
                    } else if (changeSet.isFieldChanged("submitted")) {
                        if (originalGoods != null) originalGoods!!.setSubmitted(item!!.isSubmitted())
                    }
                }
            })
            else RealmObject.addChangeListener(this.goods!!, RealmObjectChangeListener<Goods> { goods, changeSet ->
                if (goods == null) return@RealmObjectChangeListener
                // Ignores deletions and notifications for any object other than the current
                // record.
                if (changeSet != null && !changeSet.isDeleted() && this.goods == goods) {
                    if (changeSet.isFieldChanged("photo")) {
                        // A photo change rebuilds the form after 250 ms, posted through the
                        // handler so that onDestroy can cancel it.
                        handler!!.postDelayed({ renderForm() }, 250)
                    } else if (changeSet.isFieldChanged("finalQuantity")
                        || changeSet.isFieldChanged("storageAllocations")
                    ) {
                        // A quantity or allocation change refreshes the allocation list, the
                        // warning and the completion flag without rebuilding the form.
                        if (originalGoods != null) originalGoods!!.setFinalQuantity(goods.getFinalQuantity())
                        updateAllocationList()
                        updateAllocationViewsVisibility()
                        updateCompletion()
                    } else if (changeSet.isFieldChanged("volume")) {
                        if (originalGoods != null) originalGoods!!.setVolume(goods.getVolume())
                    } else if (changeSet.isFieldChanged("note")) {
                        if (originalGoods != null) originalGoods!!.setNote(goods.getNote())
                    } else if (changeSet.isFieldChanged("completed")) {
                        if (originalGoods != null) originalGoods!!.setCompleted(goods.isCompleted())
                    } else if (changeSet.isFieldChanged("submitted")) {
                        if (originalGoods != null) originalGoods!!.setSubmitted(goods.isSubmitted())
                        // Once the record is submitted, the view switches to state 6 with the
                        // overlay and the submit notice.
                        if (goods.isSubmitted()) setViewState(6)
                    }
                }
            })
        }
        renderForm()
    }

    /**
     * Chooses the view state, then rebuilds the whole form, replacing the previous form view. It
     * returns before building anything when there is no activity or no goods, or when the
     * full-check mode finds an unverified order.
     */
    private fun renderForm() {
        if (getActivity() == null) return
        if (goods == null) {
            setViewState(1)
            return
        }
        if (isSubType) setViewState(0)
        else {
            // Verification happens only when the delivery order list exists. An empty list, or a
            // first order that is not verified, gives state 5. Only the first order is checked.
            if (goods!!.getDeliveryOrders() != null) {
                if (goods!!.getDeliveryOrders().size <= 0) {
                    setViewState(5)
                    return
                }
                val order: DeliveryOrder? = goods!!.getDeliveryOrders().first()
                val verified: Boolean? = order?.isVerified()
                if (!verified!!) {
                    setViewState(5)
                    return
                }
            }
            if (goods!!.isSubmitted()) setViewState(6)
            else setViewState(0)
        }

        // The map keys match the field keys in the JSON asset, and FormBuilder fills each field
        // from its entry.
        val values: MutableMap<String, String?> = HashMap()
        val resFile: String
        if (isSubType) {
            // In stocktaking mode, total_qty shows originalGoods' initial quantity and check_qty
            // shows the quantity counted on goods.
            val miniatureTotalQTY =
                if (originalGoods?.getInitialQuantity() != 0) originalGoods?.getInitialQuantity() else 0
            values["total_qty"] = miniatureTotalQTY.toString()

            values["note"] =
                if (goods != null) if (goods!!.getNote() != null) goods!!.getNote() else "" else originalGoods?.getNote() ?: ""
            values["check_qty"] =
                if (goods != null) goods!!.getFinalQuantity()
                    .toString() else originalGoods?.getFinalQuantity().toString()
            resFile = "warehouse/goods_check_stock_opname.json"
        } else {
            values["total_qty"] = goods!!.getFinalQuantity().toString()
            // The photo field gets the image directory alone when no photo exists. Otherwise it
            // gets the directory plus the stored file name, for example "p.assim" gives "<image
            // directory>/p.assim".
            values["whgoods_photo"] =
                if (goods!!.getPhoto() == null) StorageDirs.getImageDirectory(
                    getActivity()
                ) else StorageDirs.getImageDirectory(getActivity()) + File.separator + goods!!.getPhoto()
            if (goods!!.getNote() != null) values["whgoods_note"] = goods!!.getNote()
            values["whgoods_volume"] = goods!!.getVolume().toString()
            resFile = "warehouse/goods_check.json"
        }
        val context = this.activity
        // The asset is read on every render. The builder receives this fragment as its
        // FormListener, so focus events and other field events come back to the methods above.
        val jsonOfForm: String? = FormBuilder.readAssetText(context, resFile)
        val layout: LinearLayout = FormBuilder.createVerticalLayout(context)
        val builder: FormBuilder? = FormBuilder(context, layout, "form_check", jsonOfForm, this)
        builder?.setValues(HashMap(values))
        formView = builder?.buildForm()
        // Clearing the container first ensures only one form is ever attached.
        formContainer!!.removeAllViews()
        formContainer!!.addView(formView)

        var goodsConditionList: List<GoodsCondition> = ArrayList()
        // Condition names come from the JSON under the "goods_condition" preference. The list
        // stays empty when that preference is absent, and the adapter then shows "-" for every
        // condition.
        val goodsConditionJSON: String? = PrefsHelper.getString(
            getActivity(), "goods_condition", null
        )
        if (goodsConditionJSON != null) {
            goodsConditionList = gson!!.fromJson(
                goodsConditionJSON, object :
                    TypeToken<List<GoodsCondition>>() {
                }.type
            )
        }

        // The adapter is bound to the managed storageAllocations list, so it updates itself as
        // that list changes. The positions passed to onEdit and onRemove index into that same
        // list.
        val adapter = GoodsAllocationAdapter(
            goods!!.getStorageAllocations(),
            object : AllocationInteractionListener {
                override fun onEdit(location: Int) {
                    this@GoodsCheckFragment.showAllocationDialog(
                        goods!!.getStorageAllocations().get(location)!!
                    )
                }

                override fun onRemove(location: Int) {
                    // Removal is written through Realm, and the adapter bound to the list then
                    // drops the row.
                    workspaceCallback!!.getRealm().runTransaction {
                        goods!!.getStorageAllocations().removeAt(location)
                    }
                }
            }, goodsConditionList
        )
        allocationList!!.setAdapter(adapter)

        if (!isSubType) {
            updateAllocationList()
        } else {
            // The note field's validation is on only when the count differs from the initial
            // quantity, for example 8 against 10. For a submitted record, both note and count
            // become read-only.
            FormManager.getInstance()
                .findField(formView, "note")
                .setValidated((if (originalGoods != null) originalGoods!!.getInitialQuantity() else null) != goods!!.getFinalQuantity())
            if (goods!!.isSubmitted()) {
                FormManager.getInstance()
                    .findField(formView, "note")
                    .setReadOnly(true)
                FormManager.getInstance()
                    .findField(formView, "check_qty")
                    .setReadOnly(true)
            }
        }
        updateAllocationViewsVisibility()
    }

    private fun onAddAllocationClick() {
        // Example: with final 10 and 10 already allocated, a snackbar is shown and no dialog
        // opens. With 6 allocated, the dialog opens for a new allocation carrying a freshly
        // generated id.
        if (goods!!.getFinalQuantity() <= goods!!.getTotalGoodsAllocationQuantity()) {
            val rootView = getView()
            if (rootView != null) {
                Snackbar.make(
                    rootView, StringRes.goods_list_total_allocation_reached_max,
                    Snackbar.LENGTH_LONG
                ).show()
            }
            return
        }
        showAllocationDialog(StorageAllocation(DeviceUtils.generateId()))
    }

    private fun checkCameraPermissions(): Boolean {
        // checkSelfPermission returns 0, which is PERMISSION_GRANTED, when a permission is
        // granted. If either permission is missing, both are requested with code 20 and false is
        // returned, so this call does not open the camera.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ) != 0 ||
            ContextCompat.checkSelfPermission(
                requireActivity(),
                "android.permission.CAMERA"
            ) != 0
        ) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf<String>(
                    "android.permission.CAMERA",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                ), 20
            )
            return false
        }
        return true
    }

    private fun launchCamera() {
        if (!checkCameraPermissions()) {
            return
        }
        try {
            val file = createImageFile()
            val intent = Intent("android.media.action.IMAGE_CAPTURE")
            // EXTRA_OUTPUT makes the camera write the full image into the prepared file instead of
            // returning a thumbnail.
            intent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                DeviceUtils.getUriForFile(getContext(), file)
            )
            // Request code 1 is the code onActivityResult checks for.
            startActivityForResult(intent, 1)
        } catch (e: IOException) {
            // If the file cannot be created, the error is only printed and no camera opens.
            e.printStackTrace()
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The prefix is built from the ticket id and the goods id. createTempFile inserts
        // generated characters between the prefix and the suffix, so every capture gets a new
        // file.
        val imageFileName: String =
            "WM_" + workspaceCallback!!.getTicket().getId() + "_" + goods!!.getId()
        val storageDir: File? = File(StorageDirs.getImageDirectory(getActivity()))
        val imageFile = File.createTempFile(
            imageFileName,  /* prefix */
            ".assim",  /* suffix */
            storageDir /* directory */
        )
        // The path is kept for onActivityResult and for the saved instance state.
        imageUrl = imageFile.getAbsolutePath()
        return imageFile
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var processed = false
        // Only a successful result for request 1, with a record loaded, is handled. The watermark
        // built from pictureMeta is applied to the file at imageUrl before the record is updated.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && goods != null) {
            try {
                WatermarkUtils2.addWatermark(
                    resources,
                    imageUrl,
                    this.pictureMeta,
                    1080,
                    80,
                    requireContext()
                )
                workspaceCallback!!.getRealm().runTransaction {
                    // Only the file name is stored, and renderForm rebuilds the full path from the
                    // image directory.
                    goods!!.setPhoto(FileUtils.getFileName(imageUrl))
                }
                processed = true
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Completion is recomputed even when the capture was cancelled or failed. The form is
        // rebuilt only after a photo has been stored.
        updateCompletion()
        if (processed) {
            renderForm()
        }
    }

    /**
     * The dialog works on unmanaged copies made by copyFromRealm, so edits inside it do not touch
     * the database until a result is applied in a transaction.
     */
    private fun showAllocationDialog(storageAllocation: StorageAllocation) {
        var storageAllocation = storageAllocation
        if (RealmObject.isManaged(storageAllocation)) {
            storageAllocation = workspaceCallback!!.getRealm().copyFromRealm(storageAllocation)
        }
        val managedGoods: Goods? = workspaceCallback!!.getRealm().copyFromRealm(goods)
        var dialog: GoodsAllocationDialog? = null
        if (managedGoods != null) {
            dialog = GoodsAllocationDialog.newInstance(
                storageAllocation,
                managedGoods, workspaceCallback!!.getWorkspaceState()
            )
        }
        if (dialog != null) {
            dialog.setListener(object : WinonaDialogFragment.ResultListener<StorageAllocation> {
                override fun onResult(result: StorageAllocation?, extraData: HashMap<String, String>?) {
                    val view = getView()
                    if (view != null) {
                        val imm = getContext()
                            ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(getView()!!.getWindowToken(), 0)
                    }
                    // The existing allocation is looked up by id in the goods list before the
                    // transaction. New allocations carry an id from DeviceUtils.generateId, so
                    // they are not found and get appended.
                    val original =
                        goods!!.getStorageAllocations().where().equalTo("id", result?.getId())
                            .findFirst()
                    // A null result writes nothing. An id that is not found is appended to the
                    // list, while an id that is found is passed to realm.X.
                    workspaceCallback!!.getRealm().runTransaction { realm ->
                        if (result != null) {
                            if (original == null) {
                                goods!!.getStorageAllocations().add(result)
                            } else {
                                realm.X(result)
                            }
                        }
                    }
                    // After an existing entry is updated, the warning and the completion flag are
                    // refreshed here.
                    if (original != null) {
                        updateAllocationViewsVisibility()
                        updateCompletion()
                    }
                }

                override fun onCancelled() {
                    if (getView() != null) {
                        val imm = getContext()
                            ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(getView()!!.getWindowToken(), 0)
                    }
                }
            })
        }
        if (dialog != null) {
            // The dialog is shown through childFragmentManager, so it is tied to this fragment's
            // lifecycle.
            dialog.show(
                childFragmentManager,
                Fragment::class.java.getSimpleName()
            )
        }
    }

    private fun updateAllocationList() {
        // Shows the list when at least one allocation exists, and the empty-list message
        // otherwise.
        if (goods!!.getStorageAllocations().size > 0) {
            allocationList!!.setVisibility(View.VISIBLE)
            allocationMessageView!!.setVisibility(View.GONE)
        } else {
            allocationList!!.setVisibility(View.GONE)
            allocationMessageView!!.setVisibility(View.VISIBLE)
        }
    }

    private fun updateAllocationViewsVisibility() {
        if (this.isSubType) {
            allocationLayout!!.setVisibility(View.GONE)
        } else {
            allocationLayout!!.setVisibility(View.VISIBLE)
            // Example: with final 10 and allocations totalling 6, the warning shows. With
            // allocations totalling 10, it hides.
            if (goods!!.getFinalQuantity() != goods!!.getTotalGoodsAllocationQuantity()) {
                allocationWarningContainer!!.setVisibility(View.VISIBLE)
            } else {
                allocationWarningContainer!!.setVisibility(View.GONE)
            }
        }
    }

    private fun updateCompletion() {
        // When originalGoods has a final quantity of 0 and the workspace is active, goods is
        // marked completed and the rules below are skipped. Once goods is completed, this shortcut
        // still applies and leaves it completed without a new transaction.
        val zeroStock =
            originalGoods != null && originalGoods!!.getFinalQuantity() == 0
        if (zeroStock && workspaceCallback != null && workspaceCallback!!.isActive()
        ) {
            if (workspaceCallback != null) {
                val realm = workspaceCallback!!.getRealm()
                if (realm != null && goods != null && !goods!!.isCompleted()) {
                    realm.runTransaction {
                        if (goods != null) {
                            goods!!.setCompleted(true)
                        }
                    }
                }
            }
            return
        }
        // These rules run only when the zero-stock shortcut above did not apply.
        if (goods != null) {
            val completed: Boolean
            if (this.isSubType) {
                val stockOpnameMatches =
                    originalGoods != null && goods!!.getFinalQuantity() == originalGoods!!.getInitialQuantity()
                val hasNoNoteChange =
                    goods!!.getNote() == null || goods!!.getNote() == ""
                // Example: with initial 10, counted 8 and an empty note, the record is not
                // complete. Adding any note, or counting 10, makes it complete.
                completed = stockOpnameMatches || !hasNoNoteChange
            } else {
                // Example: volume 1.5, final 10, a photo set and allocations totalling 10 give
                // completed. Allocations totalling 6 give not completed.
                completed = goods!!.getVolume() > 0f && goods!!.getFinalQuantity() > 0
                        && goods!!.getPhoto() != null && goods!!.getTotalGoodsAllocationQuantity() == goods!!.getFinalQuantity()
            }
            // The flag is written only when it changes, so repeated calls open no transaction and
            // trigger no listener.
            if (goods!!.isCompleted() != completed) {
                workspaceCallback!!.getRealm().runTransaction {
                    goods!!.setCompleted(
                        completed
                    )
                }
            }
        }
    }

    /**
     * Builds two strings for the watermark. The first holds the labels, one per line, and the
     * second holds the values in the same order, one per line, because trimIndent strips the
     * shared indentation. A missing delivery order or record shows the text "null". The timestamp
     * uses the default zone and locale and includes the offset. goods and its delivery order list
     * must be non-null when this is read.
     */
    private val pictureMeta: ParcelableStringArray
        get() {
            val now = Calendar.getInstance(TimeZone.getDefault()).getTime()
            val format = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss ZZZ",
                Locale.getDefault()
            )
            val pictureTime = format.format(now)
            val order: DeliveryOrder? = goods!!.getDeliveryOrders().first()
            val data = arrayOf(
                "WH ID\nDO Number\nTT Number\nGoods ID\nPic. Taken", """
        ${workspaceCallback!!.getTicket().getSiteOperator()}
        ${if (order != null) order.getDONumber() else "null"}
        ${workspaceCallback!!.getTicket().getNumber()}
        ${if (goods != null) goods!!.getGoodsInternalId().toString() else "null"}
        $pictureTime
        """.trimIndent()
            )
            val metaData = ParcelableStringArray(data)
            metaData.setVersion(12)
            return metaData
        }

    /**
     * The menu shows the field's current value, and its secondary action retakes the photo. With
     * no activity, a null menu is passed on.
     */
    private fun openPhotoMenu(listItem: PhotoListItemField) {
        val activity = getActivity()
        val menu = if (activity != null) ActionBuilder(activity)
            .setContent(listItem.getValue())
            .setSecondaryListener(View.OnClickListener { view -> launchCamera() }) else null
        UpdateDialogs.showVellaRioPhotoDialog(menu)
    }

    private fun showAllocationWarning(view: View) {
        // Shows the allocation hint in a popover with an arrow above the tapped warning. Tapping
        // outside the popover dismisses it.
        Popover.Builder(view)
            .setText(StringRes.goods_list_please_complete_allocation)
            .setTextSize(11f)
            .setWidth(DeviceUtils.dpToPx(getActivity(), 280))
            .setHeight(DeviceUtils.dpToPx(getActivity(), 10))
            .setTextColor(Color.WHITE)
            .setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    ColorRes.service_not_available
                )
            )
            .setShowArrow(true)
            .setCancelable(true)
            .setGravity(Gravity.TOP)
            .setPadding(DeviceUtils.dpToPx(getActivity(), 4))
            .show()
    }

    /**
     * Both flags ask RealmRecyclerViewAdapter to refresh automatically, including when existing
     * rows are modified. Condition ids are turned into names using the supplied list.
     */
    class GoodsAllocationAdapter(
        adapterData: OrderedRealmCollection<StorageAllocation>?,
        private val listener: AllocationInteractionListener?, goodsConditionList: List<GoodsCondition>
    ) :
        RealmRecyclerViewAdapter<StorageAllocation, GoodsAllocationAdapter.AllocationViewHolder>(
            adapterData,
            true, true
        ) {
        private val goodsConditionList: List<GoodsCondition>

        init {
            this.goodsConditionList = goodsConditionList
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllocationViewHolder {
            val view: View = LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes.layout_goods_allocation, parent, false)
            return AllocationViewHolder(view, listener)
        }

        override fun onBindViewHolder(holder: AllocationViewHolder, position: Int) {
            val obj = getItem(position)
            val context: Context = holder.itemView.getContext()
            if (obj != null) {
                holder.quantityView().setText(obj.getQuantity().toString())
                var conditionString = "-"
                // Looks up the condition by id in a linear scan. The first match's name is used,
                // and "-" is shown when none matches.
                for (condition in goodsConditionList) {
                    if (condition.id == obj.getCondition()) {
                        conditionString = condition.name
                        break
                    }
                }
                holder.conditionView().setText(conditionString)
                // Chips are laid out at most 10 per row, with scrolling off so they wrap inside
                // the item. A new chips adapter is set on every bind.
                if (obj.getGoodsStorageList().size > 0) {
                    holder.storageListView().visibility = View.VISIBLE
                    holder.storageMessageView().visibility = View.GONE
                    val chipsLayoutManager: ChipsLayoutManager = ChipsLayoutManager.newBuilder(context)
                        .setScrollingEnabled(false)
                        .setMaxViewsInRow(10)
                        .build()
                    holder.storageListView().setLayoutManager(chipsLayoutManager)
                    holder.storageListView().setAdapter(StorageChipsAdapter(obj.getGoodsStorageList()))
                } else {
                    holder.storageListView().visibility = View.GONE
                    holder.storageMessageView().visibility = View.VISIBLE
                }
            }
        }

        /**
         * Click handlers read getAdapterPosition at click time, so they use the row's current
         * position after inserts or removals. Without a listener, the buttons do nothing.
         */
        class AllocationViewHolder(itemView: View, listener: AllocationInteractionListener?) :
            RecyclerView.ViewHolder(itemView) {
            private val textQuantity: TextView = itemView.findViewById(IdRes.text_quantity)
            private val textCondition: TextView = itemView.findViewById(IdRes.text_condition)
            private val buttonRemove: View = itemView.findViewById(IdRes.container_image_remove)
            private val buttonEdit: View = itemView.findViewById(IdRes.container_image_edit)
            private val textStorageMessage: TextView =
                itemView.findViewById(IdRes.text_goods_allocation_storage_message)
            private val recyclerStorage: RecyclerView =
                itemView.findViewById(IdRes.recycler_goods_allocation_storage)

            init {
                recyclerStorage.addItemDecoration(AllocationSpacingDecoration())
                if (listener != null) {
                    buttonRemove.setOnClickListener(View.OnClickListener { view ->
                        listener.onRemove(
                            getAdapterPosition()
                        )
                    })
                    buttonEdit.setOnClickListener(View.OnClickListener { view ->
                        listener.onEdit(
                            getAdapterPosition()
                        )
                    })
                }
            }

            fun quantityView(): TextView {
                return textQuantity
            }

            fun conditionView(): TextView {
                return textCondition
            }

            fun storageMessageView(): TextView {
                return textStorageMessage
            }

            fun storageListView(): RecyclerView {
                return recyclerStorage
            }

            private class AllocationSpacingDecoration : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Each chip gets 4dp of space on its left and top.
                    outRect.left = DeviceUtils.dpToPx(view.getContext(), 4)
                    outRect.top = DeviceUtils.dpToPx(view.getContext(), 4)
                }
            }
        }
    }

    /**
     * Positions passed here index into the goods storageAllocations list bound to the adapter.
     */
    interface AllocationInteractionListener {
        fun onEdit(location: Int)
        fun onRemove(location: Int)
    }

    /**
     * Auto-updating chips adapter, one chip per storage location. Colours are fixed for every
     * chip.
     */
    private class StorageChipsAdapter(data: OrderedRealmCollection<GoodsStorage>?) :
        RealmRecyclerViewAdapter<GoodsStorage, StorageChipsAdapter.ChipsViewHolder>(data, true) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipsViewHolder {
            val view: View = LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes.layout_chips_wh, parent, false)
            return ChipsViewHolder(view)
        }

        override fun onBindViewHolder(holder: ChipsViewHolder, position: Int) {
            holder.titleContainerView().backgroundTintList = ColorStateList.valueOf(
                Color.parseColor("#5494ff")
            )
            holder.countContainerView().backgroundTintList = ColorStateList.valueOf(
                Color.parseColor("#3268e2")
            )
            val obj = getItem(position)
            if (obj != null) {
                holder.titleView().text = obj.getName()
                // Occupancy is shown with a percent sign, for example 75 becomes "75%".
                holder.countView().text = obj.getOccupancy().toString() + "%"
            }
        }

        class ChipsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val titleContainer: View = itemView.findViewById(IdRes.container_chips_title)
            private val countContainer: View = itemView.findViewById(IdRes.container_chips_count)
            private val titleText: TextView = itemView.findViewById(IdRes.text_chips_title)
            private val countText: TextView = itemView.findViewById(IdRes.text_chips_count)

            fun titleContainerView(): View {
                return titleContainer
            }

            fun countContainerView(): View {
                return countContainer
            }

            fun titleView(): TextView {
                return titleText
            }

            fun countView(): TextView {
                return countText
            }
        }
    }

    companion object {
        /**
         * Returns a plain instance. The goods id arrives later through onIdSelected or from the
         * restored bundle.
         */
        fun create(): GoodsCheckFragment {
            return GoodsCheckFragment()
        }
    }
}
