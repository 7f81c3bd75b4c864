package com.galvenor.fluentu.net.models

import mj.b_2

/**
 * Valid and used are independent flags, both required booleans.
 */
data class CheckEmailResponse(
    @b_2("isValid") var valid: Boolean,
    @b_2("isUsed") var used: Boolean
    )
