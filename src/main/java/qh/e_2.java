/*
 * Holds the shared java.util.logging Logger that Closer's logging suppressor writes its warnings
 * to.
 */
package qh;

import java.util.logging.Logger;

public final class e_2 {
    public static final Logger a = Logger.getLogger(e_2.class.getName());

    private e_2() {
    }
}
