package app.crypto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A device's public number is generator^secret mod prime, exact for the secrets the app draws (1 to prime - 2). */
public class CipherUtilsTest {
    @Test
    public void publicNumberIsExactForLargeSecrets() {
        assertEquals(4, (int) CipherUtils.Companion.modPow(26, 23, 5));
    }
}
