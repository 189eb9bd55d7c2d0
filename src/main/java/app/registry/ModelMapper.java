/*
 * Producer bound to one ModelRegistry; each produce call returns ModelRegistry.mapModel applied to
 * that registry.
 */
package app.registry;

import app.functions.Producer;

class ModelMapper implements Producer {
    private final ModelRegistry source;

    public ModelMapper(ModelRegistry source) {
        this.source = source;
    }

    @Override
    public Object produce() {
        return ModelRegistry.mapModel(source);
    }
}
