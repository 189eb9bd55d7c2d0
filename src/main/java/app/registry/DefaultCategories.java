package app.registry;

import app.collections.ListUtils;
import app.naming.ClassKey;
import app.naming.QualifiedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class DefaultCategories {
    public static final DefaultCategories INSTANCE = new DefaultCategories();
    private static final Set<ClassKey> categories;

    static {
        Iterable models = ModelRegistry.ALL;
        Collection names = new ArrayList<>(ListUtils.sizeOrDefault(models, 10));
        for (ModelRegistry model : (Iterable<ModelRegistry>) models) {
            names.add(ModelNames.nameOf(model));
        }
        // Model names come first, then the primary, secondary and tertiary defaults.
        Iterable allNames = (Iterable) ListUtils.plus((Collection) ListUtils.plus((Collection) ListUtils.plus(names,
                ModelNames.Defaults.primary.resolve()), ModelNames.Defaults.secondary.resolve()),
                ModelNames.Defaults.tertiary.resolve());
        // Keeps insertion order and stores equal keys once, so a default matching a model name
        // keeps the model's earlier position.
        Set<ClassKey> configs = new LinkedHashSet<>();
        ClassKey.Factory factory = ClassKey.FACTORY;
        for (QualifiedName config : (Iterable<QualifiedName>) allNames) {
            configs.add(factory.of(config));
        }
        // Assigned once at class load. Both getters return this same set instance.
        categories = configs;
    }

    private DefaultCategories() {

    }

    public final Set<ClassKey> getCategories() {
        return categories;
    }

    public final Set<ClassKey> getAllCategories() {
        return categories;
    }
}
