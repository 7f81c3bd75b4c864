/*
 * Carries a failed request's error code and message.
 */
package app.events;

/**
 * Bus event posted when a request fails: code is the server's error code (13 and 14 for the
 * token errors), or -1 when there is none.
 */
public final class ServerErrorModel {
    public final int code;
    public final String message;

    public ServerErrorModel(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Delegates to the main constructor with the no-code value.
     */
    public ServerErrorModel(String message) {
        this(-1, message);
    }
}
