package id.mit.ineom.mobile.android.ui.common.flowui

import app.result.ListItem

/**
 * Pemilih item tunggal dari list
 */
public interface SingleItemSelector<T> : ItemSender<T> where T : ListItem {
  /**
   * Memilih [item] untuk digunakan selanjutnya
   */
  public abstract fun selectItem(item: T)
}
