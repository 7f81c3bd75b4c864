/*
 * Wraps a mutable string-to-string HashMap in a data class with value-based equality.
 */
package com.galvenor.fluentu.net.models

import java.util.HashMap

data class ScenariosModel( var data:HashMap<String,String>)
