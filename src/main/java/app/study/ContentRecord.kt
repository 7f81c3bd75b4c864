/*
 * Holds one content entry's display and state values as plain mutable fields, exposed directly to
 * Java, with no logic; strings and counts start null, flags false and the timestamp 0.
 */
package app.study

class ContentRecord {
    @JvmField
    var enabled = false

    @JvmField
    var title: String? = null

    @JvmField
    var subtitle: String? = null

    @JvmField
    var rank: Int? = null

    @JvmField
    var count: Int? = null

    @JvmField
    var countLabel: String? = null

    @JvmField
    var image: String? = null

    @JvmField
    var isLocked = false

    @JvmField
    var premium = false

    @JvmField
    var timestamp = 0L

    @JvmField
    var type: String? = null

    @JvmField
    var id: String? = null

    @JvmField
    var isProgressStarted = false
}
