package selector

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.result.ListItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import id.mit.ineom.mobile.android.ui.common.flowui.FragmentResultFlow

/**
 * Base of the bottom sheets that pick from a list of L (binding VB, adapter A) and hand back an R
 * through the FragmentResultFlow keys. Its SelectorConfig travels in the arguments.
 */
abstract class BaseItemSelectorBottomSheet<VB : ViewBinding, L : ListItem, A : RecyclerView.Adapter<*>, R> :
    BottomSheetDialogFragment() {

    /** Title and subtitle of the sheet; searchable shows a search field above the list. */
    data class SelectorConfig(
        val title: String,
        val subtitle: String? = null,
        val searchable: Boolean = false
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(subtitle)
            dest.writeInt(if (searchable) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SelectorConfig> {
                override fun createFromParcel(parcel: Parcel): SelectorConfig =
                    SelectorConfig(parcel.readString().orEmpty(), parcel.readString(), parcel.readInt() != 0)

                override fun newArray(size: Int): Array<SelectorConfig?> = arrayOfNulls(size)
            }
        }
    }

    /** Hands the picked result to the launcher and closes the sheet. */
    protected fun submitResult(result: Parcelable) {
        parentFragmentManager.setFragmentResult(
            FragmentResultFlow.REQUEST_KEY_SUBMIT,
            bundleOf(FragmentResultFlow.RESULT_KEY_SELECTOR to result)
        )
        dismiss()
    }

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        parentFragmentManager.setFragmentResult(FragmentResultFlow.REQUEST_KEY_CANCEL, Bundle())
    }

    companion object {
        const val EXTRA_CONFIG = "extra_config"
    }
}
