package com.galvenor.fluentu.net.models.sign

import mj.b_2

/**
 * Both fields are nullable, so each can come back absent from a response.
 */
class SignData(
    val success: Int?,
    @b_2("error_code") val errorCode: Int?
)
