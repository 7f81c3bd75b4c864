/*
 * A singleton function object that returns the KType of String?, with isMarkedNullable true, so a
 * null value matches the type it describes.
 */
package expo.modules.androidsharedpreferences

import kotlin.reflect.KType
import kotlin.reflect.typeOf

object ExpoAndroidSharedPreferencesModuleDefinitionLambdaInlinedFunctionClosure13x43 : () -> KType {
  override fun invoke() = typeOf<String?>()
}
