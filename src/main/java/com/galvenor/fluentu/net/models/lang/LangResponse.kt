/*
 * Carries a nullable list of LangModel entries plus a success flag and error text; as a plain
 * class it has no value equality.
 */
package com.galvenor.fluentu.net.models.lang

class LangResponse (var data:List<LangModel>?,var success:Boolean,var error:String )
