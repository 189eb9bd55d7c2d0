package core

/**
 * How a resumed value reaches a continuation's invokeSuspend: a failure as [ResumeFailure], a null
 * value as [ResumeNull], any other value as itself.
 */
class ResumeFailure(@JvmField val exception: Throwable)

object ResumeNull

/** Rethrows the exception of a failed resume; any other value passes. */
fun throwOnFailure(result: Any?) {
    if (result is ResumeFailure) throw result.exception
}
