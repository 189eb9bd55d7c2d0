package id.mit.ineom.android.cymelio

/**
 * Suspend adapter for [andNot], used as a function reference when combining flows.
 */
object AndNotFunction {
    /**
     * Suspend wrapper so andNot fits a flow combine transform.
     */
    suspend fun evaluate(a: Boolean, b: Boolean): Boolean {
        return andNot(a, b)
    }
}
