/*
 * Shows one image given by a Uri. newInstance stores the Uri in the arguments under "image", and
 * onCreate reads it back. onViewCreated then decodes it to a bitmap with getBitmapFromUri and puts
 * it in the image view; with no Uri the view stays empty.
 */
package id.mit.ineom.discuss.android.nice

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.discuss.getBitmapFromUri
import app.ui.binding2.GroupImageBinding

class ImageFragment : Fragment() {
    private lateinit var binding: GroupImageBinding
    private var imageUri: Uri? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            imageUri = it.getParcelable("image")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = GroupImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        imageUri?.let {
            val bitmap = it.getBitmapFromUri(context)
            binding.imageView.setImageBitmap(bitmap)
        }
    }

    companion object {
        fun newInstance(image: Uri?): ImageFragment {
            val fragment = ImageFragment()
            val bundle = Bundle().apply {
                // A null Uri is stored as null, so onCreate reads back null and no image is
                // loaded.
                putParcelable("image", image)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
