/*
 * Shows a bottom sheet that lists toolbar action buttons and reports which one the user picked.
 * newInstance stores the buttons in the arguments, onCreate reads them back, and onViewCreated
 * binds them to a RecyclerView through OptionAdapter. A click sends the chosen button's id as a
 * fragment result under "result_key" and closes the sheet, so the caller must listen for that key.
 */
package id.mit.ineom.android.cymelio

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonOptionMenuItemBinding
import app.binding.OptionMenuBinding
import cymelio.res.CymelioToolbarActionButton
import app.ui.sheet.BottomSheetBaseFragment

class OptionMenuSheet : BottomSheetBaseFragment<OptionMenuBinding>() {

    private lateinit var optionMenu: List<CymelioToolbarActionButton>
    private lateinit var optionAdapter: OptionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the sheet was built without arguments, while a missing list
        // becomes empty and shows an empty sheet instead of failing.
        optionMenu = with(requireArguments()) {
            // API 33 and up uses the typed overload, and older versions need the deprecated
            // untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableArrayList(
                    "extra_option_data",
                    CymelioToolbarActionButton::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                getParcelableArrayList("extra_option_data")
            }
                ?: emptyList()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?
    ): OptionMenuBinding {
        return OptionMenuBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // optionMenu is set in onCreate, which runs before this method, so the lateinit field is
        // ready here.
        optionAdapter = OptionAdapter(
            data = optionMenu,
            onItemClick = { option ->
                setFragmentResult(
                    "result_key",
                    bundleOf(
                        "button_option_id" to option.id
                    )
                )
                dismiss()
            }
        )
        with(binding.menuContainer) {
            adapter = optionAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private class OptionAdapter(
        private val data: List<CymelioToolbarActionButton>,
        private val onItemClick: (CymelioToolbarActionButton) -> Unit
    ) : RecyclerView.Adapter<OptionAdapter.OptionViewHolder>() {

        class OptionViewHolder(
            val binding: ButtonOptionMenuItemBinding
        ) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
            return OptionViewHolder(
                binding = ButtonOptionMenuItemBinding.inflate(
                    /* inflater = */ LayoutInflater.from(parent.context),
                    /* parent = */ parent,
                    /* attachToParent = */ false
                )
            )
        }

        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            val item = data[position]
            // The icon is set only when the item carries a drawable resource id.
            holder.binding.actionButton.run {
                text = item.title
                item.icon?.let {
                    icon = ContextCompat.getDrawable(context, it)
                }
                // The listener is replaced on each bind, so a recycled holder reports the item it
                // now shows.
                setOnClickListener {
                    onItemClick(item)
                }
            }
        }

        override fun getItemCount(): Int {
            return data.size
        }

    }

    companion object {

        fun newInstance(
            optionMenu: List<CymelioToolbarActionButton>
        ): OptionMenuSheet {
            // The list is copied into an ArrayList under the same key that onCreate reads.
            return OptionMenuSheet().apply {
                arguments = bundleOf(
                    "extra_option_data" to ArrayList(optionMenu)
                )
            }
        }

    }

}
