package com.galvenor.fluentu.net.models

//temp for rate content service response
data class TempRateContentResponse(val success: Boolean)
