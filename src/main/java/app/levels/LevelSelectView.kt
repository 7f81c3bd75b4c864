/*
 * Screen operations the level presenter calls: a Context for resources, progress and error
 * display, level listing and the next button.
 */
package app.levels

import android.content.Context
import model.LevelItem

interface LevelSelectView {

    val context: Context

    fun hideProgress()

    fun showError(message: String)

    fun showLevels(levelItems: ArrayList<LevelItem>)

    fun showProgress()

    fun hasPresetLevel(): Boolean

    fun setNextButtonEnabled(enabled: Boolean)

}
