package com.galvenor.fluentu.ui.signup_flow

/**
 * Row of the sign-up lists; the id is the adapter's stable id.
 */
interface ListItem {
    val id: Long
}
