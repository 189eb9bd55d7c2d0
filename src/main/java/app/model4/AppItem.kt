/*
 * Holds an app's id, name, optional alias and selection flag; toString shows only the name.
 */
package app.model4

data class AppItem(
    val appId: Int,
    val appName: String,
    val appAlias: String? = null,
    val isSelected: Boolean = false
) {
    override fun toString(): String {
        return appName
    }
}
