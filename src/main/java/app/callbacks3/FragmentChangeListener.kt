package app.callbacks3

/**
 * Callback used to notify fragment data changed
 */
interface FragmentChangeListener {
    /**
     * Because needToRefresh defaults to null, an omitted flag can be told apart from an explicit
     * false.
     */
    fun onFragmentChange(key: String, obj: Any?, needToRefresh : Boolean? = null)
}
