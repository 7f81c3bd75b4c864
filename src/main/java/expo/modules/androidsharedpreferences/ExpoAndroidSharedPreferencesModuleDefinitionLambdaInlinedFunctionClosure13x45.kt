/*
 * A singleton no-argument function that returns the reified KType of non-null String whenever it
 * is called.
 */
package expo.modules.androidsharedpreferences

import kotlin.reflect.KType
import kotlin.reflect.typeOf

object ExpoAndroidSharedPreferencesModuleDefinitionLambdaInlinedFunctionClosure13x45 : () -> KType {
  override fun invoke() = typeOf<String>()
}
