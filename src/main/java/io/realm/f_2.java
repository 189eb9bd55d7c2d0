/*
 * Two enum constants, each holding a fixed boolean flag.
 */
package io.realm;

public enum f_2{
    SENSITIVE(true), INSENSITIVE(false);

    @SuppressWarnings("UnusedDeclaration")
    private final boolean b;

    /**
     * SENSITIVE stores true and INSENSITIVE stores false.
     */
    f_2(boolean sensitive){
        this.b = sensitive;
    }
}
