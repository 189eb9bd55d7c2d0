package api.json;

import static org.junit.Assert.assertEquals;

import org.json.JSONException;
import org.junit.Test;

import java.nio.charset.StandardCharsets;

import crypto.AesCipher;

/** Encrypted results: the "resultObj" of an answer is read back through the app's decoder. */
public class ResultDecoderTest {
    private static byte[] answer(String json) {
        return json.getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void encryptedResultIsDecrypted() {
        String hex = AesCipher.toHex(AesCipher.getInstance().encrypt("{\"menu\":[1,2]}"));
        assertEquals("{\"menu\":[1,2]}", ResultDecoderKt.extractResult(answer("{\"resultCode\":0,\"resultObj\":\"" + hex + "\"}")));
    }

    @Test(expected = JSONException.class)
    public void answerWithoutResultObjFails() {
        ResultDecoderKt.extractResult(answer("{\"resultCode\":0}"));
    }
}
