/*
 * Shows a full-screen dialog for choosing the people to share one document with, taken from the
 * "file_data" argument. Typing at least three characters schedules a user search 500 ms later, and
 * further typing cancels it. The view model's LiveData feeds the results into a dropdown adapter.
 * Picking a suggestion adds the user to selectedUsers and inserts a removable chip before the
 * input; closing the chip removes that user again. The send button writes the selected users to
 * the debug log.
 */
package id.mit.ineom.mobile.android.nice.ui.document

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.viewModels

import com.google.android.material.chip.Chip

import api.json.ApiClient

import common.CommonLayoutIds

import app.ui.binding2.DialogShareDocumentBinding

import com.google.gson.annotations.SerializedName

import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.StyleIds

import app.model4.DocumentData
import app.model4.Resource

import app.discuss.dpToPx
import app.discuss.setGone
import app.discuss.setVisible
import extensions.showKeyboardForFragment

class ShareDocumentDialog : AppCompatDialogFragment() {

    private lateinit var binding: DialogShareDocumentBinding
    private var fileData: DocumentData? = null
    private val viewModel: DocumentViewModel by viewModels()
    private lateinit var autocompleteAdapter: ArrayAdapter<UserData>
    /**
     * Holds users in the order they were picked. Nothing stops the same user being added twice;
     * closing a chip removes the first entry with that chip's id.
     */
    private var selectedUsers = arrayListOf<UserData>()

    companion object {
        fun newInstance(file: DocumentData): ShareDocumentDialog {
            return ShareDocumentDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("file_data", file)
                }
            }
        }
    }

    // Data class untuk user
    data class UserData(
        @SerializedName("user_id")
        var userId: Int? = null,
        @SerializedName("user_username")
        var username: String? = null,
        @SerializedName("user_name")
        var fullName: String? = null
    ) {
        /**
         * ArrayAdapter renders each row with toString, and AutoCompleteTextView uses it for the
         * picked item's text. A null fullName shows as an empty string.
         */
        override fun toString(): String {
            return fullName ?: ""
        }
    }

    // Inserts a removable chip just before the last child (the input field)
    private fun ViewGroup.addChip(id: Int?, text: String?, onRemoved: (Int) -> Unit) {
        // The chip is inflated without a parent, so its margins come from the params built below.
        val chip = LayoutInflater.from(context).inflate(CommonLayoutIds.item_input_chip, null) as Chip
        chip.text = text
        // The close handler later casts this tag back to Int, so removal only works for chips
        // created with a non-null id.
        chip.tag = id
        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.rightMargin = 4.dpToPx(context)
        params.topMargin = 4.dpToPx(context)
        params.bottomMargin = 4.dpToPx(context)
        // Index childCount - 1 places each new chip just before the current last child. The input
        // field therefore stays at the end, and chips appear in the order they were picked.
        addView(chip, childCount - 1, params)
        chip.setOnCloseIconClickListener {
            // The view is removed before the callback runs, so the chip is already gone when the
            // list is updated.
            removeView(chip)
            onRemoved(chip.tag as Int)
        }
    }

    private fun setupViews() {
        binding.textFileName.text = fileData?.documentName
        setupAutocomplete()
        scheduleFocus()
        setupButtons()
    }

    private fun setupAutocomplete() {
        val dropdown = binding.dropdownAutocomplete
        dropdown.setItemSelectListener { input ->
            selectedUsers.add(input)
            binding.chipGroupContainer.addChip(input.userId, input.fullName) { userId ->
                // Find and remove the user
                val userToRemove = selectedUsers.find { it.userId == userId }
                val index = selectedUsers.indexOf(userToRemove)
                selectedUsers.removeAt(index)
                // Show the hint again once nothing is selected
                if (selectedUsers.isEmpty()) {
                    binding.inputAutocomplete.hint = "Add People"
                }
            }
            // An item was just added, so selectedUsers is never empty here and the hint is always
            // cleared.
            binding.inputAutocomplete.hint = if (selectedUsers.isEmpty()) "Add People" else ""
            // Emptying and reattaching the adapter drops the old suggestions. Clearing the input
            // then triggers the watchers with blank text, which dismisses the dropdown without
            // starting a search.
            autocompleteAdapter.clear()
            binding.dropdownAutocomplete.setAdapter(autocompleteAdapter)
            binding.dropdownAutocomplete.setText("")
            binding.inputAutocomplete.setText("")
        }
    }

    private fun AutoCompleteTextView.setItemSelectListener(
        callback: (item:UserData)->Unit
    ) {
        this.setOnItemClickListener { parent, _, position, _ ->
            val item = parent.getItemAtPosition(position) as UserData
            callback(item)
        }
    }

    private fun setupButtons() {
        binding.backIconContainer.setOnClickListener {
            dialog?.dismiss()
        }

        binding.sendButton.setOnClickListener {
            // You can get selected users from selectedUsers list
            val logText = selectedUsers.joinToString("\n") { user ->
                "id: ${user.userId}, name: ${user.fullName}"
            }

            Log.d("SHARE_DOCUMENT", logText)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // fileData stays null if no arguments were supplied; the file-name label then shows
            // nothing.
            fileData = it.getParcelable("file_data")
        }
        setStyle(STYLE_NORMAL, StyleIds.FullScreenDialogStyleII)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding = DialogShareDocumentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, after the dialog window exists, and stretches the window to fill
        // the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeUsers()

        // The handler and pendingSearch are captured by both watchers below. The first watcher
        // cancels the queued search on every keystroke, and the second queues a new one.
        val handler = Handler(Looper.getMainLooper())
        var pendingSearch: Runnable? = null
        binding.inputAutocomplete.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // hapus delay kalau user ngetik lagi
                pendingSearch?.let { handler.removeCallbacks(it) }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.inputAutocomplete.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // For example, "ab" schedules nothing. "abc" queues searchUsers("abc") to run
                // after 500 ms unless another edit cancels it first.
                if(text.length > 2){
                    pendingSearch = Runnable { searchUsers(text) }
                    // The text is being filled in from a picked suggestion here, so no search is
                    // posted for it.
                    if (!binding.inputAutocomplete.isPerformingCompletion) {
                        pendingSearch?.let { handler.postDelayed(it, 500) }
                    }
                }

                // kalau text cuma spasi atau kosong → dismiss dropdown
                if (text.isBlank()) {
                    binding.dropdownAutocomplete.dismissDropDown()
                }
            }
        })
    }

    private fun searchUsers(text: String) {
        val commonParams = ApiClient.buildCommonParams(context)
        // buildCommonParams must return non-null here, or the !! throws.
        viewModel.searchSharedDocuments(commonParams!!,text)
    }

    private fun observeUsers(){
        // Observing with viewLifecycleOwner detaches the observer when the dialog's view is
        // destroyed.
        viewModel.getSharedDocuments().observe(viewLifecycleOwner) { resources ->
            when(resources.status){
                Resource.Status.LOADING -> binding.progressBar.setVisible()
                Resource.Status.SUCCESS -> {
                    binding.progressBar.setGone()
                    // A SUCCESS result with null data leaves the current suggestions unchanged.
                    resources.data?.let { showSuggestions(it) }}
                Resource.Status.ERROR -> binding.progressBar.setGone()
                Resource.Status.IDLE -> {}
            }
        }
    }

    private fun showSuggestions(listItem: ArrayList<UserData>) {
        val dropdown = binding.dropdownAutocomplete

        // Each successful result replaces the adapter field. This is the adapter that the
        // selection handler later clears, and it must be assigned before any suggestion can be
        // picked.
        autocompleteAdapter = ArrayAdapter(
            dropdown.context,
            LayoutIds.spinner_layout_cluster_dropdown_item,
            listItem
        )
        dropdown.setAdapter(autocompleteAdapter)
        // Empty results install an empty adapter but leave the dropdown closed.
        if(listItem.isNotEmpty()){
            dropdown.showDropDown()
        }
    }

    private fun scheduleFocus(){
        // After a 100 ms delay, focus is cleared and requested again on the input, then the
        // keyboard is shown for it.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.inputAutocomplete.clearFocus()
            binding.inputAutocomplete.requestFocus()
            showKeyboardForFragment(this, binding.inputAutocomplete)
        }, 100)
    }
}
