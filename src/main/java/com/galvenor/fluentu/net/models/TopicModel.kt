/*
 * A single topic or format entry with a numeric id, a name and a popularity value.
 */
package com.galvenor.fluentu.net.models

data class TopicModel(var id : Int, var name : String, var popularity : Int)
