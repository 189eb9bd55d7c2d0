package app.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import app.functions.Producer;

/**
 * Factories by name; createDefault gives a registry with none registered.
 */
final class FactoryRegistry {

    private final Map<String, Producer<?>> factories = new LinkedHashMap<>();

    static FactoryRegistry createDefault() {
        return new FactoryRegistry();
    }
}
