package id.mit.ineom.m.android

import android.content.Intent
import android.hardware.Camera
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import app.base2.BaseActivity
import app.camera9.CameraFragment
import app.form6.BaseFormField
import app.form6.VerticalCollectionView
import app.resources3.FormBuilder
import app.state.FormManager
import id.mit.ineom.android.fragment.operationalsupport.OperationalSupportRequestV2PickerFragment
import id.mit.ineom.m.android.model.OperationalSupportData
import id.mit.ineom.mobile.android.util.FileUtils
import id.mit.ineom.mobile.android.util.FragmentTransactions
import id.mit.ineom.mobile.android.util.StorageDirs

/**
 * New operational support request screen, opened with the request type under
 * "partrequesttype". The closing, software-update and approval screens extend it: it holds the
 * form they build (formView in fragmentContainer, the texts it is filled with in formStrings, the
 * values to submit in formValues), the camera (imagePicker in cameraContainer) and the picker a
 * field opens (bindField).
 */
open class OperationalSupportRequestV2 : BaseActivity(), FormBuilder.FormListener, CameraFragment.PictureCallbackListener {
    @JvmField var formLoaded = false
    @JvmField var formValues = HashMap<String, String>()
    @JvmField var formStrings = HashMap<String, String>()
    lateinit var formView: LinearLayout
    lateinit var fragmentContainer: FrameLayout
    lateinit var cameraContainer: View
    lateinit var toolbar: Toolbar
    lateinit var rootView: View
    lateinit var imagePicker: CameraFragment
    @JvmField var cameraVisible = false
    @JvmField var tempFieldName: String? = null
    @JvmField var requestDirectory: String? = null

    open fun getRequestType(): String? = intent.getStringExtra("partrequesttype")
    open val vendorId: String? get() = formValues["brand_id"]
    open val productName: String? get() = formValues["partclass2_id"]
    open val neValue: String? get() = formValues["partclass1_id"]
    open fun getSiteId(): String? = formValues["siteoperator_id"]
    open fun getSiteOperatorAssets(): String? = formValues["siteoperator_assets"]
    open fun getFormData(): HashMap<String, String> = formValues
    open fun getFieldValues(): HashMap<String, String> = formValues
    /** Alternation of the names a generated block suffixes, as (pattern)_(\d+) reads them. */
    open val blockFieldPattern: String get() = ""

    fun joinWithPipe(names: List<String>): String = TextUtils.join("|", names)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_operational_support_request_v2)
        rootView = findViewById(android.R.id.content)
        toolbar = findViewById(ViewIds.toolbar)
        setSupportActionBar(toolbar)
        fragmentContainer = findViewById(ViewIds.fragment_container)
        cameraContainer = findViewById(ViewIds.camera_container)
        // an empty form until loadForm builds one: fields added while it builds look up their siblings here
        formView = FormBuilder.createVerticalLayout(this)
        requestDirectory = StorageDirs.getPicturesDir(this)
        imagePicker = CameraFragment.newInstance(this)
    }

    override fun onResume() {
        super.onResume()
        if (!formLoaded) loadForm()
    }

    /** Builds the screen's form into fragmentContainer; each screen reads its own form file. */
    open fun loadForm() {
        formLoaded = true
    }

    open fun addBlock() {
        addGeneratedBlock(null, null)
    }

    /** Adds one block of the collection's child form, numbered after those it holds. */
    protected open fun addGeneratedBlock(rowNumber: Int?, collection: VerticalCollectionView?) {}

    open fun submitRequest() {}

    /** A collection passes when every required field of its form has a value. */
    open fun validateCollection(collection: VerticalCollectionView): Boolean =
        FormManager.getInstance().validate(this, collection.getFormat())

    /** Opens the picker of the given type for the field; its selection fills the field. */
    fun bindField(field: BaseFormField, pickerType: Int) {
        field.getView()?.setOnClickListener {
            FragmentTransactions.replaceFragment(supportFragmentManager,
                OperationalSupportRequestV2PickerFragment.newInstance(this, pickerType, field.getSubtitle()),
                ViewIds.fragment_container, true, false)
        }
    }

    /** Puts the picked item in the field, as its combo's "[label|id]" option. */
    open fun applySelection(selected: Any, fieldName: String?, pickerType: Int?) {
        val field = FormManager.getInstance().findField(formView, fieldName) ?: return
        val label: String
        val id: String
        when (selected) {
            is OperationalSupportData.Part -> { label = "[" + selected.getCode() + "] " + selected.getName(); id = selected.getId() }
            is OperationalSupportData.SiteRegion -> { label = selected.getLookup2() + " / " + selected.getName(); id = selected.getId() }
            else -> return
        }
        field.setValue("[$label|$id]")
        formStrings[fieldName!!] = label
        formValues[fieldName] = id
    }

    fun hidePicker() {
        supportFragmentManager.popBackStack()
    }

    fun showCamera() {
        FragmentTransactions.replaceFragment(supportFragmentManager, imagePicker, ViewIds.camera_container, false, false)
        cameraContainer.visibility = View.VISIBLE
    }

    private fun hideCamera() {
        cameraContainer.visibility = View.GONE
        cameraVisible = false
        FragmentTransactions.removeFragment(supportFragmentManager, ViewIds.camera_container)
    }

    override fun onPictureTaken(data: ByteArray?, camera: Camera?) {}

    override fun onPhotoSaved(outputFilePath: String?) {
        hideCamera()
        if (outputFilePath != null) onImagePicked(outputFilePath)
    }

    /** The picked or taken file goes to the field that asked for it (tempFieldName). */
    open fun onImagePicked(path: String) {
        val name = tempFieldName ?: return
        FormManager.getInstance().findField(formView, name)?.setValue(path)
        formValues[name] = path
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1: file picker, 2: gallery
        if (resultCode == RESULT_OK && data?.data != null && (requestCode == 1 || requestCode == 2)) {
            val path = FileUtils.getPathFromUri(this, data.data)
            if (path != null) onImagePicked(path)
        }
    }

    override fun onFieldChanged(key: String?, type: String?, value: String?, field: BaseFormField?) {}

    override fun onFieldAdded(field: BaseFormField) {}

    override fun onFieldFocused(field: BaseFormField) {
        val name = field.getSubtitle() ?: return
        formValues[name] = field.getValue()
    }

    override fun onEvent(type: Byte, data: Any) {}
}
