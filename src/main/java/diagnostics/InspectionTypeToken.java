package diagnostics;

public final class InspectionTypeToken {
    /**
     * The empty braces create an anonymous subclass so the generic argument survives at runtime.
     */
    private static final c00.a_2.a_3<SuppressibleInspection> typeToken = new c00.a_2.a_3<SuppressibleInspection>() {
    };

    public static final c00.a_2.a_3<SuppressibleInspection> getTypeToken() {
        return typeToken;
    }
}
