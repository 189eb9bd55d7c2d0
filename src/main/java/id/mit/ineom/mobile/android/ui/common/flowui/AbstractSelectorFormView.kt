/*
 * Form view base that gets its value from a selector: launchSelector passes the subclass's
 * selectorResultCollector to whatever selectorLauncher is assigned, and the result comes back
 * through that collector.
 */
package id.mit.ineom.mobile.android.ui.common.flowui

import android.content.Context
import android.util.AttributeSet
import id.mit.ineom.android.ui.common.flowui.form.BaseFormView
import id.mit.ineom.android.ui.common.flowui.form.TextFormValue

public abstract class AbstractSelectorFormView<F : TextFormValue<out V>, V>
@JvmOverloads
public constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,) :
    BaseFormView<F, V>(context, attrs, defStyleAttr) {
  public var selectorLauncher: ResultLauncher<V>? = null

  protected abstract val selectorResultCollector: SelectorResultCollector<V>
      get

  /**
   * Does nothing until selectorLauncher is assigned.
   */
  public fun launchSelector() {
    selectorLauncher?.launch(selectorResultCollector)
  }
}
