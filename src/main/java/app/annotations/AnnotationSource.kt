package app.annotations

import source.SourceElement
import source.SourceFile
import java.lang.annotation.Annotation

/**
 * Represents the source element of an annotation.
 *
 * Its source file is always [SourceFile.NO_SOURCE_FILE].
 *
 * @property annotation The annotation instance that this source element represents.
 */
class AnnotationSource(val annotation: Annotation) : SourceElement {
    override val source: SourceFile
        get() = SourceFile.NO_SOURCE_FILE
}
