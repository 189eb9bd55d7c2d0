/*
 * Shows the create-meeting screen, with a back control and two fields that open a date picker and
 * a time picker. onCreateView inflates the binding, attaches the click listeners and then builds
 * both pickers. The listeners only use the pickers when a field is clicked, which happens after
 * setup.
 */
package id.mit.ineom.m.android.nice.ui.meeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.binding2.CreateMeetingBinding
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker

class CreateMeetingFragment : Fragment() {

    private lateinit var binding: CreateMeetingBinding
    private lateinit var timePicker: MaterialTimePicker
    private lateinit var datePicker: MaterialDatePicker<Long>

    private fun setupClickListeners() {
        // Goes back through the navigation controller, not through the activity.
        binding.backIconContainer.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.startDateFilterValue.setOnClickListener {
            onOpenDatePicker(it)
        }

        // The end field opens the time picker, not a second date picker.
        binding.endDateFilterValue.setOnClickListener {
            onOpenTimePicker(it)
        }
    }

    /**
     * Both pickers are rebuilt each time the view is created; the date picker starts on today in
     * UTC milliseconds.
     */
    private fun setupPickers() {
        datePicker =
            MaterialDatePicker.Builder.datePicker()
                .setTitleText("Select date")
                .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                .build()

        // The time picker opens at 12:00.
        timePicker = MaterialTimePicker.Builder()
            .setTimeFormat(0)
            .setTitleText("Select time")
            .setHour(12)
            .setMinute(0)
            .build()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CreateMeetingBinding.inflate(inflater, container, false)
        setupClickListeners()
        setupPickers()
        return binding.root
    }

    private fun onOpenDatePicker(view: View) {
        // Both pickers are shown on the activity's fragment manager.
        datePicker.show(requireActivity().supportFragmentManager, datePicker.tag)
    }

    private fun onOpenTimePicker(view: View) {
        timePicker.show(requireActivity().supportFragmentManager, timePicker.tag)
    }
}
