package av

/**
 * The list of a dashboard group's components. The cells compare the group's type from the server
 * with these layout names to decide whether they draw an item.
 */
class ComponentListAdapter {
    companion object {
        enum class LayoutType { LINEAR, WIDGET_GRID }
    }
}
