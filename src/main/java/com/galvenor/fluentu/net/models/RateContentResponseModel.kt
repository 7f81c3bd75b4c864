/*
 * A single rating entry with an id, a rated value, a count, a comment and a float average.
 */
package com.galvenor.fluentu.net.models

data class RateContentResponseModel(val id: String,
                                    val rated: Int,
                                    val count: Int,
                                    val comment: String,
                                    val avg: Float)
