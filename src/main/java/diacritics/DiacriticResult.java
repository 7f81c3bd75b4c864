/*
 * A mutable result holder: both lists start empty and index starts at -1, so a result that nobody
 * filled reports no wrong character.
 */
package diacritics;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of TextUtils2.checkDiacritics: the correct characters whose accents were typed wrong, each
 * word of the correct text, and the position of the first wrong character (-1 when none).
 */
public class DiacriticResult {
    public ArrayList<Character> diacritics = new ArrayList<>();
    public List<DiacriticWord> words = new ArrayList<>();
    public int index = -1;
}
