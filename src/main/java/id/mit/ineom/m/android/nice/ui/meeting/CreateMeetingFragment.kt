package id.mit.ineom.m.android.nice.ui.meeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.a_2
import app.ui.binding2.CreateMeetingBinding
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker

class CreateMeetingFragment : Fragment() {

    private lateinit var binding: CreateMeetingBinding
    private lateinit var timePicker: MaterialTimePicker
    private lateinit var datePicker: MaterialDatePicker<Long>

    private fun setupClickListeners() {
        binding.backIconContainer.setOnClickListener {
            a_2.a(this).a0()
        }

        binding.startDateFilterValue.setOnClickListener {
            onOpenDatePicker(it)
        }

        binding.endDateFilterValue.setOnClickListener {
            onOpenTimePicker(it)
        }
    }

    /**
     * Both pickers are rebuilt each time the view is created and reused for every click until
     * then.
     */
    private fun setupPickers() {
        datePicker =
            MaterialDatePicker.Builder.c()
                .i("Select date")
                .g(MaterialDatePicker.q7())
                .a()

        timePicker = MaterialTimePicker.Builder()
            .m(0)
            .n("Select time")
            .k(12)
            .l(0)
            .j()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the root view to the fragment.
        binding = CreateMeetingBinding.inflate(inflater, container, false)
        setupClickListeners()
        setupPickers()
        return binding.root
    }

    /**
     * Reuses the single instance built in setupPickers, so it must have run before any click.
     */
    private fun onOpenDatePicker(view: View) {
        datePicker.Q6(Z5().T4(), datePicker.v4())
    }

    private fun onOpenTimePicker(view: View) {
        timePicker.Q6(Z5().T4(), timePicker.v4())
    }
}
