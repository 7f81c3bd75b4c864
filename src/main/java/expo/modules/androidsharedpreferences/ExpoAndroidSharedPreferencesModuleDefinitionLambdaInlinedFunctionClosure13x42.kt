/*
 * A singleton no-argument function that returns the KType of Boolean?, which is marked nullable,
 * unlike the plain Boolean type.
 */
package expo.modules.androidsharedpreferences

import kotlin.reflect.KType
import kotlin.reflect.typeOf

object ExpoAndroidSharedPreferencesModuleDefinitionLambdaInlinedFunctionClosure13x42 : () -> KType {
  override fun invoke() = typeOf<Boolean?>()
}
