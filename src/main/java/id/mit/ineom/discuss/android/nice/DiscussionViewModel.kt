package id.mit.ineom.discuss.android.nice

import androidx.lifecycle.ViewModel
import id.mit.ineom.m.android.db.helper.RealmHelper

/**
 * View model of the discussion screens of this package, created by AppViewModelFactory.
 */
class DiscussionViewModel(private val realmHelper: RealmHelper) : ViewModel()
