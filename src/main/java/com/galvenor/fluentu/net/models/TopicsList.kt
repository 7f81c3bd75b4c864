/*
 * Wraps a list of TopicModel entries under a topics property.
 */
package com.galvenor.fluentu.net.models

data class TopicsList(var topics : List<TopicModel>)
