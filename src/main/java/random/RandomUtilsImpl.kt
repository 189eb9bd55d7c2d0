package random

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.Random

/**
 * ThrowableHelper's default Random: draws from the calling thread's ThreadLocalRandom.
 */
class RandomUtilsImpl : Random() {

    /**
     * The upper bitCount bits of a random int; 0 when bitCount is 0.
     */
    override fun nextBits(bitCount: Int): Int {
        return (ThreadLocalRandom.current().nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
    }
}
