/*
 * Collects toolbar settings and icon-building lambdas, then turns them into a
 * CymelioToolbar.DefaultCymelioToolbar when build is called. Setters only record values, so they
 * may be called in any order before build. A later call to the same setter overwrites the earlier
 * one.
 */
package id.mit.ineom.android.cymelio

import cymelio.res.CymelioToolbarActionButtonBuilder

open class NavDestinationsBuilder {
    private var title: String? = null
    private var subtitle: String? = null
    /**
     * Defaults to false, so the bottom line shows only after setShowBottomLine(true).
     */
    private var showBottomLine: Boolean = false
    private var startDestinationBuilder: (CymelioToolbarActionButtonBuilder.() -> Unit)? = null
    /**
     * Kept in insertion order, and duplicates are kept, so adding the same lambda twice yields two
     * icons.
     */
    private val destinationBuilders = mutableListOf<CymelioToolbarActionButtonBuilder.() -> Unit>()

    fun addActionIcon(builder: CymelioToolbarActionButtonBuilder.() -> Unit) {
        this.destinationBuilders.add(builder)
    }

    /**
     * Replaces any earlier start icon; if this is never called, build passes null for
     * startActionIcon.
     */
    open fun setStartActionIcon(builder: CymelioToolbarActionButtonBuilder.() -> Unit) {
        this.startDestinationBuilder = builder
    }

    /**
     * Every build creates fresh CymelioToolbarActionButtonBuilder instances and replays the stored
     * lambdas. Repeated builds therefore give independent destinations, in the order they were
     * added.
     */
    open fun build()  = CymelioToolbar.DefaultCymelioToolbar(
        title = this.title,
        subtitle = this.subtitle,
        showBottomLine = showBottomLine,
        actionIconList = this.destinationBuilders.map {
            with(CymelioToolbarActionButtonBuilder()) {
                it()
                this@with.build()
            }
        },
        startActionIcon = this.startDestinationBuilder.takeUnless { it == null }?.let {
            with(CymelioToolbarActionButtonBuilder()) {
                it()
                this@with.build()
            }
        }
    )

    fun setSubtitle(subtitle: String?) {
        this.subtitle = subtitle
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setShowBottomLine(showBottomLine: Boolean) {
        this.showBottomLine = showBottomLine
    }
}
