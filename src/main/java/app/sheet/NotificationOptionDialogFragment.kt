package app.sheet

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.binding3.LayoutDialogNotificationContentBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet for a NotificationOption read from the "extra_notification_options" argument. The
 * content layout shows the option's illustration, title and message; the subclass binding (its
 * buttons) goes into containerContent below them.
 */
abstract class NotificationOptionDialogFragment<VB : ViewBinding, O : NotificationOption> :
    BottomSheetDialogFragment() {

    private var _binding: VB? = null
    private var _containerBinding: LayoutDialogNotificationContentBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    protected val binding: VB
        get() = _binding!!

    protected val containerBinding: LayoutDialogNotificationContentBinding
        get() = _containerBinding!!

    /**
     * Throws when the fragment was not created with the options argument.
     */
    protected val option: O by lazy {
        val args = requireArguments()
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable("extra_notification_options", NotificationOption::class.java)
        } else {
            args.getParcelable("extra_notification_options")
        } as O?
        value ?: error("Must include notification options")
    }

    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): VB

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(option.isDismissOnTouchOutside())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val content = LayoutDialogNotificationContentBinding.inflate(inflater, container, false)
        _containerBinding = content
        _binding = createBinding(inflater, content.containerContent, savedInstanceState)
        content.containerContent.addView(binding.root)
        return content.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        containerBinding.apply {
            bindText(textTitle, option.getTitle())
            bindText(textMessage, option.getMessage())
            val image = option.getIllustrationImage()
            if (image == null) {
                imageIllustration.visibility = View.GONE
            } else {
                imageIllustration.setImageResource(image)
                imageIllustration.visibility = View.VISIBLE
            }
        }
    }

    private fun bindText(view: android.widget.TextView, text: String?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        _containerBinding = null
    }
}
