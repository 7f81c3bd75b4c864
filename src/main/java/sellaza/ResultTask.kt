/*
 * Joins Task and TypedFunction into one interface without adding members.
 */
package sellaza

import functions.TypedFunction

interface ResultTask<R> : Task<R>, TypedFunction<R>
