/*
 * Wraps a list of TopicModel entries under a data property.
 */
package com.galvenor.fluentu.net.models

data class TopicsResponse(var data : List<TopicModel>)
