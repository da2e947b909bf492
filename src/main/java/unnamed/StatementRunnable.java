/*
 * Defers one of five static QueryInterceptorStatement calls on the stored statement, chosen by
 * mode, so that each call can run later as a Runnable.
 */
package unnamed;

import androidx.room.QueryInterceptorStatement;

public final class StatementRunnable implements Runnable {
    public final int mode;
    public final QueryInterceptorStatement statement;

    public StatementRunnable(QueryInterceptorStatement queryInterceptorStatement, int i) {
        this.mode = i;
        this.statement = queryInterceptorStatement;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        QueryInterceptorStatement queryInterceptorStatement = this.statement;
        // Modes 0 to 3 run b, e, a and d respectively; any other value, such as 4 or 7, runs f, so
        // an out-of-range mode selects f without failing.
        switch (i) {
            case 0:
                QueryInterceptorStatement.b(queryInterceptorStatement);
                return;
            case 1:
                QueryInterceptorStatement.e(queryInterceptorStatement);
                return;
            case 2:
                QueryInterceptorStatement.a(queryInterceptorStatement);
                return;
            case 3:
                QueryInterceptorStatement.d(queryInterceptorStatement);
                return;
            default:
                QueryInterceptorStatement.f(queryInterceptorStatement);
                return;
        }
    }
}
