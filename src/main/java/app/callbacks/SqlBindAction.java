/*
 * Runs the stored SQL statement with its bind arguments on the database passed to apply and
 * returns null; as a payment listener it forwards to the text event.
 */
package app.callbacks;

public final class SqlBindAction implements handler.Mapper, core.PaymentObserver.PaymentListener {
    public final Object bindArgs;
    public final String sql;

    public SqlBindAction(Object[] bindArgs, String str) {
        this.bindArgs = bindArgs;
        this.sql = str;
    }

    @Override
    public final Object apply(Object obj) {
        String s = this.sql;

        ((sqlite.Database) obj).execSql(s, (java.lang.Object[]) this.bindArgs);

        return null;
    }

    @Override
    public final void invoke(Object obj) {
        ((app.actions.Disposable) obj).onTextEvent();
    }
}
