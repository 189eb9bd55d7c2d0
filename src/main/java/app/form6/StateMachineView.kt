/*
 * Abstract view that draws a ScreenState. Assigning state stores the value and then calls
 * dispatchState, which runs the show hook that matches the state's subtype. Subclasses implement
 * the four hooks, and any override of dispatchState must call super.
 */
package app.form6

import android.content.Context
import androidx.annotation.CallSuper
import model.ScreenState

abstract class StateMachineView(context: Context): ContextBoundView(context) {

  /**
   * The view starts as Idle without showIdle being called, because hooks run only on assignment,
   * and that includes assigning the same state again.
   */
  var state: ScreenState = ScreenState.Idle
    set(value) {
      field = value
      dispatchState(value)
    }

  @CallSuper
  protected open fun dispatchState(state: ScreenState) {
    when {
      state is ScreenState.Idle -> showIdle()
      state is ScreenState.Ready -> showContent(state.path)
      state is ScreenState.Loading -> showLoading()
      state is ScreenState.Error -> showFailure()
    }
  }

  protected abstract fun showFailure()

  protected abstract fun showIdle()

  protected abstract fun showLoading()

  protected abstract fun showContent(path: String)

}
