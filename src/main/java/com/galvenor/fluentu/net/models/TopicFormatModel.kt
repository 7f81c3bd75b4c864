/*
 * Pairs a topics-and-formats payload with a success flag.
 */
package com.galvenor.fluentu.net.models

data class TopicFormatModel (var data : TopicFormatResponse, var success : Boolean)
