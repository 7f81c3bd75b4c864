/*
 * Returns a new d on each call, built with no arguments.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.user.d

internal class UserDataFactory private constructor() : () -> d {
    override fun invoke(): d =
        d()

    companion object {
        val instance = UserDataFactory()
    }
}
