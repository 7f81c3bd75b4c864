/*
 * A singleton function object whose invoke builds the KType for non-null String through typeOf, so
 * callers can pass it wherever a () -> KType is expected.
 */
package expo.modules.androidsharedpreferences

import kotlin.reflect.KType
import kotlin.reflect.typeOf

object ExpoAndroidSharedPreferencesModuleDefinitionLambdaInlinedFunctionClosure13x41 : () -> KType {
  override fun invoke() = typeOf<String>()
}
