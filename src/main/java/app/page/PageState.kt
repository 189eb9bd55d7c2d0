/*
 * Names the five display states a page or sheet can take.
 */
package app.page

enum class PageState {
    SUCCESS,
    ERROR,
    LOADING,
    EMPTY,
    IDLE
}
