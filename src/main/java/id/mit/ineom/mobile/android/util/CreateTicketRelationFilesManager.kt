/*
 * Combines two helpers behind one object for a ticket-relation form: a warehouse files helper that
 * owns the FPBG section and its validity flow, and an additional file helper that manages
 * attachments per document category. A parcelable config carries both parts, so it can be saved
 * and restored as one value. attachToContainers gives each helper its own container and its part
 * of the config. After that, visibility, validity, current value, config updates and unchecking go
 * to the files helper alone, canProceed and reset consult both helpers, and
 * getAdditionalAttachments reads only the additional file helper.
 */
package id.mit.ineom.mobile.android.util

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.ViewGroup
import androidx.activity.result.ActivityResultRegistry
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.StateFlow
import app.repository2.WarehouseTaskDocument

class CreateTicketRelationFilesManager(
    private val filesHelper: CreateTicketRelationWarehouseFilesHelper,
    private val additionalFileHelper: CreateTicketRelationAdditionalFileHelper,
) {

    /**
     * Builds both helpers from the same context, lifecycle owner and result registry; only the
     * additional file helper receives the allowed picker extensions.
     */
    constructor(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        filePickerExtension: Array<String>,
        registry: ActivityResultRegistry,
    ) : this(
        filesHelper = CreateTicketRelationWarehouseFilesHelper(
            context = context,
            lifecycleOwner = lifecycleOwner,
            registry = registry,
        ),
        additionalFileHelper = CreateTicketRelationAdditionalFileHelper(
            context = context,
            lifecycleOwner = lifecycleOwner,
            filePickerExtension = filePickerExtension,
            registry = registry,
        )
    )

    data class WarehouseAssetRelocationFormConfig(
        val fpbgConfig: CreateTicketRelationWarehouseFilesHelper.FpbgConfig,
        val additionalFileDocumentCategories: List<WarehouseTaskDocument>,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        // Writes fpbgConfig first, then the document count, then each document; createFromParcel
        // reads in exactly this order, so changing one side alone misaligns every later field.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            fpbgConfig.writeToParcel(dest, flags)
            // The count prefix tells the reader how many documents follow; an empty list writes 0
            // and reads back as an empty list.
            dest.writeInt(additionalFileDocumentCategories.size)
            additionalFileDocumentCategories.forEach { it.writeToParcel(dest, flags) }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<WarehouseAssetRelocationFormConfig> {
                override fun createFromParcel(parcel: Parcel): WarehouseAssetRelocationFormConfig {
                    val fpbgConfig =
                        CreateTicketRelationWarehouseFilesHelper.FpbgConfig.CREATOR.createFromParcel(
                            parcel
                        )
                    val size = parcel.readInt()
                    val documents = ArrayList<WarehouseTaskDocument>(size)
                    repeat(size) {
                        documents += WarehouseTaskDocument.CREATOR.createFromParcel(parcel)
                    }
                    return WarehouseAssetRelocationFormConfig(fpbgConfig, documents)
                }

                override fun newArray(size: Int): Array<WarehouseAssetRelocationFormConfig?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    fun attachToContainers(
        config: WarehouseAssetRelocationFormConfig,
        fpbgContainer: ViewGroup,
        additionalFileContainer: ViewGroup,
        fragmentManager: FragmentManager,
    ) {
        filesHelper.attachTo(
            container = fpbgContainer,
            fragmentManager = fragmentManager,
            fpbgConfig = config.fpbgConfig,
        )
        additionalFileHelper.attachTo(
            container = additionalFileContainer,
            documentCategoryList = config.additionalFileDocumentCategories,
        )
    }

    fun hideGroup() {
        filesHelper.setGroupVisible(false)
    }

    fun showGroup() {
        filesHelper.setGroupVisible(true)
    }

    fun getValidity(): StateFlow<Boolean> {
        return filesHelper.validity
    }

    /**
     * Proceeding needs both sections complete; because && short-circuits, allAttachmentsComplete
     * is not called when the files helper already refuses.
     */
    fun canProceed(): Boolean {
        return filesHelper.canProceed() && additionalFileHelper.allAttachmentsComplete()
    }

    fun getCurrentValue(): FpbgSource? {
        return filesHelper.getCurrentValue()
    }

    /**
     * Only the FPBG part is reapplied; the document categories stay as they were given to
     * attachToContainers.
     */
    fun applyConfig(config: WarehouseAssetRelocationFormConfig) {
        filesHelper.applyConfig(config.fpbgConfig)
    }

    fun getAdditionalAttachments(): List<CreateTicketRelationAdditionalFileHelper.TicketRelationAttachment>? {
        return additionalFileHelper.buildAttachmentList()
    }

    fun reset() {
        filesHelper.reset()
        additionalFileHelper.resetAll()
    }

    fun clearIfFpgUncheck() {
        filesHelper.clearIfFpbgUnchecked()
    }
}
