package app.asset.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.model4.OptionMenu
import app.ui.binding2.FragmentOptionMenuDialogBinding
import app.ui5.AppOptionAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The app options (OptionMenu rows) of a map layer; a tap hands the option to the listener. */
class AppOptionSheet : BottomSheetDialogFragment() {
    private var optionListener: ((OptionMenu) -> Unit)? = null

    fun setOptionListener(listener: (OptionMenu) -> Unit) {
        optionListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentOptionMenuDialogBinding.inflate(inflater, container, false)
        val options = requireArguments().getParcelableArrayList<OptionMenu>("OPTIONS") ?: arrayListOf()
        binding.optionMenuRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.optionMenuRecycler.adapter = AppOptionAdapter(options) { _, option, _ -> optionListener?.invoke(option) }
        return binding.root
    }

    companion object {
        fun newInstance(options: ArrayList<OptionMenu>): AppOptionSheet = AppOptionSheet().apply {
            arguments = Bundle().apply { putParcelableArrayList("OPTIONS", options) }
        }
    }
}
