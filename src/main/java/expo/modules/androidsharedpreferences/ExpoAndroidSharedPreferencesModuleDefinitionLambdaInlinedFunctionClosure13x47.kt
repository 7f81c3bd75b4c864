/*
 * A singleton no-argument function that returns the KType of String?, a nullable type, each time
 * it is invoked.
 */
package expo.modules.androidsharedpreferences

import kotlin.reflect.KType
import kotlin.reflect.typeOf

object ExpoAndroidSharedPreferencesModuleDefinitionLambdaInlinedFunctionClosure13x47 : () -> KType {
  override fun invoke() = typeOf<String?>()
}
