/*
 * Keeps one mutable index, starting at zero, across configuration changes.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel

class IndexViewModel : ViewModel() {
    var index: Int = 0
}
