// Stand-in for Duktape's script error (com.squareup.duktape), whose engine is a native library; only what callers use.
package com.squareup.duktape;

public class DuktapeException extends RuntimeException {
    public DuktapeException(String message) {
        super(message);
    }
}
