/*
 * Declares a singleton object with no members.
 */
package app.security

object SharedHolder
