package app.registry;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

/**
 * A set of category types, made by its Factory from the default categories.
 */
final class CategoryTypes {

    static final class Factory {

        private Factory() {
        }

        static CategoryTypes create() {
            return new CategoryTypes(new LinkedHashSet<>(DefaultCategories.INSTANCE.getCategories()));
        }
    }

    private final Set<ClassId> types;

    private CategoryTypes(Set<ClassId> types) {
        this.types = types;
    }
}
