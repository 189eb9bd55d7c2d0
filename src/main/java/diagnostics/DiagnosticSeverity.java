/*
 * Declares three severities and caches their Kotlin EnumEntries list once, when the class loads.
 */
package diagnostics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DiagnosticSeverity {
    WARNING,
    ERROR,
    HIDDEN;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
