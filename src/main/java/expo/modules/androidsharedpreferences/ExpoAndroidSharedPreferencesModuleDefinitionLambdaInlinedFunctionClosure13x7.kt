/*
 * A singleton no-argument function that returns the nullable KType String? through typeOf on every
 * call.
 */
package expo.modules.androidsharedpreferences

import kotlin.reflect.KType
import kotlin.reflect.typeOf

object ExpoAndroidSharedPreferencesModuleDefinitionLambdaInlinedFunctionClosure13x7 : () -> KType {
  override fun invoke() = typeOf<String?>()
}
