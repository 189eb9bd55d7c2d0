/*
 * Shows a bottom sheet that summarises approval items in two swipeable tabs, one for approved
 * entries and one for rejected entries, with an optional dropdown for picking a status before
 * submitting. newInstance packs the items, base directory, approval type and selection options
 * into the arguments. onCreate unpacks them, setupBottomSheet wires the header, dropdown and
 * submit button, and onViewCreated builds the pager. Each tab page is an
 * ApprovalSummaryItemFragment given the items whose action code matches that tab. The picked
 * option id is kept in selectedId and passed to the registered SelectionListener only when submit
 * is pressed.
 */
package app.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.cellconfig.ApprovalSummaryItemFragment
import app.ui.binding2.ApprovalSummaryDialogBinding
import app.ui.sheet.BaseFormBottomSheet
import app.ui.sheet.awaitLayoutHeight
import app.res.R_Ids
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.model.CommonSelectionItem
import id.mit.ineom.m.android.model.assetreview.ApprovalAssetList
import kotlinx.coroutines.launch

class ApprovalSummaryFragment: BaseFormBottomSheet<ApprovalSummaryDialogBinding>() {

    /**
     * Filled from the arguments in onCreate; each stays null when its key is absent.
     */
    private var approvalItems: List<ApprovalAssetList>? = null
    private var selectionItems: List<CommonSelectionItem>? = null
    private var baseDir: String? = null
    private var approvalType: String? = null
    /**
     * Id of the option last picked from the dropdown; it stays null until the user picks one.
     */
    private var selectedId: String? = null
    /**
     * Set through setSelectionListener; while it is null, pressing submit has no effect.
     */
    private var selectionListener: SelectionListener? = null

    private lateinit var sectionsPagerAdapter: SectionsPagerAdapter

    /**
     * These keys must match the ones newInstance writes. A missing arguments bundle leaves every
     * field null.
     */
    private fun readArguments() {
        arguments?.apply {
            approvalItems = getParcelableArrayList("extra.approval.item")
            baseDir = getString("extra.base.dir")
            approvalType = getString("extra.approval.type")
            selectionItems = getParcelableArrayList("extra.approval.selection")
        }
    }

    /**
     * Opens the dropdown on each click, and the option list is rebuilt from selectionItems every
     * time.
     */
    private fun onEditTextClicked(v: View) {
        val editText = bindingNonNull.editTextSelection
        showSelectionDropdown(editText)
    }

    /**
     * position indexes selectionItems directly, which works because showSelectionDropdown builds
     * the adapter from the same list in the same order. The field text decides whether submit is
     * enabled and the warning shown. With no options, only the icon and background are reset.
     */
    private fun onSelectionItemClicked(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
        val isFilled = bindingNonNull.editTextSelection.text.toString().isNotEmpty()
        selectionItems?.let {
            val item = it[position]
            selectedId = item.itemId
            setSubmitEnabled(isFilled)
            bindingNonNull.warningTextSelection.visibility = if (isFilled) View.VISIBLE else View.GONE
        }

        // Puts back the down chevron and the standard field background after every pick.
        bindingNonNull.editTextSelection.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(DrawableResources.drawable_right_chevron_down, null), null)
        bindingNonNull.editTextSelection.background = ContextCompat.getDrawable(requireContext(), DrawableResources.bg_edittext)

    }

    private fun showSelectionDropdown(autoCompleteTextView: AutoCompleteTextView) {
        // Options are shown by name; a null option list gives an empty dropdown.
        val adapter = ArrayAdapter(requireContext(), LayoutIds.spinner_layout_cluster_dropdown_item, selectionItems?.map { it.itemName }.orEmpty())
        autoCompleteTextView.isActivated = true
        autoCompleteTextView.setAdapter(adapter)
        autoCompleteTextView.showDropDown()
    }


    /**
     * Sends whatever selectedId holds at this moment, which is null if nothing was picked.
     */
    private fun onSubmitClicked(v: View) {
        selectionListener?.onSelected(selectedId)
    }


    private fun setupViewPager() {
        sectionsPagerAdapter = SectionsPagerAdapter(this)
        bindingNonNull.viewPager.adapter = sectionsPagerAdapter
        // Each tab is labelled from its page position through configureTab. attach has to come
        // after the pager's adapter is set.
        TabLayoutMediator(bindingNonNull.tabs, bindingNonNull.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()

        bindingNonNull.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {

            }
        })
    }

    /**
     * Only positions 0 and 1 get a label, matching the pager's two pages.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        when (position) {
            0 -> tab.setText("Approved")
            1 -> tab.setText("Rejected")
        }
    }

    /**
     * Builds the tab pages on demand. Page 0 lists entries whose action code is APPROVE, and page
     * 1 lists entries whose code is REJECT, compared without regard to case.
     */
    inner class SectionsPagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {
        private val fragmentCache = HashMap<Int, Fragment>()

        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            // Any other position falls back to a page with an empty list. getItemCount keeps
            // positions at 0 and 1.
            val actionCode = when (position) {
                0 -> "APPROVE"
                1 -> "REJECT"
                else -> return ApprovalSummaryItemFragment.create(arrayListOf(), baseDir ?: "", approvalType.toString())
            }

            // Combine matching top-level items with matching equipment items into one list
            val filteredItems = approvalItems?.filter {
                it.approvalActionCode.equals(actionCode, ignoreCase = true)
            }.orEmpty() + approvalItems?.mapNotNull {
                // Equipment entries nested under each item are flattened and filtered by the same
                // rule, and items with a null equipmentList add nothing. Example: a REJECT parent
                // with equipment coded APPROVE and REJECT puts one equipment entry on the Approved
                // page, and puts the parent plus the other equipment entry on the Rejected page.
                it.equipmentList
            }?.flatten()?.filter {
                it.approvalActionCode.equals(actionCode, ignoreCase = true)
            }.orEmpty()

            // A null baseDir becomes an empty string, and a null approvalType is passed as the
            // text "null" through toString.
            val fragment = ApprovalSummaryItemFragment.create(
                ArrayList(filteredItems),
                baseDir ?: "",
                approvalType.toString()
            )
            fragmentCache[position] = fragment
            return fragment
        }
    }



    override fun inflateContent(
        root: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ApprovalSummaryDialogBinding = ApprovalSummaryDialogBinding.inflate(inflater, root, false)

    /**
     * The listener is held only in this instance and is not stored in the arguments.
     */
    fun setSelectionListener(selectionListener: SelectionListener) {
        this.selectionListener = selectionListener
    }

    /**
     * Arguments are read here so the fields are set before the view is built and the pager is
     * created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
    }

    override fun setupBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        super.setupBottomSheet(bottomSheetDialog)
        binding.header.headerTitle = "Approval Summary"
        setSubmitText("Submit")

        // Runs in the view lifecycle scope, so the wait for layout ends if the view is destroyed.
        // If the dialog has no bottom sheet frame, the peek height is left as it was.
        viewLifecycleOwner.lifecycleScope.launch {
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R_Ids.design_bottom_sheet)
                ?: return@launch

            val totalHeight = awaitLayoutHeight(bindingNonNull.root)
            BottomSheetBehavior.from(bottomSheet).apply {
                // Peek height is the measured content height plus headerOffset plus 200. For
                // example, content of 900 with an offset of 120 gives 1220.
                setPeekHeight(totalHeight + headerOffset + 200)
            }
        }

        // The dropdown is wired only when options were passed. Submit starts enabled exactly when
        // the option list is empty, so an empty list needs no pick.
        selectionItems?.run {
            setSubmitEnabled(isEmpty())
            bindingNonNull.selectionText.text = requireContext().getString(StringResourceIds.text_ticket_status)
            bindingNonNull.editTextSelection.setOnClickListener(::onEditTextClicked)
            bindingNonNull.editTextSelection.setOnItemClickListener { parent, v, position, id ->
                onSelectionItemClicked(parent, v, position, id)
            }
        } ?: run {
            bindingNonNull.selectionContainer.visibility = View.GONE
        }

        // Decides the final visibility: the container is hidden for both a null list and an empty
        // list, and shown otherwise.
        bindingNonNull.selectionContainer.visibility = if(selectionItems.isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.buttonSubmit.setOnClickListener(::onSubmitClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }



    /**
     * Implemented by the host to receive the picked id, or null, when submit is pressed.
     */
    interface SelectionListener {
        fun onSelected(selectedId: String?)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            data: ArrayList<ApprovalAssetList>,
            baseDir: String,
            approvalType: String,
            selectionItem: List<CommonSelectionItem>,
        ): ApprovalSummaryFragment {
            val args = Bundle()
            val dialog = ApprovalSummaryFragment()

            args.apply {
                putParcelableArrayList("extra.approval.item", data)
                putString("extra.base.dir", baseDir)
                putString("extra.approval.type", approvalType)
                // Copied into an ArrayList because the bundle stores parcelable lists as
                // ArrayList.
                putParcelableArrayList("extra.approval.selection", ArrayList(selectionItem))
            }

            dialog.arguments = args

            return dialog
        }
    }
}
