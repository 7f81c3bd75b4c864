/*
 * Declares an empty class that holds no state and defines no members.
 */
package com.galvenor.fluentu.datasource

class ContentQueryParamsExternalSyntheticBackport0
