package app.browse.view

import app.base.DataView
import app.streak.StreakAdapter

/**
 * Browse screen contract whose data is a StreakAdapter; inherits the data-view lifecycle from
 * DataView.
 */
interface BrowseView : DataView<StreakAdapter>
