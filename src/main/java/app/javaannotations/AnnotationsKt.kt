package app.javaannotations

/**
 * Extension that creates lazily resolved Java annotations.
 */
fun kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext.createLazyAnnotations(annotationsOwner: kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner): kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations =
    LazyJavaAnnotations(this, annotationsOwner)
