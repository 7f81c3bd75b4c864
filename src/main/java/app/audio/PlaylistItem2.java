/*
 * Labelled, indexed entry of a checkable list; checked starts false until set.
 */
package app.audio;

public final class PlaylistItem2
{
    public boolean checked;
    public int index;
    public String label;
    
    public PlaylistItem2(final String label, final int index) {
        this.label = label;
        this.index = index;
    }
}
