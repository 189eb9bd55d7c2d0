package welvolix.detail

import androidx.lifecycle.ViewModel

/**
 * View model of the ETSA form pages; it holds no state of its own.
 */
class WelvoLixEtsaFormViewModel : ViewModel()
