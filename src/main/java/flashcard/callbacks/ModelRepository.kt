/*
 * Interface that ties DataView to FlashcardView and adds no members.
 */
package flashcard.callbacks

import app.base.DataView

interface ModelRepository : DataView<FlashcardView>
