package com.galvenor.fluentu.net.models

import mj.b_2

/**
 * uuids is nullable, so callers must handle a missing list.
 */
data class UpdatedExample(
        @b_2("data")
        var uuids : List<String>? )
