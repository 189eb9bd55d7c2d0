/*
 * A mutable builder that collects toolbar button fields through setters and turns them into an
 * immutable CymelioToolbarActionButton.
 */
package cymelio.res

open class CymelioToolbarActionButtonBuilder {
    private var id: Int? = null
    private var title: String? = null
    private var icon: Int? = null
    private var enable: Boolean = true
    private var tint: Int? = null

    fun setId(id: Int?) {
        this.id = id
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setIcon(icon: Int?) {
        this.icon = icon
    }

    fun setTint(tint: Int?) {
        this.tint = tint
    }

    /**
     * requireNotNull throws IllegalArgumentException if setId was never called or was given null,
     * and enable is passed as the field holds it, starting at true.
     */
    fun build(): CymelioToolbarActionButton =
        CymelioToolbarActionButton(
            id = requireNotNull(id),
            title = title,
            icon = icon,
            enable = enable,
            tint = tint
        )
}
