/*
 * A singleton no-argument function that returns the reified KType of non-null String each time it
 * is invoked.
 */
package expo.modules.androidsharedpreferences

import kotlin.reflect.KType
import kotlin.reflect.typeOf

object ExpoAndroidSharedPreferencesModuleDefinitionLambdaInlinedFunctionClosure13x4 : () -> KType {
  override fun invoke() = typeOf<String>()
}
