/*
 * Producer bound to one ModelRegistry; each produce call returns the result of
 * ModelRegistry.computeSize on that registry.
 */
package app.registry;

import app.functions.Producer;

class ModelSizeProvider implements Producer {
    private final ModelRegistry source;

    public ModelSizeProvider(ModelRegistry source) {
        this.source = source;
    }

    @Override
    public Object produce() {
        return ModelRegistry.computeSize(source);
    }
}
