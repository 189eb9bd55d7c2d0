package id.mit.ineom.mobile.android.util;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Random strings of a fixed length drawn from an alphabet (registration codes and the like).
 */
public class RandomStringGenerator {

    private static final String ALPHANUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final Random random;
    private final char[] symbols;
    private final char[] buffer;

    public RandomStringGenerator(int length, Random random, String symbols) {
        if (length < 1 || symbols.length() < 2) throw new IllegalArgumentException();
        this.random = random;
        this.symbols = symbols.toCharArray();
        this.buffer = new char[length];
    }

    /** 21 alphanumeric characters from a SecureRandom. */
    public RandomStringGenerator() {
        this(21, new SecureRandom(), ALPHANUMERIC);
    }

    public String generate() {
        for (int i = 0; i < buffer.length; i++) buffer[i] = symbols[random.nextInt(symbols.length)];
        return new String(buffer);
    }
}
