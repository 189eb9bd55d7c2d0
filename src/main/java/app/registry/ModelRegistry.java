package app.registry;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Models by name, fixed when the registry is built.
 */
final class ModelRegistry {

    private final Map<String, Object> models;

    ModelRegistry(Map<String, ?> models) {
        this.models = new LinkedHashMap<>(models);
    }

    /** The registry's models by name, read-only. */
    static Map<String, Object> mapModel(ModelRegistry registry) {
        return Collections.unmodifiableMap(registry.models);
    }

    static int computeSize(ModelRegistry registry) {
        return registry.models.size();
    }
}
