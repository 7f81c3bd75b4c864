/*
 * Groups an optional image, title and button with non-null lists of features and plans.
 */
package com.galvenor.fluentu.net.growthbook

class DataModel(
    val image: ImageModel?,
    val title: List<TextModel>?,
    val features: List<String>,
    val plans: List<PlanModel>,
    val button: TitleModel?
)
