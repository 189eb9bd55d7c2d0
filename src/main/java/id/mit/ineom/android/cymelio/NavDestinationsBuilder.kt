package id.mit.ineom.android.cymelio

import cymelio.res.CymelioToolbarActionButtonBuilder

open class NavDestinationsBuilder {
    private var title: String? = null
    private var route: String? = null
    private var fullScreen: Boolean = false
    private var startDestinationBuilder: (CymelioToolbarActionButtonBuilder.() -> Unit)? = null
    private val destinationBuilders = mutableListOf<CymelioToolbarActionButtonBuilder.() -> Unit>()

    fun addDestinationBuilder(builder: CymelioToolbarActionButtonBuilder.() -> Unit) {
        this.destinationBuilders.add(builder)
    }

    /**
     * A later call replaces the earlier builder; only the last one is used.
     */
    open fun setStartDestinationBuilder(builder: CymelioToolbarActionButtonBuilder.() -> Unit) {
        this.startDestinationBuilder = builder
    }

    /**
     * Every build creates fresh CymelioToolbarActionButtonBuilder instances and replays the stored
     * lambdas. Repeated builds therefore give independent destinations, in the order they were
     * added.
     */
    open fun build()  = CymelioToolbar.DefaultCymelioToolbar(
        route = this.route,
        title = this.title,
        fullScreen = fullScreen,
        destinations = this.destinationBuilders.map {
            with(CymelioToolbarActionButtonBuilder()) {
                it()
                this@with.build()
            }
        },
        startDestination = this.startDestinationBuilder.takeUnless { it == null }?.let {
            with(CymelioToolbarActionButtonBuilder()) {
                it()
                this@with.build()
            }
        }
    )

    fun setRoute(route: String?) {
        this.route = route
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setFullScreen(fullScreen: Boolean) {
        this.fullScreen = fullScreen
    }
}
