/*
 * Holds two TopicModel lists, one of topics and one of formats.
 */
package com.galvenor.fluentu.net.models

data class TopicFormatResponse(var topics : List<TopicModel>, var formats : List<TopicModel>)
