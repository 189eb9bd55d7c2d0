package app.security;

import static org.junit.Assert.assertEquals;

import org.jose4j.jwt.JwtClaims;
import org.jose4j.jwt.NumericDate;
import org.junit.Test;

import java.security.KeyPairGenerator;

/** The signed request token's claims. */
public class JwtBuilderTest {
    /** Expiry, issue and not-before times the caller gives are claims of the token. */
    @Test
    public void timesGivenAreInTheClaims() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        NumericDate exp = NumericDate.fromSeconds(2000), iat = NumericDate.fromSeconds(1000), nbf = NumericDate.fromSeconds(1500);
        String payload = JwtBuilder.INSTANCE.createJwt(generator.generateKeyPair().getPrivate(), "RS256", null, null,
                exp, null, iat, nbf, null).getUnverifiedPayload();
        JwtClaims claims = JwtClaims.parse(payload);
        assertEquals(2000, claims.getExpirationTime().getValue());
        assertEquals(1000, claims.getIssuedAt().getValue());
        assertEquals(1500, claims.getNotBefore().getValue());
    }
}
