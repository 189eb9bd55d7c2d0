/*
 * Shows a non-draggable bottom sheet alert whose title, message, icon and buttons depend on an
 * AlertOption and an AlertType that newInstance passes through arguments. onCreate reads those
 * arguments and a stable dialog id, and onViewCreated lays the view out for the type and wires the
 * buttons, each of which runs its callback and then dismisses. On dismiss the sheet posts an
 * "on_dismiss" fragment result carrying its id before calling the local dismiss listener, so an
 * owner can react by callback or through listenForDismiss.
 */
package app.res3

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import app.dialog.AlertOption
import app.dialog.AlertType
import app.ui.binding.DialogAlertMessageBinding
import app.ui.sheet.BottomSheetBaseFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.UUID

open class AlertBottomSheetDialog : BottomSheetBaseFragment<DialogAlertMessageBinding>() {

    private var option: AlertOption? = null
    private var alertType: AlertType? = null
    private var isLandscape = false
    private var secondaryClickListener: (() -> Unit)? = null
    private var primaryClickListener: (() -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null
    /**
     * Tags this instance in the "on_dismiss" result; it is set in onCreate, so getDialogId fails
     * if called before that.
     */
    private lateinit var internalDialogId: String

    companion object {
        fun newInstance(
            option: AlertOption,
            type: AlertType,
            isLandScapeMode: Boolean,
        ) = AlertBottomSheetDialog().apply {
            // All three keys are always written here, and onCreate relies on that when it reads
            // and casts them.
            arguments = Bundle().apply {
                putParcelable("option", option)
                putSerializable("type", type)
                putBoolean("onLandMode", isLandScapeMode)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restored from saved state on recreation so the id stays the same across configuration
        // changes; a fresh instance gets a new random UUID.
        internalDialogId = savedInstanceState?.getString("dialog_id", null) ?: UUID.randomUUID().toString()

        arguments?.let {
            // Android 13 and later use the typed getParcelable overload; older versions use the
            // untyped one.
            option = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("option", AlertOption::class.java)
            } else {
                it.getParcelable("option")
            }
            alertType = it.getSerializable("type") as AlertType
            isLandscape = it.getBoolean("onLandMode")
        }
        // Another component can replace the message by setting a result under "dialog_request_key"
        // with a "dialog_message_key" string; if that string is missing, the text becomes null.
        setFragmentResultListener("dialog_request_key") { _, bundle ->
            val message = bundle.getString("dialog_message_key")
            binding.textMessage.text = message
        }
    }

    /**
     * Ignores the expanded height and always returns -1.
     */
    override fun computePeekHeight(expanded: Int): Int {
        return -1
    }

    override fun setupBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        super.setupBottomSheet(bottomSheetDialog)
        // 3 is the expanded state of the sheet behavior
        if (isLandscape) bottomSheetDialog.behavior.state = 3
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setDraggable(false)
        binding.textTitle.text = option?.title
        binding.textMessage.text = option?.message
        // A null alertType falls to the else branch, which shows the illustration and progress
        // bar, hides the confirm group and makes the close button INVISIBLE so it still takes up
        // space.
        when (alertType) {
            AlertType.INFORMATION -> {
                updateButtonVisibility(binding)
                binding.imageIllustration.apply {
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            DrawableIds.flowui_ic_info_circle,
                        ),
                    )

                    if ("nice".equals("nice", false))
                        // Tints the info icon with alertIconColor.
                        ColorStateList.valueOf(ContextCompat.getColor(context,
                            ColorResources.alertIconColor)
                        ).let {
                            ImageViewCompat.setImageTintList(this, it)
                        }

                    layoutParams.height = resources.getDimensionPixelSize(DimenResources.flowui_ic_bottomsheet)
                }
            }

            AlertType.CONFIRMATION -> {
                binding.groupConfirmButton.visibility = View.VISIBLE
                binding.buttonClose.visibility = View.GONE
                // An outside tap cannot close a confirmation sheet.
                dialog?.setCanceledOnTouchOutside(false)
            }

            AlertType.SUCCESS,
            AlertType.ERROR -> {
                updateButtonVisibility(binding)
                binding.imageIllustration.apply {
                    val drawableRes =
                        if (alertType == AlertType.SUCCESS) DrawableIds.flowui_ic_illustration_successful else DrawableIds.flowui_ic_illustration_error_2
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            context, drawableRes,
                        ),
                    )

                    layoutParams.height = resources.getDimensionPixelSize(DimenResources.size_140dp)
                }
            }

            else -> {
                binding.apply {
                    imageIllustration.visibility = View.VISIBLE
                    progressBar.visibility = View.VISIBLE
                    groupConfirmButton.visibility = View.GONE
                    buttonClose.visibility = View.INVISIBLE
                }
            }
        }

        // Custom button texts apply only when they are non-blank; otherwise the layout's texts
        // stay.
        if (option?.cancelButtonText?.isNotBlank() == true) binding.buttonCancel.text = option?.cancelButtonText

        if (option?.confirmButtonText?.isNotBlank() == true) binding.buttonConfirm.text = option?.confirmButtonText

        // Cancel fires the primary callback, while confirm and close both fire the secondary one;
        // each path then dismisses.
        binding.buttonCancel.setOnClickListener { firePrimaryClick() }
        binding.buttonConfirm.setOnClickListener { fireSecondaryClick() }
        binding.buttonClose.setOnClickListener { fireSecondaryClick() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Posted before super.onDismiss and the local listener, and it carries the id so that
        // listeners on the shared "on_dismiss" key can tell dialogs apart.
        setFragmentResult("on_dismiss", bundleOf("dialog_id" to internalDialogId))
        super.onDismiss(dialog)

        dismissListener?.invoke()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the id is saved; option, type and orientation come back from arguments, and the
        // listener fields start as null in a new instance.
        outState.putString("dialog_id", internalDialogId)
        super.onSaveInstanceState(outState)
    }

    private fun updateButtonVisibility(buttonBinding: DialogAlertMessageBinding) {
        // With no action button, the single close button is shown and takes confirmButtonText
        // whenever that is non-null, even if blank, unlike the non-blank check in onViewCreated.
        if (option?.hasActionButton == true) {
            buttonBinding.groupConfirmButton.visibility = View.VISIBLE
            buttonBinding.buttonClose.visibility = View.GONE
        } else {
            buttonBinding.apply {
                groupConfirmButton.visibility = View.GONE
                buttonClose.visibility = View.VISIBLE
                option?.confirmButtonText?.let {
                    buttonClose.text = it
                }
            }
        }
    }
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): DialogAlertMessageBinding =
        DialogAlertMessageBinding.inflate(inflater, container, false)

    fun getDialogId(): String {
        // Throws IllegalStateException if onCreate has not run yet.
        check(::internalDialogId.isInitialized) { "BottomSheetDialogFragment has not been initialized, cannot retrieve dialogId" }
        return internalDialogId
    }

    fun setOnDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    fun setPrimaryClickListener(listener: () -> Unit) {
        primaryClickListener = listener
    }

    fun setSecondaryClickListener(listener: () -> Unit) {
        secondaryClickListener = listener
    }

    /**
     * Open so subclasses can change click handling; an override that skips dismiss leaves the
     * sheet open.
     */
    protected open fun firePrimaryClick() {
        primaryClickListener?.invoke()
        dismiss()
    }

    protected open fun fireSecondaryClick() {
        secondaryClickListener?.invoke()
        dismiss()
    }
}
