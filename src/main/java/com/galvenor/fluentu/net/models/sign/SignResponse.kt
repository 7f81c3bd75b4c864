/*
 * Wraps SignData under the JSON key data, as Gson maps it.
 */
package com.galvenor.fluentu.net.models.sign

class SignResponse(
    val data: SignData
)
