package id.mit.ineom.m.android.db

object DatabaseMigration {
    // No schema migration is performed for any version.
    @JvmStatic
    fun shouldPerformMigration(schemaVersion: Long): Boolean = false
}
