/*
 * A NetworkRequest that can also report whether it leads a stitched session.
 */
package app.session;

public interface StitchedSession extends NetworkRequest {

    boolean isStitchedSessionLead();
}
