package id.mit.ineom.android.cymelio

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.Flow

// Refreshes the hierarchy on every emission and clears the saved refresh flag.
internal suspend fun Flow<Unit>.refreshCoroutine(fragment: AssetHierarchyListContainerFragment, savedStateHandle: SavedStateHandle) = collect(RefreshCollector(fragment, savedStateHandle))
