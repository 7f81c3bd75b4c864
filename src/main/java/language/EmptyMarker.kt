/*
 * Declares a class with no members or behaviour of its own.
 */
package language

class EmptyMarker
