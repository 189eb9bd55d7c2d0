/*
 * Integer string-resource ids kept as static final constants.
 */
package id.mit.ineom.mobile.android.core.network;

/**
 * String resource id constants
 */
@SuppressWarnings("all")
public final class StringResourceIds {
    public static final int app_name_by_flavor = 2132017899;
    public static final int build_name = 2132018072;
    /**
     * This is a blank final assigned in the static block, so it is not a compile-time constant and
     * callers read it at run time instead of inlining it.
     */
    public static final int core_data_error_response_no_message;

    static {
        core_data_error_response_no_message = 2132018212;
    }
}
