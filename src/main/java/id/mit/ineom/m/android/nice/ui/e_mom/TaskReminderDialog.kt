/*
 * Shows a reminder dialog where the user either picks one date or sets a repeat interval.
 * onCreateView inflates the binding first, then wires clicks, builds the date picker, attaches the
 * tab listener and fills the number pickers, since each of these uses the binding. The tab
 * listener switches between the single-date container and the repeat container. A date confirmed
 * in the picker replaces the reminderDate text, which starts as today's local date. onStart widens
 * the window and clears its background.
 */
package id.mit.ineom.m.android.nice.ui.e_mom

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import app.discuss.FutureDateValidator
import app.discuss.setGone
import app.discuss.setVisible
import app.ui.binding2.TaskReminderBinding
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.tabs.TabLayout
import id.mit.ineom.mobile.android.util.DeviceUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TaskReminderDialog : AppCompatDialogFragment() {
    private lateinit var binding: TaskReminderBinding
    /**
     * Starts at 0 to match the first tab, and becomes null if the listener gets a null tab.
     */
    private var selectedTab: Int? = 0
    private lateinit var datePicker: MaterialDatePicker<Long>

    private fun bindClickListeners() {
        binding.reminderDateContainer.setOnClickListener {
            showDatePicker(it)
        }
        binding.buttonText.setOnClickListener {
            onCancelClicked(it)
        }
    }

    private fun setupDatePicker() {
        // FutureDateValidator decides which days the picker lets the user select.
        val constraintBuilder = CalendarConstraints.Builder()
            .setValidator(FutureDateValidator())
            .build()
        // Built once per view creation and reused on every click; confirming a selection calls
        // onDateSelected with the chosen epoch milliseconds.
        this.datePicker = MaterialDatePicker.Builder
            .datePicker()
            .setTitleText("Select date")
            .setCalendarConstraints(constraintBuilder)
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .build()
            .also {
                it.addOnPositiveButtonClickListener(::onDateSelected)
            }
    }

    private fun setupTabListener() {
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                selectedTab = tab?.position
                // The first tab picks a single date, any other tab shows the repeat options
                if (selectedTab == 0) {
                    binding.reminderDateContainer.setVisible()
                    binding.reminderDateRepeatContainer.setGone()
                } else {
                    binding.reminderDateContainer.setGone()
                    binding.reminderDateRepeatContainer.setVisible()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })
    }

    private fun setupNumberPickers() {
        val stringList = mutableListOf<String>()
        // 1 until 100 yields the 99 strings "1" to "99", so maxValue becomes 99 and picker value v
        // shows stringList[v - 1], e.g. value 1 shows "1".
        for (i in 1 until 100) {
            stringList.add(i.toString())
        }
        binding.numberPicker.apply {
            minValue = 1
            maxValue = stringList.count()
            displayedValues = stringList.toTypedArray()
        }

        // Values 1, 2 and 3 show Day(s), Week(s) and Month(s) in that order.
        val periodStringList = arrayOf("Day(s)", "Week(s)", "Month(s)")
        binding.frequencyPicker.apply {
            minValue = 1
            maxValue = 3
            displayedValues = periodStringList
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TaskReminderBinding.inflate(inflater)
        bindClickListeners()
        setupDatePicker()
        setupTabListener()
        setupNumberPickers()

        // This uses the device time zone, while onDateSelected formats in UTC; both give the
        // intended calendar day for their input.
        val instance = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val currentDate = instance.time
        binding.reminderDate.text = dateFormat.format(currentDate)
        return binding.root
    }

    private fun showDatePicker(view: View) {
        // The picker is shown through the activity's fragment manager, not this dialog's child
        // manager.
        datePicker.show(requireActivity().supportFragmentManager, datePicker.tag)
    }

    private fun onCancelClicked(view: View) {
        dialog?.dismiss()
    }

    /**
     * date is the picker's selection in epoch milliseconds, a UTC midnight, so it is shown in UTC.
     */
    private fun onDateSelected(date: Long) {
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        binding.reminderDate.text = dateFormat.format(Date(date))
    }

    override fun onStart() {
        super.onStart()
        // The width is 92% of the screen, truncated, e.g. 1080 px gives 993 px; the height wraps
        // the content.
        dialog?.window?.setLayout((DeviceUtils.screenWidth() * 0.92).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
