/*
 * The row holders in WordListAdapter call this with the LetterItem that was clicked.
 */
package app.ui.wordlist;

public interface OnItemClickListener {

    public void onItemClick(LetterItem note);
}
