/*
 * Calls dispose only when the buffer also implements Disposable; otherwise does nothing.
 */
package app.buffers

import java.nio.Buffer

fun Buffer.dispose2() {
    when (this) {
        is Disposable -> this.dispose()
    }
}
