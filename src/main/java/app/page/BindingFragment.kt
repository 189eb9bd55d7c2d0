/*
 * Base fragment that holds a view binding only while its view exists. Subclasses build it in
 * createBinding, onCreateView stores it and returns its root, and onDestroyView releases it.
 */
package app.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ticket.update.ErrorHandler

abstract class BindingFragment<VB : ViewBinding> : Fragment() {

    /**
     * Null outside the window between onCreateView and onDestroyView.
     */
    private var _binding: VB? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    protected val binding: VB
        get() = _binding!!

    /**
     * Computed on first use; null when the activity does not implement ErrorHandler.
     */
    protected val host: ErrorHandler? by lazy { activity as? ErrorHandler }

    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): VB?

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A null result from createBinding makes the next line throw.
        _binding = createBinding(layoutInflater, container, savedInstanceState)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released after super so the fragment keeps no reference to the destroyed view.
        _binding = null
    }

}
