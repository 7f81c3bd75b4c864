/*
 * Generic holder for one state value; covariant, so a narrower payload type fits a wider
 * declaration.
 */
package com.galvenor.fluentu.model.category

data class CategoryModel<out T>(
    val dataState: T
)
