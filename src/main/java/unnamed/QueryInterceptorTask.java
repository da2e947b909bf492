/*
 * Runnable that holds one QueryInterceptorDatabase and runs one of six static
 * QueryInterceptorDatabase methods on it, picked by kind, so each call can be handed to an
 * executor.
 */
package unnamed;

import androidx.room.QueryInterceptorDatabase;

public final class QueryInterceptorTask implements Runnable {
    public final int kind;

    public final QueryInterceptorDatabase database;

    public QueryInterceptorTask(QueryInterceptorDatabase queryInterceptorDatabase, int i) {
        this.kind = i;
        this.database = queryInterceptorDatabase;
    }

    @Override
    public final void run() {
        int i = this.kind;
        QueryInterceptorDatabase database = this.database;
        // Kinds 0 to 4 map to b, f, d, g and i; 5 and any other value map to m.
        switch (i) {
            case 0:
                QueryInterceptorDatabase.b(database);
                return;
            case 1:
                QueryInterceptorDatabase.f(database);
                return;
            case 2:
                QueryInterceptorDatabase.d(database);
                return;
            case 3:
                QueryInterceptorDatabase.g(database);
                return;
            case 4:
                QueryInterceptorDatabase.i(database);
                return;
            default:
                QueryInterceptorDatabase.m(database);
                return;
        }
    }
}
