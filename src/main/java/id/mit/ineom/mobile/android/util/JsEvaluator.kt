/*
 * Runs JavaScript in a Duktape engine and reads back the object bound to the global name
 * GlobalResult. If a previous serialized result is given, it replaces that object's allData. The
 * caller's block then runs, and allData is returned.
 */
package id.mit.ineom.mobile.android.util

import com.squareup.duktape.Duktape
import com.squareup.duktape.DuktapeException
import id.mit.ineom.m.android.evaluator.GlobalResult

/**
 * Evaluate code fragment (function or JavaScript code) object
 */
object JsEvaluator {
    @JvmStatic
    fun evaluateJs(
        duktape: Duktape,
        jsCode: String,
        prevGlobalResultJsObjStr: String?,
        block: () -> Unit
    ): String? {
        duktape.evaluate(jsCode)
        // Duktape and argument errors mean there is no usable GlobalResult, so null is returned,
        // though block still runs; any other exception propagates before block.
        val globalResult: GlobalResult? = try {
            duktape.get("GlobalResult", GlobalResult::class.java)
        } catch (e: Exception) {
            when (e) {
                is DuktapeException -> null
                is IllegalArgumentException -> null
                else -> throw e
            }
        }
        globalResult?.apply {
            prevGlobalResultJsObjStr?.let {
                allData = it
            }
        }
        block()
        return globalResult?.allData
    }
}
