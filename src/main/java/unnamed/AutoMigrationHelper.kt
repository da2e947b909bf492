package unnamed

import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase

object AutoMigrationHelper {
    /**
     * Does nothing; neither spec nor db is used.
     */
    @JvmStatic
    fun checkMigration(spec: AutoMigrationSpec?, db: SupportSQLiteDatabase) {
        // No action is taken for the given spec.
    }
}
