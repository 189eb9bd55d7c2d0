/*
 * Names the numeric result codes and looks them up by number.
 */
package app.resources2

enum class ResultCode(val code: Int) {

    SUCCESS(0),
    ILLEGAL_OPERATION(code = 19),
    APP_UPDATE_NEEDED(code = 20),

    EXPIRED_USER(code = -10),
    INVALID_SESSION(code = -12),
    PASSWORD_CHANGE_NEEDED(code = -11),
    PHONE_NUMBER_UPDATE_NEEDED(code = -13),
    DEFAULT(code = -1),
    UNKNOWN(-100);

    companion object {
        private val byCode by lazy { ResultCode.values().associateBy(ResultCode::code) }

        /**
         * Codes not listed return null rather than UNKNOWN; for example, fromCode(5) is null.
         */
        fun fromCode(code: Int) = byCode[code]
    }
}
