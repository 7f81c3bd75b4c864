/*
 * Pairs a character with the number that WordListAdapter uses as its row's view type.
 */
package app.ui.wordlist;

public final class LetterItem {

    public char letter;
    public int position;

    public LetterItem(char letter, int position) {
        this.position = position;
        this.letter = letter;
    }
}
