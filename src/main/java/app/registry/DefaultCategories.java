/*
 * Builds an insertion-ordered set of Kotlin ClassIds once, when the class loads, and both getters
 * return that same set object. The static initializer maps each numeric primitive type to its
 * fully qualified name. It then appends the names for String, Boolean and Enum, and turns every
 * name into a top-level ClassId.
 */
package app.registry;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class DefaultCategories {
    public static final DefaultCategories INSTANCE = new DefaultCategories();
    private static final Set<ClassId> categories;

    static {
        Iterable models = PrimitiveType.NUMBER_TYPES;
        // Presizes the list to the source's size when the source is a collection, and to 10
        // otherwise.
        Collection names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(models, 10));
        for (PrimitiveType model : (Iterable<PrimitiveType>) models) {
            names.add(StandardNames.getPrimitiveFqName(model));
        }
        Iterable allNames = (Iterable) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus(names,
                StandardNames.FqNames.string.toSafe()), StandardNames.FqNames._boolean.toSafe()),
                StandardNames.FqNames._enum.toSafe());
        // The LinkedHashSet keeps the order built above and collapses any duplicate names into one
        // entry.
        Set<ClassId> configs = new LinkedHashSet<>();
        ClassId.Companion factory = ClassId.Companion;
        for (FqName config : (Iterable<FqName>) allNames) {
            configs.add(factory.topLevel(config));
        }
        categories = configs;
    }

    private DefaultCategories() {

    }

    public final Set<ClassId> getCategories() {
        return categories;
    }

    public final Set<ClassId> getAllCategories() {
        return categories;
    }
}
