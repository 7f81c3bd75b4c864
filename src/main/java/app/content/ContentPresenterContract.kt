/*
 * Declares no members of its own; it only fixes DataView's type argument to ContentView2.
 */
package app.content

import app.base.DataView

interface ContentPresenterContract : DataView<ContentView2>
