package errors;

/**
 * Turns an error answer of the server into the exception a task fails with. Only the message is
 * kept.
 */
public final class ApiErrors {

    private ApiErrors() {
    }

    public static Exception toException(String message) {
        return new Exception(message);
    }
}
