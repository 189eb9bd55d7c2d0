package id.mit.ineom.mobile.android.ui.common.flowui

/**
 * Handler untuk hasil dari sebuah [ResultLauncher]
 */
public interface SelectorResultCollector<in T> {
  /**
   * Dipanggil ketika user memilih sebuah item dari selector
   */
  public abstract fun onItemSelected(selectedItem: T)

  /**
   * Dipanggil ketika user membatalkan pemilihan list item dari selector
   */
  public abstract fun onCancel()
}
