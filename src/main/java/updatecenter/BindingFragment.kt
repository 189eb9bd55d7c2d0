package updatecenter

import androidx.fragment.app.Fragment
import app.ui.binding2.ImageTitleBinding

/**
 * Fragment base class that created using viewbinding
 */
abstract class BindingFragment : Fragment {
    /**
     * Subclasses supply the binding; showText and showTextResource read it, so call them only once
     * it exists.
     */
    protected abstract val binding: app.ui.binding2.ImageTitleBinding

    constructor() : super()

    constructor(layout: Int) : super(layout)

    /**
     * Display text to the title
     */
    protected fun showText(text: String) {
        binding.textTitle.text = text
    }

    /**
     * Display text to the title
     */
    protected fun showTextResource(textId: Int) {
        binding.textTitle.setText(textId)
    }
}
