/*
 * Stateless Producer whose produce call returns the result of FactoryRegistry.createDefault(), so
 * the shared INSTANCE can serve every caller.
 */
package app.registry;

import app.functions.Producer;

class DefaultProvider implements Producer {
    public static final DefaultProvider INSTANCE = new DefaultProvider();

    public DefaultProvider() {
    }

    @Override
    public Object produce() {
        Object config = FactoryRegistry.createDefault();

        return config;
    }
}
