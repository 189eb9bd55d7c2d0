package id.mit.ineom.mobile.android.ui.common.flowui

public interface SearchSuggestionView {
  /**
   * FlowSearchSuggestionList passes keyword on to its adapter.
   */
  public abstract fun applyKeyword(keyword: String)

  /**
   * Tampilkan sugestion view ke user
   */
  public var isVisible: Boolean
}
