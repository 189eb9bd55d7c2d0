/*
 * Maps short codes to Gender values through a code map built lazily on first lookup; any unmatched
 * code, such as "X", yields UNKNOWN.
 */
package id.mit.cts.data

enum class Gender(val code: String) {

    MALE("M"),
    FEMALE("F"),
    UNKNOWN("-");

    companion object {

        private val codeMapCache by lazy(::buildCodeMap)
        private val codeMap: Map<String, Gender> get() = codeMapCache

        private fun buildCodeMap(): Map<String, Gender> =
            values().associateBy(Gender::code)

        fun fromCode(code: String): Gender =
            codeMap[code] ?: UNKNOWN
    }
}
