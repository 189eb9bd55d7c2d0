/*
 * Presents a bottom sheet form for adding or editing one task point and hands the result back to
 * the previous screen. The navArgs momPoint decides the mode: null means add, and a value means
 * edit with the fields prefilled. Save checks that the title is not blank and builds an EMomPoint.
 * It writes that point into the previous back stack entry's savedStateHandle, under "new_task" for
 * an add or "position" plus "edited_task" for an edit, then navigates up. setupDatePicker must run
 * before setupListeners, because the due date click uses the lateinit datePicker.
 */
package id.mit.ineom.m.android.nice.ui.e_mom

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import app.ui.binding2.FragmentEMomTaskBinding
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.model.emom.EMomPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import app.navargs.EMomDirections
import app.navargs.EMomTaskFragmentArgs
import app.res3.StyleResources
import app.discuss.FutureDateValidator

class EMomTaskFragment : BottomSheetDialogFragment() {

    /**
     * Despite its name, this holds the navigation arguments and not a ViewModel.
     */
    private val viewModel: EMomTaskFragmentArgs by navArgs()

    private lateinit var binding: FragmentEMomTaskBinding

    private lateinit var datePicker: MaterialDatePicker<Long>

    override fun getTheme(): Int = StyleResources.BottomSheetStyle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEMomTaskBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Expand the bottom sheet fully once the layout is ready
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The global layout callback fires on every layout pass, so it removes itself
                // first and the expand runs only once.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val dialog = dialog as BottomSheetDialog
                val bottomSheet =
                    dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                // design_bottom_sheet is the Material dialog's sheet container; the !! throws if
                // the dialog does not have it.
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                // With skipCollapsed, dragging the sheet down hides it and does not stop at a
                // collapsed height.
                behavior.setSkipCollapsed(true)
            }
        })

        setupFields()
        setupDatePicker()
        setupListeners()

        binding.inputDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The error is cleared only when text is present and an error is showing, so the
                // one set by Save goes away once the user types.
                if (s.toString().isNotEmpty()) {
                    binding.inputLayoutDesc.apply {
                        if (!error.isNullOrBlank()) {
                            error = null
                            isErrorEnabled = false
                        }
                    }
                }
            }
        })
    }

    private fun setupFields() {
        viewModel.momPoint.let { momPoint ->
            binding.actionBarTitle.text = if (momPoint != null) "Edit Task" else "Add Task"
            momPoint?.let {
                binding.inputDesc.setText(it.title)
                // Puts the cursor after the prefilled title; a null title puts it at 0.
                binding.inputDesc.setSelection(it.title?.length ?: 0)
                binding.inputPic.setText(it.pic)
                binding.inputDueDate.setText(it.date)
            }
        }
    }

    private fun setupDatePicker() {
        val constraints = CalendarConstraints.Builder()
            .setValidator(FutureDateValidator())
            .build()
        datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText("Select date")
            .setCalendarConstraints(constraints)
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .build()
        datePicker.addOnPositiveButtonClickListener { millis ->
            val formatter =
                SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            // Picker selections are UTC midnight millis, so formatting in UTC keeps the chosen
            // day. In a UTC-5 zone, midnight UTC would format as 19:00 of the previous day.
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            binding.inputDueDate.setText(formatter.format(Date(millis)))
        }
    }

    private fun setupListeners() {
        binding.backIconContainer.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.inputDueDate.setOnClickListener {
            datePicker.show(
                requireActivity().supportFragmentManager,
                datePicker.tag
            )
        }

        binding.reminderContainer.setOnClickListener {
            val action = EMomDirections.openReminderDialogAction()
            findNavController().navigate(action)
        }

        binding.btnSave.setOnClickListener {
            val title = binding.inputDesc.text.toString().trim()
            val date = binding.inputDueDate.text.toString().trim()
            val pic = binding.inputPic.text.toString().trim()

            // Only the title is required; an empty date or PIC is still saved as an empty string.
            if (title.isBlank()) {
                binding.inputLayoutDesc.error = getString(StringResourceIds.error_field_required)
                return@setOnClickListener
            }

            val existingPoint = viewModel.momPoint

            // The point always gets an empty id and the type "TASK". An edit keeps the old isDone
            // value, and a new task starts as not done.
            val updatedPoint = EMomPoint(
                id = "",
                title = title,
                type = "TASK",
                date = date,
                pic = pic,
                isDone = existingPoint?.isDone ?: false
            )

            // With no previous back stack entry, nothing is stored, but the sheet still closes.
            val savedState = findNavController().previousBackStackEntry?.savedStateHandle
            if (existingPoint == null) {
                savedState?.set("new_task", updatedPoint)
            } else {
                // Position tells the previous screen which existing item the edited point
                // replaces; a new task is stored without one.
                savedState?.set("position", viewModel.position)
                savedState?.set("edited_task", updatedPoint)
            }

            val nav = findNavController()
            nav.navigateUp()
        }
    }
}
