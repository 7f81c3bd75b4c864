/*
 * Wraps playlist data together with a success flag and error string.
 */
package com.galvenor.fluentu.net.models

class PlaylistResponse (var data: PlaylistResponseModel, var success: Boolean, var error: String )
