/*
 * Returns the fragment's arguments bundle at each call, and throws IllegalStateException if the
 * fragment has none.
 */
package id.mit.ineom.android.cymelio

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsBundleProvider(private val fragment: Fragment): () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
