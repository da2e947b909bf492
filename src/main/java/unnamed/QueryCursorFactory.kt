/*
 * Cursor factory with two modes chosen by kind: 0 binds a SupportSQLiteQuery's arguments to the
 * compiled query and returns a plain SQLiteCursor, and any other kind delegates to a four-argument
 * function.
 */
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram

class QueryCursorFactory (
    @JvmField val arg: Any,
    @JvmField val kind: Int
): android.database.sqlite.SQLiteDatabase.CursorFactory {


    override fun newCursor(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?
    ): Cursor? {

        return when(kind){
                0 -> {
                    val supportQuery = arg as SupportSQLiteQuery
                    // Binding goes through a FrameworkSQLiteProgram wrapped around query, which
                    // must be non-null, so arguments are in place before the cursor is created.
                    supportQuery.bindTo(
                    FrameworkSQLiteProgram(query!!))
                    SQLiteCursor(masterQuery, editTable, query)
                }
            else -> {
                // The function gets the same four arguments unchanged, and its result, even null,
                // is returned.
                val f = arg as Function4<SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?, Cursor?>
                f(db, masterQuery, editTable, query)
            }
        }
    }

}
