package id.mit.ineom.m.android.util.amola

import java.util.regex.Pattern

object BarcodeValidator {

    // A run of one repeated character, or a CME/RAN/TRN/GPN prefix followed by nine digits.
    private val PATTERN_CHARACTER = "\\b(.)\\1+\\b.*"

    private val PATTERN_NUMBER = "(^(CME|RAN|TRN|GPN)[0-9]{9})"

    @JvmStatic
    fun isValidBarcode(input: String): Boolean {
        // matches() needs the whole input to match. For example, "AAAA" and "CME123456789" pass,
        // but "CME123456789X" fails.
        val pattern = Pattern.compile(PATTERN_CHARACTER + "|" + PATTERN_NUMBER)
        return pattern.matcher(input).matches()
    }
}
