package pool;

/**
 * Single-method callback delivering one PoolItem, so a lambda can implement it.
 */
public interface BufferCallback {
    void onResult(PoolItem item);
}
