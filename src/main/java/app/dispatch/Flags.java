/*
 * Two Boolean constants; DEFAULT_FLAG is the very same object as TRUE_FLAG.
 */
package app.dispatch;

public final class Flags {

    public static final Boolean TRUE_FLAG = true;

    public static final Boolean DEFAULT_FLAG = TRUE_FLAG;
}
