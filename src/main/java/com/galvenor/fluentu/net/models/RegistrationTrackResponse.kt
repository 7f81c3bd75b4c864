package com.galvenor.fluentu.net.models

import mj.b_2

class RegistrationTrackResponse {

    @b_2("data")
    internal var data: TrackedData? = null

    /**
     * As an inner class, each TrackedData keeps a reference to its outer response; tracked stays
     * false unless set.
     */
    inner class TrackedData {
        var tracked: Boolean = false
    }
}
