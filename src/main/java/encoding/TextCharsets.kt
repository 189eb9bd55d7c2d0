package encoding

import java.nio.charset.Charset

/** The charset server responses are decoded with. */
object TextCharsets {
    @JvmField
    val DEFAULT: Charset = Charsets.UTF_8
}
