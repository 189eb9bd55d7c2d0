/*
 * Builds a flat JSON object string from the evaluator's components, one quoted key and sanitized
 * value per component, up to and including the component found for the given props.
 */
package id.mit.ineom.mobile.android.util

import id.mit.ineom.m.android.model.NProps

/**
 * Evaluator dengan JSON formatting
 */
@Suppress("TooManyFunctions")
class EvaluatorJsonFormatter<T : NProps> @JvmOverloads constructor(
        evaluatorVar: String
) : ComponentEvaluator<T>(evaluatorVar) {

    override fun getExpression(nProps : T) : String {
        val end   = indexOfComponent(nProps)
        val sb    = StringBuilder()
        sb.append("{")
        // Walks downward, so keys come out in descending order: with end 1 the result is
        // {"n2val":"a","n1val":"b"}. An end of -1 gives an empty range and "{}".
        for (idx in end downTo 0) {
            val nComp = components[idx]
            sb.append('"').append("n").append(idx + 1).append("val").append('"').append(":")
              .append('"').append(TextUtils2.sanitizeText(nComp.value)).append('"')
            // The comma is added only before a lower index, so no trailing comma follows the last
            // (index 0) entry.
            if(idx > 0) sb.append(",")
        }
        sb.append("}")
        return sb.toString()
    }
}
