/*
 * A singleton function object that returns the KType of non-null String, computed by typeOf each
 * time it is invoked.
 */
package expo.modules.androidsharedpreferences

import kotlin.reflect.KType
import kotlin.reflect.typeOf

object ExpoAndroidSharedPreferencesModuleDefinitionLambdaInlinedFunctionClosure13x9 : () -> KType {
  override fun invoke() = typeOf<String>()
}
