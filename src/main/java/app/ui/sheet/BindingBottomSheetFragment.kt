/*
 * Holds a view binding created by the subclass's createBinding in onCreateView and clears it in
 * onDestroyView.
 */
package app.ui.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.viewbinding.ViewBinding

abstract class BindingBottomSheetFragment<VB : ViewBinding> : BottomSheetDialogFragment() {
    private var binding : VB? = null

    /**
     * Non-null access to the binding; throws NullPointerException outside the span between
     * onCreateView and onDestroyView.
     */
    protected val binding2 : VB
        get() = binding!!

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?) : VB

    final override fun onCreateView(inflater : LayoutInflater, container: ViewGroup ?, savedInstanceState: Bundle ?) : View {
        binding = createBinding(inflater, container, savedInstanceState)
        return binding2.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
