/*
 * Exposes items as a Result that wraps a list of Checkable entries.
 */
package app.asset

import app.result.Checkable
import app.result.Result

interface ItemListResultHolder {
    val itemListResult: Result<List<Checkable>>
}
