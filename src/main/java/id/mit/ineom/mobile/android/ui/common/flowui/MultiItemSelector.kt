package id.mit.ineom.mobile.android.ui.common.flowui

import app.result.ListItem

/**
 * Pemilih sebuah list item dari list
 */
public interface MultiItemSelector<T> : ItemSender<List<T>> where T : ListItem {
  /**
   * Memilih [item] ke list yang dipilih
   */
  public abstract fun selectItem(item: T)
}
