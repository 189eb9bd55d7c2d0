package app.callbacks3

/**
 * Represent an object that can be accept list of data
 */
interface DataSink {
    /**
     * Generic per call, so one sink may receive collections of different element types.
     */
    fun <T> setData(data: Collection<T>)
}
