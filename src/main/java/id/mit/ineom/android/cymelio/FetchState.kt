/*
 * Models a fetch as waiting, loading, succeeded with a navigation target, or failed with an
 * optional Throwable.
 */
package id.mit.ineom.android.cymelio

sealed interface FetchState {
    data object Wait : FetchState
    data object Loading : FetchState
    @JvmInline
    value class Success(val activityType: AssetNavigationTarget) : FetchState
    @JvmInline
    value class Failure(val exception: Throwable?) : FetchState
}
