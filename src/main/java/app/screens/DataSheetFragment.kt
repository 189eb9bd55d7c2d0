/*
 * Shows a DataSourceInsight in a bottom sheet with a share button. newInstance stores the insight
 * as a parcelable argument, and onViewCreated reads it back to fill the title, subtitle and report
 * text.
 */
package app.screens

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.discuss.shareText
import app.model4.DataSourceInsight
import app.ui.binding2.TextReportDetailBinding
import app.ui.sheet.BottomSheetBaseFragment

class DataSheetFragment : BottomSheetBaseFragment<TextReportDetailBinding>() {

    private fun onCopyClicked(data: DataSourceInsight, view: View) {
        // A null mainInformation is shared as an empty string.
        context.shareText(data.mainInformation.orEmpty())
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?,
    ): TextReportDetailBinding = TextReportDetailBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data: DataSourceInsight? = arguments?.getParcelable(EXTRA_DATA)
        binding.apply {
            // Without the argument the views keep their layout defaults and the share button gets
            // no click listener.
            if (data != null) {
                shareSummaryButton.setOnClickListener { view -> onCopyClicked(data, view) }
                title.text = data.title
                subtitle.text = data.subtitle
                textReport.text = data.mainInformation

                Log.d("TEXT_REPORT", data.mainInformation.toString())

            }
        }
    }

    companion object {
        private const val EXTRA_DATA: String = "data"

        /**
         * Build the sheet through this method so the insight travels in the arguments bundle,
         * which the framework restores when it recreates the fragment.
         */
        fun newInstance(data: DataSourceInsight): DataSheetFragment {
            return DataSheetFragment().apply {
                arguments = Bundle().apply { putParcelable(EXTRA_DATA, data) }
            }
        }
    }
}
