/*
 * Exposes the shared DirectExecutor instance to callers as a plain Executor.
 */
package fusedlocation;

import java.util.concurrent.Executor;

public final class DirectExecutorProvider {
    public static Executor directExecutor() {
        return DirectExecutor.INSTANCE;
    }
}
