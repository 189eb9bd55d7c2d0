/*
 * Shows a full-screen dialog that pulls one flagged asset out of a list of ReviewAsset objects and
 * lets the user approve it in one step, while the rest are shown read-only. newInstance puts the
 * list and title into arguments. onCreate reads them back, and onViewCreated builds the toolbar
 * and a one-page ViewPager, where loadRepresentativePage picks the flagged asset. Confirming the
 * approve prompt passes that asset to the ApprovalListener taken from the attached context and
 * closes the dialog. Back also closes it, but without telling the listener.
 */
package app.bottomsheet

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.viewpager.widget.ViewPager
import app.approval2.AssetReviewFragment
import app.approval2.AssetReviewFragment.ApprovalListener
import app.input.KeyboardUtil
import app.text.StringFormatter
import app.ui.binding2.AssetApprovalFragmentBinding
import app.ui4.TabsPagerAdapter
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.StyleIds
import id.mit.ineom.m.android.model.form.ReviewAsset

class ChildEquipmentDialog : AppCompatDialogFragment() {

    private lateinit var binding : AssetApprovalFragmentBinding

    private var title: String? = null
    private var listener: ApprovalListener? = null
    private var selectedAsset: ReviewAsset? = null
    private var equipmentList: ArrayList<ReviewAsset>? = null
    private var pagerAdapter: TabsPagerAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throwing here means every attached instance has a listener, and it must come from the
        // context itself, not from a parent fragment.
        if (context !is ApprovalListener) {
            throw IllegalStateException("Fragment must implement ${ApprovalListener::class.java.simpleName}")
        }
        this.listener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, or the full-screen style is not
        // applied.
        setStyle(STYLE_NORMAL, StyleIds.FullScreenDialogStyle)
        // Reading arguments here makes equipmentList and title ready before onViewCreated uses
        // them.
        readArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AssetApprovalFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog object exists by then. It replaces any key listener
        // set earlier on the dialog.
        dialog?.setOnKeyListener(this::onBackKeyPressed)
    }

    override fun onResume() {
        super.onResume()
        val window = dialog?.window
        // Done in onResume, once the window is showing, so the dialog stretches to fill the screen
        // in both directions.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        setupViewPager()
    }

    private fun setupViews() {
        binding.apply {
            appbar.visibility = View.VISIBLE
            title.text = this@ChildEquipmentDialog.title
            setupApproveButton()
        }
    }

    private fun setupViewPager() {
        pagerAdapter = TabsPagerAdapter(childFragmentManager)
        binding.viewpager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewpager)
        // The tab strip is hidden because this class adds only one page.
        binding.tabLayout.visibility = View.GONE
        pagerAdapter?.notifyDataSetChanged()
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                val rootView = binding.viewpager.rootView
                // Closes any open soft keyboard whenever another page is selected.
                KeyboardUtil.hideKeyboard(requireActivity(), rootView.windowToken)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        loadRepresentativePage()
    }

    // The representative asset is kept aside for approval; the remaining children are shown read-only.
    private fun loadRepresentativePage() {
        equipmentList?.let {
            // If no asset is flagged, selectedAsset stays null and every item goes on the
            // read-only page. For example, with [A, B, C] where B is flagged, selectedAsset is B
            // and the page shows [A, C].
            selectedAsset = it.firstOrNull { asset -> asset.isRepresentObject }
            // Removes the representative from a copy of equipmentList, so the read-only page lists
            // only the other children.
            val children = ArrayList(it)
            // remove matches with equals and drops only the first equal entry.
            selectedAsset?.let { asset -> children.remove(asset) }
            val fragment = AssetReviewFragment.newInstance(3, "", children)
            fragment.setReadOnly(true)
            pagerAdapter!!.addFragment(fragment, StringFormatter.format(""))
            pagerAdapter?.notifyDataSetChanged()
        }
    }

    private fun readArguments() {
        if (arguments != null) {
            // If the key is missing, the list stays null and loadRepresentativePage adds no page.
            equipmentList = requireArguments().getParcelableArrayList(CHILD_EQUIPMENT_KEY)
            title = requireArguments().getString(TITLE_KEY)
        }
    }

    private fun setupApproveButton() {
        binding.approveAllState.setOnClickListener {
            showApproveConfirmation(it)
        }
    }

    private fun showApproveConfirmation(view: View) {
        // AlertDialog buttons dismiss the prompt on their own, so choosing no just closes it and
        // keeps this dialog open.
        AlertDialog.Builder(requireActivity())
                .setTitle(StringResourceIds.alert_title_confirmation)
                .setMessage(StringResourceIds.alert_approve_all_equipment)
                .setPositiveButton(StringResourceIds.alert_button_yes, this::onApproveConfirmed)
                .setNegativeButton(StringResourceIds.alert_button_no, this::onRejectConfirmed)
                .show()
    }

    private fun onApproveConfirmed(dialog: DialogInterface?, which: Int) {
        approveAndDismiss()
    }

    private fun approveAndDismiss() {
        // Only selectedAsset is reported, with true as the approval state. The read-only children
        // are not sent one by one.
        listener?.onApprovalChanged(selectedAsset, "page.child_preview", true)
        dialog?.dismiss()
    }

    private fun onRejectConfirmed(dialog: DialogInterface?, which: Int) {
    }

    private fun onBackKeyPressed(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Acting only on ACTION_UP and returning true means this handler closes the dialog, not
        // the default back handling. Every other key event returns false and is handled normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            dismissDialog()
            return true
        }
        return false
    }

    private fun dismissDialog() {
        dialog?.dismiss()
    }

    companion object Factory {
        /**
         * Stores the list and name under the companion keys so readArguments can read them back
         * after the fragment is recreated.
         */
        fun newInstance(data: ArrayList<ReviewAsset>, name: String): ChildEquipmentDialog {
            val args = Bundle()
            val fragment = ChildEquipmentDialog()
            args.putParcelableArrayList(CHILD_EQUIPMENT_KEY, data)
            args.putString(TITLE_KEY, name)
            fragment.arguments = args
            return fragment
        }

        private const val CHILD_EQUIPMENT_KEY = "CHILD_EQUIPMENT"
        private const val TITLE_KEY = "TITLE"
    }
}
