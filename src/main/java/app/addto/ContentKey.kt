package app.addto

/**
 * Content identity; name may be null.
 */
class ContentKey(val contentType: String, val id: Long, val name: String?)
