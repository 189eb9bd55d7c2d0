package id.mit.ineom.mobile.android.ui.common.flowui

/**
 * Helper untuk meluncurkan dialog selector
 */
public interface ResultLauncher<out T> {
  /**
   * Meluncurkan selector dengan handler yang digunakan untuk menerima hasil dari selector
   */
  public abstract fun launch(handler: SelectorResultCollector<T>)
}
