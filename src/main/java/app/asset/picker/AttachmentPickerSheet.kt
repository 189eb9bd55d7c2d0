package app.asset.picker

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.model4.GeneralItemList as GeneralItem

/**
 * The attachment menu of the e-MoM create screen: one row per item; a row opens the picker or recorder its
 * code names, and the picked media goes to the listener as (uri, path, type, name).
 */
class AttachmentPickerSheet : BottomSheetDialogFragment() {
    companion object {
        fun newInstance(items: ArrayList<GeneralItem>): AttachmentPickerSheet {
            val fragment = AttachmentPickerSheet()
            fragment.arguments = Bundle().apply { putParcelableArrayList("MENU_LIST", items) }
            return fragment
        }
    }

    private var mediaListener: ((Uri?, String?, String, String?) -> Unit)? = null
    private var pickedType = ""

    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data ?: return@registerForActivityResult
        mediaListener?.invoke(uri, uri.toString(), pickedType, uri.lastPathSegment)
        dismiss()
    }

    fun setMediaListener(listener: (Uri?, String?, String, String?) -> Unit) {
        mediaListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        requireArguments().getParcelableArrayList<GeneralItem>("MENU_LIST")!!.forEach { item ->
            root.addView(TextView(requireContext()).apply {
                text = item.title
                setPadding(48, 32, 48, 32)
                setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon ?: 0, 0, 0, 0)
                setOnClickListener { open(item.code) }
            })
        }
        return root
    }

    private fun open(code: String?) {
        val (type, intent) = when (code) {
            "open.gallery" -> "IMAGE" to Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            "open.camera" -> "IMAGE" to Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            "open.record.video" -> "VIDEO" to Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            "open.audio" -> "AUDIO" to Intent(Intent.ACTION_GET_CONTENT).setType("audio/*")
            "open.record.audio" -> "AUDIO" to Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION)
            else -> "DOCUMENT" to Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
        }
        pickedType = type
        launcher.launch(intent)
    }
}
