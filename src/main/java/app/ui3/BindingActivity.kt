/*
 * Gives activities a view binding created in onCreate and set as content, available through
 * binding until onDestroy clears it.
 */
package app.ui3

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.base2.BaseActivity

abstract class BindingActivity<T : ViewBinding> : BaseActivity() {

    private var _binding: T? = null

    /**
     * Throws NullPointerException if read before onCreate or after onDestroy.
     */
    protected val binding: T
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = createBinding()
        setContentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    protected abstract fun createBinding(): T
}
