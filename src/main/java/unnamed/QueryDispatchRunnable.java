/*
 * Defers one of two static QueryInterceptorDatabase calls that take the database and a SQL string,
 * so the work runs on whatever executor receives the Runnable. Mode 0 calls a and any other mode
 * calls k.
 */
package unnamed;

import androidx.room.QueryInterceptorDatabase;

public final class QueryDispatchRunnable implements Runnable {
    public final int mode;
    public final QueryInterceptorDatabase database;
    public final String query;

    public QueryDispatchRunnable(QueryInterceptorDatabase queryInterceptorDatabase, String str, int i) {
        this.mode = i;
        this.database = queryInterceptorDatabase;
        this.query = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        String str = this.query;
        QueryInterceptorDatabase queryInterceptorDatabase = this.database;
        switch (i) {
            case 0:
                QueryInterceptorDatabase.a(queryInterceptorDatabase, str);
                return;
            default:
                QueryInterceptorDatabase.k(queryInterceptorDatabase, str);
                return;
        }
    }
}
