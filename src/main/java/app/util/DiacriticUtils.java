/*
 * Compares a typed answer with the correct word character by character to find where accent marks
 * differ, by decomposing each character to NFD and looking for combining marks. Also strips those
 * marks, and matches one character against three strings at a given index.
 */
package app.util;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.regex.Pattern;

import logging.Logger2;

public final class DiacriticUtils {

    /**
     * Only indexes present in both strings are checked, so extra characters in the longer string
     * are ignored. The check runs in both argument orders, and each mismatch adds the correct
     * word's character. Example: attempt "cafe" against "café" compares e with é at index 3 and
     * returns [é].
     */
    public static ArrayList<Character> findIncorrectDiacritics(String userAttempt, String validatedEntity) {
        Logger2.verbose("checkIncorrectDiacritics answer = %s, correct = %1s", userAttempt, validatedEntity);

        char[] validChars = validatedEntity.toCharArray();
        char[] attemptChars = userAttempt.toCharArray();

        ArrayList<Character> result = new ArrayList<>();

        for (int i = 0; i < validChars.length && i < attemptChars.length; i++) {
            boolean isDiacriticMismatch = isDiacriticMismatch(attemptChars[i], validChars[i]);
            boolean isDiacriticMismatchCopy = isDiacriticMismatch(validChars[i], attemptChars[i]);
            Logger2.verbose("checkIncorrectDiacritics: answer char = %s, correct char = %1s, check diacritic result = %3s",
                    attemptChars[i], validChars[i], isDiacriticMismatch);
            if (isDiacriticMismatch || isDiacriticMismatchCopy) {
                result.add(Character.valueOf(validChars[i]));
            }
        }
        return result;
    }

    /**
     * True when only the correct character carries a mark, or when both carry marks but differ
     * ignoring case. A marked answer against an unmarked correct character gives false, which is
     * why the caller also checks the reverse order. For example, É against é gives false.
     */
    public static boolean isDiacriticMismatch(char attemptChar, char validChar) {
        boolean isCorrectWordDiacritic = hasDiacritics(String.valueOf(validChar));
        boolean isAnswerWordDiacritic = hasDiacritics(String.valueOf(attemptChar));

        Logger2.verbose("correct char = %2s, answer char = %3s, isCorrectWordDiacritic = %s, isAnswerWordDiacritic = %1s", validChar, attemptChar, isCorrectWordDiacritic, isAnswerWordDiacritic);

        if (isAnswerWordDiacritic) {
            if (isCorrectWordDiacritic) {
                int lowerCharsComparison = Character.compare(Character.toLowerCase(attemptChar), Character.toLowerCase(validChar));
                if (lowerCharsComparison != 0) {
                    return true;
                }
            }
        } else {
            return isCorrectWordDiacritic;
        }
        return false;
    }

    public static boolean hasDiacritics(String text) {
        text = Normalizer.normalize(text, Normalizer.Form.NFD);
        return text.matches("(?s).*\\p{InCombiningDiacriticalMarks}.*");
    }

    /**
     * True if answerChar equals the character at index i in any of the three strings; an index
     * past the end of a string simply does not match that string.
     */
    public static boolean matchesCharAt(char answerChar, int i, String returnString, String ignorableWord, String correctWord) {
        return (i < correctWord.length() && answerChar == correctWord.charAt(i))
                || (i < returnString.length() && answerChar == returnString.charAt(i))
                || (i < ignorableWord.length() && answerChar == ignorableWord.charAt(i));
    }

    /**
     * Example: "café" decomposes to e plus a combining acute accent, the mark is removed, and the
     * result is "cafe".
     */
    public static String stripDiacritics(String text) {
        text = Normalizer.normalize(text, Normalizer.Form.NFD);
        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        return pattern.matcher(text).replaceAll("");
    }
}
