/*
 * A singleton function object whose invoke returns the KType for String?, whose isMarkedNullable
 * flag is set.
 */
package expo.modules.androidsharedpreferences

import kotlin.reflect.KType
import kotlin.reflect.typeOf

object ExpoAndroidSharedPreferencesModuleDefinitionLambdaInlinedFunctionClosure13x5 : () -> KType {
  override fun invoke() = typeOf<String?>()
}
