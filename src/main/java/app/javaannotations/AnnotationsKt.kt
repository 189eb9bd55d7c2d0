package app.javaannotations

/**
 * Extension that creates lazily resolved Java annotations.
 */
fun LazyContext.createLazyAnnotations(annotationsOwner: s00.d_2): d00.h_2 =
    LazyJavaAnnotations(this, annotationsOwner)
