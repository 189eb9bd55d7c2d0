/*
 * toRuntimeException always throws what ExceptionHelper.wrapOrThrow yields, so it never returns
 * normally.
 */
package exceptions;

import io.reactivex.internal.util.ExceptionHelper;

public final class ThrowableUtils {
    public static RuntimeException toRuntimeException(Throwable throwable) {
        throw ExceptionHelper.wrapOrThrow(throwable);
    }
}
