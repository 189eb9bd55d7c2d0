/*
 * Dialog that shows release notes given as an HTML string and lets the user confirm, dismiss, or
 * toggle a reminder preference. newInstance stores the notes in the arguments, onCreate reads
 * them, and onViewCreated renders them and attaches the click handlers. A tap on the confirm
 * button calls the optional ClickListener before dismissing. The notes section folds and unfolds
 * on tap, with a rotating arrow.
 */
package id.mit.ineom.discuss.android.nice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDialogFragment
import api.json.PrefsHelper
import app.discuss.rotateView
import app.discuss.setGone as gone
import app.discuss.setVisible as visible
import app.discuss.toSpannedHtml
import app.ui.binding2.UpdateAppDialogBinding
import id.mit.ineom.mobile.android.util.DeviceUtils

class WhatsNewDialog : AppCompatDialogFragment() {

    /**
     * Held only in a field, not in the arguments, so it stays null unless setListener was called
     * on this same instance.
     */
    private var listener:ClickListener?=null
    private lateinit var viewBinding: UpdateAppDialogBinding
    /**
     * Stays empty if there are no arguments, and becomes null if the arguments lack the key.
     */
    private var whatsNew:String?=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            whatsNew=this.getString("whats_new")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding=UpdateAppDialogBinding.inflate(requireActivity().layoutInflater,container,false)
        return viewBinding.root
    }

    private fun onConfirmClick(view:View){
        listener?.onAction()
        dismiss()
    }

    private fun onDismissClick(view:View){
        dismiss()
    }

    /**
     * Stores the inverse of the checkbox, so a ticked box saves false under "update.reminder".
     */
    private fun onReminderToggled(v:CompoundButton, checked:Boolean){
        PrefsHelper.putBoolean2(context, "update.reminder",!checked)
    }


    fun setListener(listener:ClickListener){
        this.listener=listener
    }

    override fun onStart() {
        super.onStart()
        // Width is 97% of the screen, e.g. 1080 px gives 1047 px after truncation; the height
        // wraps the content.
        dialog?.window?.setLayout((DeviceUtils.getScreenWidth()*0.97).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.positiveButton.setOnClickListener(::onConfirmClick)
        // A tap on the card closes the dialog without calling the listener.
        viewBinding.card.setOnClickListener(::onDismissClick)
        viewBinding.whatsNewText.text=whatsNew?.toSpannedHtml()
        viewBinding.reminderCheckBox.setOnCheckedChangeListener(::onReminderToggled)

        // tap count: even taps expand the notes, odd taps collapse them
        var i=0
        viewBinding.whatsNewContainer.setOnClickListener {
            when(i%2){
                0-> viewBinding.whatsNewText.visible()
                else->viewBinding.whatsNewText.gone()
            }
            // The arrow turns to 180 when the notes are shown and back to 0 when they are hidden,
            // so it follows the same parity as the visibility.
            viewBinding.arrowIcon.rotateView(if (i%2==0) 180 else 0, true)
            i++
        }
    }

    companion object Factory{
        fun newInstance(whatsNew:String):WhatsNewDialog=WhatsNewDialog().apply {
            arguments= Bundle().apply {
                putString("whats_new", whatsNew)
            }
        }
    }

    interface ClickListener{
        fun onAction()
    }



}
