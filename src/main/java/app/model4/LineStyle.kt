package app.model4

enum class LineStyle(val type: String) {
    SOLID("solid"), DASH("dash");

    companion object {
        /**
         * The match is exact and case-sensitive on type. Any unknown string, such as "Solid",
         * returns null.
         */
        fun findByType(type: String): LineStyle? = values().find { it.type == type }
    }
}
