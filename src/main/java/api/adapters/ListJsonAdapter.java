/*
 * Reads a JSON null where a list is expected as an empty list and passes every other list value to
 * the List adapter Moshi would otherwise use. FACTORY creates an instance only for unannotated
 * types whose raw class is exactly List.
 */
package api.adapters;

public final class ListJsonAdapter extends com.squareup.moshi.JsonAdapter<java.util.List<?>> {

    //region Constants
    public static final com.squareup.moshi.JsonAdapter.Factory FACTORY = new com.squareup.moshi.JsonAdapter.Factory() {
        // Returning null tells Moshi to try later factories. Annotated lists, and types such as
        // ArrayList whose raw class is not List itself, are left to those factories.
        @Override
        public com.squareup.moshi.JsonAdapter<?> create(java.lang.reflect.Type type, java.util.Set<? extends java.lang.annotation.Annotation> annotations, com.squareup.moshi.Moshi moshi) {
            // Escape if annotations are present
            if (!annotations.isEmpty()) return null;

            // Escape if not lists
            Class<?> typeClass = com.squareup.moshi.Types.getRawType(type);
            if (typeClass != java.util.List.class) return null;

            // Get the next list adapter after this factory
            com.squareup.moshi.JsonAdapter<java.util.List<?>> delegate = moshi.nextAdapter(this, type, annotations);
            return new ListJsonAdapter(delegate);
        }
    };
    //endregion

    //region @Variable
    final com.squareup.moshi.JsonAdapter<java.util.List<?>> delegate;
    //endregion

    //region @Constructor

    ListJsonAdapter(com.squareup.moshi.JsonAdapter<java.util.List<?>> delegate) {
        this.delegate = delegate;
    }
    //endregion

    //region @Method - adapter behavior

    @Override
    public java.util.List<?> fromJson(com.squareup.moshi.JsonReader reader) throws java.io.IOException {
        // nextNull must consume the token before returning. The empty list returned is immutable,
        // so callers cannot add to it.
        if (reader.peek() == com.squareup.moshi.JsonReader.Token.NULL) {
            reader.nextNull();
            return java.util.Collections.emptyList();
        }
        return delegate.fromJson(reader);
    }

    @Override
    public void toJson(com.squareup.moshi.JsonWriter writer, java.util.List<?> value) throws java.io.IOException {
        // Writing is not null-tolerant. A nullSafe() wrapper writes null itself, so a null value
        // never reaches this line.
        if (value == null) throw new IllegalStateException("Wrap JsonAdapter with .nullSafe().");
        delegate.toJson(writer, value);
    }
    //endregion

}
