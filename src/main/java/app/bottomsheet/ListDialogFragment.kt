/*
 * Shows a list of string/boolean pairs in a dialog and closes it when its action button is
 * pressed. Items passed to setItems go into a lazily created FormValidationAdapter. onViewCreated
 * attaches that same adapter to the RecyclerView, so setItems can be called before the view
 * exists. The dialog can be cancelled by touching outside it, and its width is 85% of the screen.
 */
package app.bottomsheet

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.AlertdialogReviewFormValidationBinding

class ListDialogFragment : DialogFragment() {

    /**
     * Throws if read before onCreateView has set mBinding.
     */
    private val binding get() = mBinding!!
    private var mBinding: AlertdialogReviewFormValidationBinding? = null

    private val viewModel: FormValidationAdapter
            by lazy(::createViewModel)

    fun setItems(list: List<Pair<String, Boolean>>) {
        viewModel.setItems(list)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = AlertdialogReviewFormValidationBinding.inflate(inflater, container, false)
        dialog?.setCanceledOnTouchOutside(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.rvDialogContent) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = viewModel
        }

        // Set up the widgets.
        binding.dialogActionButton.apply {
            setOnClickListener { onCloseClicked(this@ListDialogFragment, it) }
        }
        setWidthPercent(85)
    }

    /**
     * The width comes from the full display, not the parent view. For example, 85 on a 1080 px
     * wide screen gives 0.85 × 1080 = 918 px, while the height wraps the content.
     */
    private fun setWidthPercent(percentage: Int) {
        val percent = percentage.toFloat() / 100
        val dm = resources.displayMetrics
        val rect = dm.run { Rect(0, 0, widthPixels, heightPixels) }
        val percentWidth = rect.width() * percent
        dialog?.window?.setLayout(percentWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {

        private fun createViewModel() = FormValidationAdapter()

        // Dismisses the dialog after a short delay.
        private fun onCloseClicked(fragment: ListDialogFragment, view: View) {
            // Waits 500 ms on the main thread before dismissing. The posted task keeps a reference
            // to the fragment until it runs.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    fragment.dismissDialog()
                },
                500)
        }

        /**
         * Does nothing when the fragment has no dialog.
         */
        private fun ListDialogFragment.dismissDialog() {
            dialog?.dismiss()
        }
    }
}
