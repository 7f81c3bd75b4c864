/*
 * A singleton function object that returns the KType of non-null Boolean, so null does not match
 * the type it reports.
 */
package expo.modules.androidsharedpreferences

import kotlin.reflect.KType
import kotlin.reflect.typeOf

object ExpoAndroidSharedPreferencesModuleDefinitionLambdaInlinedFunctionClosure13x46 : () -> KType {
  override fun invoke() = typeOf<Boolean>()
}
