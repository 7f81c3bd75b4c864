/*
 * Returns whatever LangsScreenComponent.create() yields, every time it is invoked.
 */
package com.galvenor.fluentu.ui.langs

import com.galvenor.fluentu.dagger.component.LangsScreenComponent

internal object SelectLanguageActivityComponentClosure2 : () -> LangsScreenComponent {
    override fun invoke(): LangsScreenComponent {
        return LangsScreenComponent.create()
    }
}
