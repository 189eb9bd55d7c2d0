package coroutines.impl

import core.ResumeFailure
import core.ResumeNull
import coroutines.CoroutineSingletons2
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A continuation whose body is [invokeSuspend]: each resume runs it once, and unless it returns the
 * suspension marker its outcome resumes the completion.
 */
abstract class BaseContinuationImpl(private val completion: Continuation<Any?>) : Continuation<Any?> {

    /** [result] is the resumed value, [ResumeNull] for null or [ResumeFailure] for a failure. */
    protected abstract fun invokeSuspend(result: Any): Any?

    override fun resumeWith(result: Result<Any?>) {
        val passed: Any = result.fold({ it ?: ResumeNull }, { ResumeFailure(it) })
        val outcome = try {
            val value = invokeSuspend(passed)
            if (value === CoroutineSingletons2.COROUTINE_SUSPENDED) return
            Result.success(if (value === ResumeNull) null else value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion.resumeWith(outcome)
    }
}

/** A continuation with no context of its own: its completion's must be empty. */
abstract class RestrictedContinuationImpl(completion: Continuation<Any?>) : BaseContinuationImpl(completion) {
    init {
        require(completion.context === EmptyCoroutineContext) { "Coroutines with restricted suspension must have EmptyCoroutineContext" }
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext
}

/** A continuation in a context, which it can be intercepted in. */
abstract class ContinuationImpl(
    completion: Continuation<Any?>,
    private val _context: CoroutineContext
) : BaseContinuationImpl(completion) {

    override val context: CoroutineContext
        get() = _context

    private var intercepted: Continuation<Any?>? = null

    /** This continuation wrapped by the context's interceptor (once), or itself without one. */
    fun intercepted(): Continuation<Any?> =
        intercepted ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this).also { intercepted = it }
}

/** A suspend function that builds its own continuation for a receiver and a completion. */
interface SuspendCreator {
    fun create(receiver: Any?, completion: Continuation<*>): Continuation<Unit>
}

/** The completion a new coroutine reports to; no probe is installed, so it is the one given. */
fun <T> probeCompletion(completion: Continuation<T>): Continuation<T> = completion
