/*
 * Wraps an optional CheckEmailResponse in the data field of the response.
 */
package com.galvenor.fluentu.net.models

data class CheckEmailDataResponse(
    var data: CheckEmailResponse?
)
