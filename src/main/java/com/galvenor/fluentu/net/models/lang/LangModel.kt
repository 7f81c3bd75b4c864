/*
 * Describes one language entry: a code, an integer level, an integer update value, and deleted and
 * primary flags.
 */
package com.galvenor.fluentu.net.models.lang

data class LangModel( var code:String, var level:Int,var updated:Int,var deleted:Boolean,var primary: Boolean )
