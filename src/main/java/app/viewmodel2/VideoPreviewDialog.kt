package app.viewmodel2

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.MediaController
import android.widget.VideoView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide

/**
 * Full-screen preview of a local attachment that the chat and attachment lists open: a video
 * ("VIDEO") plays with the media controls, anything else is shown as an image; a tap on the image
 * closes it.
 */
class VideoPreviewDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val uri = requireArguments().getParcelable<Uri>(ARG_URI)
        val context = requireContext()
        if (requireArguments().getString(ARG_TYPE) == "VIDEO") {
            val frame = FrameLayout(context)
            val video = VideoView(context)
            frame.addView(video, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            video.setMediaController(MediaController(context).also { it.setAnchorView(video) })
            video.setVideoURI(uri)
            video.setOnPreparedListener { it.start() }
            return frame
        }
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        Glide.with(this).load(uri).into(image)
        image.setOnClickListener { dismiss() }
        return image
    }

    companion object {
        private const val ARG_URI = "uri"
        private const val ARG_TYPE = "type"

        fun newInstance(uri: Uri, type: String): VideoPreviewDialog =
            VideoPreviewDialog().apply { arguments = bundleOf(ARG_URI to uri, ARG_TYPE to type) }
    }
}
