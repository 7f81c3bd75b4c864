/*
 * The type that the click callbacks in this package take and pass on, with a numeric itemId.
 */
package com.galvenor.fluentu.ui.langs

interface ListItem {

    val itemId: Long

}
