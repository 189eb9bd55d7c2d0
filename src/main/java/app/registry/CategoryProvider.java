/*
 * Producer that returns whatever CategoryTypes.Factory.create() yields; it keeps no state, so the
 * shared INSTANCE can serve every caller.
 */
package app.registry;

import app.functions.Producer;

class CategoryProvider implements Producer {
    public static final CategoryProvider INSTANCE = new CategoryProvider();

    public CategoryProvider() {
    }

    @Override
    public Object produce() {
        Object configs = CategoryTypes.Factory.create();

        return configs;
    }
}
