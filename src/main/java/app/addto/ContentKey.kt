/*
 * Immutable key that pairs a content type string and id with an optional name.
 */
package app.addto

class ContentKey(@JvmField val contentType: String, @JvmField val id: Long, val name: String?)
