package diagnostics;

import fz.EnumEntries;
import fz.EnumEntriesKt;

public enum DiagnosticSeverity {
    WARNING,
    ERROR,
    HIDDEN;

    /**
     * Built once from values(), so entries keep declaration order: WARNING, ERROR, HIDDEN.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
