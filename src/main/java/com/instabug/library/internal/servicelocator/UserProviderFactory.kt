/*
 * Returns a new a_2 from the user package on every call, with no arguments.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.user.a_2

internal class UserProviderFactory private constructor() : () -> a_2 {
    override fun invoke() = a_2()

    companion object {
        val instance = UserProviderFactory()
    }
}
