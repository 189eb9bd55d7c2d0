/*
 * Shows one photo full screen in a dialog. newInstance stores the Uri under "extra_uri", and
 * onCreate reads it back and applies a full-screen translucent style. onStart then stretches the
 * window to fill its parent, and onViewCreated has Glide load the Uri as a bitmap into the image
 * view.
 */
package id.mit.ineom.android.cymelio

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import app.binding.AssetPhotoBinding
import cymelio.res.StyleIds
import id.mit.ineom.m.android.ui.common.utils.viewBindingFragment

class AssetPhotoDialogFragment :
    DialogFragment() {
    private var photoUri: Uri? = null
    private val binding: AssetPhotoBinding by viewBindingFragment { AssetPhotoBinding.inflate(it) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleIds.FullScreenTranslucentDialogStyle)
        // requireArguments throws if the fragment has no arguments, so the fragment has to be
        // created through newInstance.
        requireArguments().let { bundle ->
            photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("extra_uri", Uri::class.java)
            } else {
                bundle.getParcelable("extra_uri")
            }
        }
    }

    companion object {
        fun newInstance(file: Uri): AssetPhotoDialogFragment {
            return AssetPhotoDialogFragment().apply {
                arguments = Bundle().also {
                    it.putParcelable("extra_uri", file)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window is stretched in onStart, after super.onStart, when the dialog exists
        // and is being shown. On both axes the window is made to match its parent.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide
            .with(requireContext())
            .asBitmap()
            .load(photoUri)
            .into(binding.imageViewer)
    }
}
