/*
 * RecyclerView that acts as a search suggestion view: keywords are passed on to its
 * BaseSearchAdapter, and isVisible maps to VISIBLE or GONE.
 */
package id.mit.ineom.mobile.android.ui.common.flowui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import search.suggestions.BaseSearchAdapter

public open class FlowSearchSuggestionList : RecyclerView, SearchSuggestionView {
  public var searchView: FlowSearchView? = null
    /**
     * Can be set only from within the module, as setupSuggestion does.
     */
    internal set

  public override var isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) { visibility = if(value) View.VISIBLE else View.GONE }

  @JvmOverloads
  public constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
      super(context, attrs, defStyleAttr)

  public override fun applyKeyword(keyword: String) {
    // Has no effect while no BaseSearchAdapter is set.
    suggestionAdapter?.setKeyword(keyword)
  }

  public val suggestionAdapter: BaseSearchAdapter?
    get() = adapter as? BaseSearchAdapter

  public fun setAdapter(adapter: BaseSearchAdapter?) {
    super.setAdapter(adapter)
  }

  /**
   * Throws IllegalStateException for any adapter that is not a BaseSearchAdapter.
   */
  public override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
    if(adapter !is BaseSearchAdapter) error("Adapter must be FlowSearchSuggestionAdapter subclasses")
    // After the check, the smart cast selects the BaseSearchAdapter overload, which calls super,
    // so this call does not recurse.
    setAdapter(adapter)
  }
}
