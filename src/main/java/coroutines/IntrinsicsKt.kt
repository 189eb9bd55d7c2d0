/*
 * Builds and starts suspend functions as continuations without going through an interceptor.
 * createCoroutineUnintercepted wraps a two-argument suspend function in a small state machine: its
 * first resume calls the function, and its second resume delivers the function's result.
 * startUninterceptedOrReturn instead calls the function at once with a thin wrapper around the
 * completion. Each path first passes the completion through probeCompletion. Each path then picks
 * RestrictedContinuationImpl when the context is EmptyCoroutineContext and ContinuationImpl
 * otherwise.
 */
package coroutines

import core.throwOnFailure
import coroutines.impl.ContinuationImpl
import coroutines.impl.RestrictedContinuationImpl
import coroutines.impl.SuspendCreator
import coroutines.impl.probeCompletion
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

fun <R, T> Function2<R, Continuation<T>, Any?>.createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    val probedCompletion = probeCompletion(completion)
    // A SuspendCreator builds its own continuation through create, so no wrapper object is made
    // here.
    return if (this is SuspendCreator) {

        create(receiver, probedCompletion)
    } else {
        val context = probedCompletion.context
        if (context === EmptyCoroutineContext) {
            object : RestrictedContinuationImpl(probedCompletion as Continuation<Any?>) {
                // 0: not started, 1: started, 2: completed
                private var label = 0

                override fun invokeSuspend(result: Any): Any? =
                    when (label) {
                        // On the first resume, a failed result throws before the function runs.
                        // The function receives this object as its continuation, so when the
                        // function later resumes it, control arrives in state 1.
                        0 -> {
                            label = 1
                            throwOnFailure(result)
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>).invoke(
                                receiver, this as Continuation<T>
                            )
                        }
                        // State 1 rethrows a failure or returns the value as the coroutine's
                        // result. Any further resume reaches the else branch and throws.
                        1 -> {
                            label = 2
                            throwOnFailure(result)
                            result
                        }
                        else -> throw IllegalStateException("This coroutine had already completed")
                    }
            } as Continuation<Unit>
        } else {
            // This is the same state machine built on ContinuationImpl with the completion's
            // context. Only ContinuationImpl instances get their own result from intercepted()
            // below.
            object : ContinuationImpl(
                probedCompletion as Continuation<Any?>,
                context
            ) {
                // 0: not started, 1: started, 2: completed
                private var label = 0

                override fun invokeSuspend(result: Any): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            throwOnFailure(result)
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>).invoke(
                                receiver, this as Continuation<T>
                            )
                        }
                        1 -> {
                            label = 2
                            throwOnFailure(result)
                            result
                        }
                        else -> throw IllegalStateException("This coroutine had already completed")
                    }
            } as Continuation<Unit>
        }
    }
}

/**
 * Returns a wrapper that rethrows a failed result and passes a successful one through unchanged.
 * The base class is chosen from the context in the same way as in createCoroutineUnintercepted.
 */
private fun <T> createContinuationWrapper(
    completion: Continuation<T>
): Continuation<T> {
    val context = completion.context
    return if (context === EmptyCoroutineContext) {
        object : RestrictedContinuationImpl(completion as Continuation<kotlin.Any?>) {
            override fun invokeSuspend(result: Any): Any? {
                throwOnFailure(result)
                return result
            }
        } as Continuation<T>
    } else {
        object : ContinuationImpl(completion as Continuation<kotlin.Any?>, context) {
            override fun invokeSuspend(result: Any): Any? {
                throwOnFailure(result)
                return result
            }
        } as Continuation<T>
    }
}


/**
 * A ContinuationImpl returns its own intercepted() result; any other continuation is returned as
 * it is.
 */
public inline fun <T> Continuation<T>.intercepted(): Continuation<T> =
    ((this as? ContinuationImpl)?.intercepted() ?: this) as Continuation<T>

/**
 * Invokes the function directly in the caller's frame and returns the function's own return value.
 * This code does not resume completion with that value.
 */
public fun <R, T> ((R, Continuation<@UnsafeVariance T>) -> Any?).startUninterceptedOrReturn(
    receiver: R,
    completion: Continuation<T>
): Any? =
    (this as Function2<R, Continuation<T>, Any?>).invoke(
        receiver,
        createContinuationWrapper(
            probeCompletion(completion)
        )
    )

/**
 * The three-argument variant passes param between receiver and the wrapped completion and
 * otherwise matches the one above.
 */
public fun <R, P, T> ((R, P, Continuation<@UnsafeVariance T>) -> Any?).startUninterceptedOrReturn(
    receiver: R,
    param: P,
    completion: Continuation<T>
): Any? =
    (this as Function3<R, P, Continuation<T>, Any?>).invoke(
        receiver, param, createContinuationWrapper(
            probeCompletion(completion)
        )
    )
