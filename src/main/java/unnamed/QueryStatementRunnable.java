/*
 * Defers a static QueryInterceptorDatabase call on the stored database, query and program, where
 * mode 0 selects o and any other mode selects p. The fields hold references rather than copies, so
 * changes made to the query or program after construction are visible when run executes.
 */
package unnamed;

import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class QueryStatementRunnable implements Runnable {
    public final QueryInterceptorDatabase database;
    public final int mode;
    public final QueryInterceptorProgram program;
    public final SupportSQLiteQuery query;

    public QueryStatementRunnable(QueryInterceptorDatabase queryInterceptorDatabase, SupportSQLiteQuery supportSQLiteQuery, QueryInterceptorProgram queryInterceptorProgram, int i) {
        this.mode = i;
        this.database = queryInterceptorDatabase;
        this.query = supportSQLiteQuery;
        this.program = queryInterceptorProgram;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        QueryInterceptorDatabase queryInterceptorDatabase = this.database;
        QueryInterceptorProgram queryInterceptorProgram = this.program;
        SupportSQLiteQuery supportSQLiteQuery = this.query;
        // Both branches receive their arguments as (database, query, program), which is the
        // constructor's order with mode dropped.
        switch (i) {
            case 0:
                QueryInterceptorDatabase.o(queryInterceptorDatabase, supportSQLiteQuery, queryInterceptorProgram);
                return;
            default:
                QueryInterceptorDatabase.p(queryInterceptorDatabase, supportSQLiteQuery, queryInterceptorProgram);
                return;
        }
    }
}
