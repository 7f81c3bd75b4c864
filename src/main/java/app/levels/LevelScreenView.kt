/*
 * Level-screen actions its presenter handles, on top of DataView<LevelSelectView>.
 */
package app.levels

import app.base.DataView

interface LevelScreenView : DataView<LevelSelectView> {

    fun onLanguageSelected(position: Int, language: String, resetApp: Boolean)

    fun onLevelScreenShown()

    fun loadLevels()

}
