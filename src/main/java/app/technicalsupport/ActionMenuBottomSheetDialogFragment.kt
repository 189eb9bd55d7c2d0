/*
 * Shows a bottom sheet that lists action items taken from an Option, and hands the tapped item
 * back to the caller through the fragment result API. newInstance stores the Option in the
 * arguments, and onCreate reads it back and throws if it is missing, so instances must come from
 * newInstance. onViewCreated fills the title, the subtitle and a RecyclerView. A tap goes from the
 * view holder to onActionItemClicked, which posts the item under REQUEST_KEY_ACTION and dismisses
 * the sheet. showActionMenu shows the sheet and registers a listener on the same FragmentManager
 * that unparcels the item and invokes the caller's callback.
 */
package app.technicalsupport

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.DialogActionMenuBinding
import app.ui.binding2.DialogActionMenuItemBinding
import app.common.awaitHeight
import app.ui.sheet2.BindingBottomSheet
import cb.R_Ids
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.mit.ineom.m.android.ColorResources
import kotlinx.coroutines.launch

class ActionMenuBottomSheetDialogFragment : BindingBottomSheet<DialogActionMenuBinding>() {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var option: Option

    fun showActionMenu(
        lifecycleOwner: LifecycleOwner,
        fragmentManager: FragmentManager,
        tag: String?,
        action: (ActionItem) -> Unit
    ) {
        show(fragmentManager, tag)
        // The listener is tied to lifecycleOwner, so it is removed when that owner is destroyed.
        // FragmentManager keeps one listener per key, so a later registration for
        // REQUEST_KEY_ACTION on this manager replaces this one.
        fragmentManager.setFragmentResultListener(
            REQUEST_KEY_ACTION,
            lifecycleOwner
        ) { requestKey,bundle->onActionMenuResult(action,requestKey,bundle)}
    }

    private fun onActionMenuResult(
        action: (ActionItem) -> Unit,
        requestKey: String,
        bundle: Bundle
    ) {
        val result = bundle.getParcelable<ActionItem>(KEY_ACTION_RESULT)

        // Throws IllegalStateException when the bundle lacks the item, so the callback never
        // receives null.
        checkNotNull(result) { "Cannot find ActionItem with key: $KEY_ACTION_RESULT" }
        action.invoke(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing EXTRA_OPTION entry makes error() throw
        // IllegalStateException when the fragment is created.
        option = arguments?.getParcelable(EXTRA_OPTION) ?: error("Configuration is required")
    }

    override val isFitToContents = false
    override fun setupDialog(bottomSheetDialog: BottomSheetDialog) {
        super.setupDialog(bottomSheetDialog)
        // If the dialog has no sheet view with this id, the method returns and the default peek
        // height stays.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R_Ids.design_bottom_sheet) ?: return
        // Set the peek height once the menu content has been laid out
        viewLifecycleOwner.lifecycleScope.launch {
            // The coroutine runs in the view lifecycle scope, so it is cancelled when the view is
            // destroyed before the height arrives.
            val headerHeight = requireBinding2().root.awaitHeight()

            BottomSheetBehavior.from(bottomSheet).apply {
                // Worked example: a header of 120 px and content of 300 px give a peek height of
                // 120 + 300 + 35 = 455 px.
                peekHeight = headerHeight + getContentHeight() + 35
            }
        }
    }

    override fun createContentBinding(
        root: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogActionMenuBinding {
        // Inflated without a parent and not attached; the base class decides where the content
        // goes.
        return DialogActionMenuBinding.inflate(inflater,null,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = requireBinding()
        with(b.buttonConfirm) {
            // The confirm button is hidden because tapping an item completes the choice.
            visibility = View.GONE
        }

        b.textTitle.text = option.title
        with(b.textAction){
            visibility = View.VISIBLE
            // Shown in the primary colour; a null subTitle leaves the text empty.
            setTextColor(ContextCompat.getColor(requireContext(),ColorResources.colorPrimary))
            text = option.subTitle
        }

        val adapter = ActionMenuAdapter(option.actionItemList) { onActionItemClicked(it) }
        requireBinding2().recyclerView.adapter = adapter
    }

    private fun onActionItemClicked(item: ActionItem) {
        // This key must match the one read in onActionMenuResult.
        val result = bundleOf(KEY_ACTION_RESULT to item)
        // The result goes to the listener registered for REQUEST_KEY_ACTION before the sheet is
        // dismissed.
        setFragmentResult(REQUEST_KEY_ACTION, result)
        dismiss()
    }

    data class ActionItem(
        val code: Int,
        val title: String
    ) : Parcelable {
        /**
         * Writes code and then title; ActionItemCreator reads them back in this same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(code)
            dest.writeString(title)
        }

        override fun describeContents(): Int = 0

        class ActionItemCreator : Parcelable.Creator<ActionItem> {
            override fun createFromParcel(parcel: Parcel): ActionItem {
                return ActionItem(
                    code = parcel.readInt(),
                    title = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ActionItem?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR = ActionItemCreator()
        }
    }

    data class Option(
        val title: String,
        val subTitle: String?,
        val actionItemList: List<ActionItem>,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Layout: title, nullable subTitle, item count, then each item. For example, two items
         * give title, subTitle, 2, code1, title1, code2, title2.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(subTitle)

            dest.writeInt(actionItemList.size)
            actionItemList.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        class OptionCreator : Parcelable.Creator<Option> {
            override fun createFromParcel(parcel: Parcel): Option {
                val title = parcel.readString()!!
                val subTitle = parcel.readString()
                val itemsSize = parcel.readInt()

                return Option(
                    title = title,
                    subTitle = subTitle,
                    actionItemList = MutableList(itemsSize) {
                        ActionItem.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<Option?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR = OptionCreator()
        }
    }

    private class ActionMenuAdapter(
        private val items: List<ActionItem>,
        private val onClickListener: (ActionItem) -> Unit
    ) : RecyclerView.Adapter<ActionMenuAdapter.ActionMenuViewHolder>() {
        override fun onBindViewHolder(holder: ActionMenuViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionMenuViewHolder {
            return ActionMenuViewHolder(
                DialogActionMenuItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onClickListener
            )
        }

        override fun getItemCount(): Int = items.size

        class ActionMenuViewHolder(
            private val binding: DialogActionMenuItemBinding,
            private val onClickListener: (ActionItem) -> Unit
        ) : RecyclerView.ViewHolder(binding.root) {
            fun bind(item: ActionItem) {
                binding.textAction.text = item.title
                // The listener is set again on every bind, so a recycled holder reports the item
                // it currently shows.
                binding.containerAction.setOnClickListener { onItemClick(item) }
            }

            private fun onItemClick(item: ActionItem) {
                onClickListener(item)
            }
        }

    }

    companion object {
        /**
         * These keys are shared by the sending side and the reading side; changing one side alone
         * breaks the result delivery.
         */
        private const val REQUEST_KEY_ACTION = "action_menu_request_key"
        private const val KEY_ACTION_RESULT = "action_menu_result_key"

        private const val EXTRA_OPTION = "extra_option"

        fun newInstance(
            option: Option
        ): ActionMenuBottomSheetDialogFragment {
            // The Option is parcelled into the arguments so onCreate can read it back after the
            // fragment is recreated.
            return ActionMenuBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_OPTION, option)
                }
            }
        }
    }
}
