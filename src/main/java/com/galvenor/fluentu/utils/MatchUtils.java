/*
 * Decides whether a typed answer fits a ValidationModel, either as a whole word or letter by
 * letter at a grid position, and reports where an answer's diacritics differ from the correct
 * text. Most checks lower-case every string, pass it through Utils.removeUnprocesebleItems,
 * usually drop spaces, and compare the answer with the simplified, traditional or pinyin form. The
 * Normalized variants also strip accents through normalizeWord, so that plain letters match
 * accented ones. checkDiacritics builds on checkIncorrectDiacritics and checkDiacriticsByChar,
 * which all rely on hasDiacritics and log each step through Timber.
 */
package com.galvenor.fluentu.utils;

import android.text.TextUtils;

import com.galvenor.fluentu.utils.game.AccentValidationModel;
import com.galvenor.fluentu.utils.game.CorrectModelPart;
import com.galvenor.fluentu.utils.game.plan.ValidationModel;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import timber.log.Timber;

final class MatchUtils {

    /**
     * A cursor (wordPosition) moves through the answer while the correct characters are walked in
     * order; a hanzi moves it by one, and a pinyin syllable moves it by the syllable's length.
     * Example: two characters with pinyin "ni hao", answered as the first hanzi followed by "hao".
     * The hanzi moves the cursor to 1, 'h' starts "hao", all three letters match, and the cursor
     * ends at 4, the answer length. trad is indexed with the same i as simp, so it must be at
     * least as long.
     */
    static boolean isChineseMatchHibrid(ValidationModel model, String word) {
        word = Utils.removeUnprocesebleItems(word).toLowerCase();
        String simp = Utils.removeUnprocesebleItems(model.simpify).toLowerCase();
        String trad = Utils.removeUnprocesebleItems(model.traditioonal).toLowerCase();
        String[] pinyinArr = Utils.removeUnprocesebleItems(model.pinyin).toLowerCase().split(" ");
        String pinyin;
        boolean isAnswerCorrect = true;
        boolean isAnswerBelongWord;

        int wordPosition = 0;

        word = word.replace(" ", "");
        // each character may be answered either by its hanzi or by its whole pinyin syllable
        for (int i = 0; i < simp.length(); i++) {
            if (wordPosition < word.length()) {
                char wordChar = word.charAt(wordPosition);
                if (wordChar == simp.charAt(i) || wordChar == trad.charAt(i)) {
                    isAnswerBelongWord = true;
                    wordPosition++;
                } else {
                    // Syllables are picked by the character index, so model.pinyin must hold one
                    // space-separated syllable per character; a character without a syllable
                    // fails.
                    if (i < pinyinArr.length) {
                        pinyin = pinyinArr[i];
                        if (pinyin.startsWith(String.valueOf(wordChar))) {
                            isAnswerBelongWord = true;

                            // Compares every letter of the syllable with the answer; running past
                            // the answer's end counts as a mismatch.
                            for (int j = 0; j < pinyin.length(); j++) {

                                int index = wordPosition + j;
                                if (index < word.length()) {
                                    char wordChar2 = word.charAt(index);
                                    if (pinyin.charAt(j) == wordChar2) {
                                        continue;
                                    }
                                }
                                isAnswerBelongWord = false;
                            }
                            // The cursor jumps the full syllable even on a mismatch; the flag, not
                            // the final length check, carries that failure.
                            wordPosition += pinyin.length();
                        } else {
                            isAnswerBelongWord = false;
                        }
                    } else {
                        isAnswerBelongWord = false;
                    }
                }
            } else {
                isAnswerBelongWord = false;
            }
            if (!isAnswerBelongWord) {
                isAnswerCorrect = false;
            }
        }

        // Both conditions are needed: leftover answer characters leave the cursor short of the
        // length, and a failed character clears the flag.
        return wordPosition == word.length() && isAnswerCorrect;
    }


    /**
     * Prefix test for an answer still being typed: pinyin "ni hao" collapses to "nihao", so "nih"
     * matches. Spaces are removed from the answer and the pinyin but kept in simp and trad, and an
     * empty answer matches anything.
     */
    static boolean isMatchByCharCh(ValidationModel model, String word) {
        word = Utils.removeUnprocesebleItems(word).toLowerCase();
        String simp = Utils.removeUnprocesebleItems(model.simpify).toLowerCase();
        String trad = Utils.removeUnprocesebleItems(model.traditioonal).toLowerCase();
        String py = Utils.removeUnprocesebleItems(model.pinyin).toLowerCase().replace(" ", "");

        word = word.replace(" ", "");
        return simp.startsWith(word) || (trad.startsWith(word)) || (py.startsWith(word));
    }

    /**
     * Same prefix test, with spaces also removed from simp and trad.
     */
    static boolean isMatchByChar(ValidationModel model, String word) {
        word = Utils.removeUnprocesebleItems(word).toLowerCase().replace(" ", "");
        String simp = Utils.removeUnprocesebleItems(model.simpify).toLowerCase().replace(" ",
                "");
        String trad = Utils.removeUnprocesebleItems(model.traditioonal).toLowerCase().replace(" ",
                "");
        String py = Utils.removeUnprocesebleItems(model.pinyin).toLowerCase().replace(" ",
                "");

        return (simp.startsWith(word)) || (trad.startsWith(word)) || (py.startsWith(word));
    }

    /**
     * Unlike the other character checks, this one needs full equality, so a partial answer returns
     * false.
     */
    static boolean isMatchByCharKorean(ValidationModel model, String word) {
        word = Utils.removeUnprocesebleItems(word).toLowerCase().replace(" ", "");
        String simp = Utils.removeUnprocesebleItems(model.simpify).toLowerCase().replace(" ",
                "");
        String trad = Utils.removeUnprocesebleItems(model.traditioonal).toLowerCase().replace(" ",
                "");
        String py = Utils.removeUnprocesebleItems(model.pinyin).toLowerCase().replace(" ",
                "");

        return (simp.equals(word)) || (trad.equals(word)) || (py.equals(word));
    }

    /**
     * Full-equality test after accents are stripped from both sides, so an answer "nihao" matches
     * pinyin "nǐ hǎo".
     */
    static boolean isChineseMatchNormalized(ValidationModel model, String word) {
        word = Utils.removeUnprocesebleItems(word).toLowerCase();
        String simp = Utils.removeUnprocesebleItems(model.simpify).toLowerCase();
        String trad = Utils.removeUnprocesebleItems(model.traditioonal).toLowerCase();
        String pinyin = Utils.removeUnprocesebleItems(model.pinyin).toLowerCase().replace(" ",
                "");

        word = word.replace(" ", "");
        word = normalizeWord(word);
        simp = normalizeWord(simp);
        pinyin = normalizeWord(pinyin);
        trad = normalizeWord(trad);

        return (word.equals(simp)) || (word.equals(trad)) || (word.equals(pinyin));
    }

    /**
     * NFD splits an accented letter into a base letter plus combining marks, and the regex deletes
     * runs of marks from the Combining Diacritical Marks block, so "é" becomes "e".
     */
    private static String normalizeWord(String word) {
        word = Normalizer.normalize(word, Normalizer.Form.NFD);
        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        return pattern.matcher(word).replaceAll("");
    }

    /**
     * Checks whether the answer char matches the correct data at the given position, also ignoring diacritics.
     *
     * @param validationModel correct model data
     * @param c               answer char
     * @param pos             grid char position
     * @param isCh            if punctuation should be removed before matching
     * @return true if match
     */
    static boolean isMatchByCharNormalized(ValidationModel validationModel, char c, int pos, boolean isCh) {
        // Cleaning runs only when isCh is set; other languages are only lower-cased, so pos
        // indexes their raw text.
        String simp = validationModel.simpify;
        String simpClear = isCh ? Utils.removeUnprocesebleItems(simp).toLowerCase() : simp.toLowerCase();
        String trad = validationModel.traditioonal;
        String tradClear = isCh ? Utils.removeUnprocesebleItems(trad).toLowerCase() : trad.toLowerCase();

        String py = validationModel.pinyin;
        String pinyinClear = isCh ? Utils.removeUnprocesebleItems(py).toLowerCase() : py.toLowerCase();

        // The exact match comes first, so an accented letter typed correctly succeeds before any
        // stripping.
        boolean firstCheck = validateCharsByPosition(c, pos, simpClear, tradClear, pinyinClear);
        if (firstCheck) {
            return true;
        }

        // Only simp and trad lose their accents here and pinyinClear keeps them, so a plain letter
        // can match an accented letter only through simp or trad.
        simpClear = normalizeWord(simpClear);
        tradClear = normalizeWord(tradClear);

        String ans = normalizeWord(String.valueOf(c));
        // A lone combining mark normalizes to an empty string and is rejected.
        if (ans.isEmpty()) {
            return false;
        }
        char answerChar = ans.charAt(0);
        // pos must lie inside correctWord or charAt throws; correctChar feeds only the log lines
        // below.
        char correctChar = validationModel.correctWord.charAt(pos);

        // An accented answer is compared in its stripped form. Otherwise the raw char is compared,
        // and the correct char's accent status is only logged.
        if (hasDiacritics(String.valueOf(c))) {
            return validateCharsByPosition(answerChar, pos, simpClear, tradClear, pinyinClear);
        } else {
            if (hasDiacritics(String.valueOf(correctChar))) {
                Timber.w("Correct letter = %s, hasDiacritics = true", correctChar);
            } else {
                Timber.w("Correct letter = %s, hasDiacritics = false", correctChar);
            }
            return validateCharsByPosition(c, pos, simpClear, tradClear, pinyinClear);
        }
    }

    /**
     * && binds tighter than ||, so each string is bounds-checked before its charAt, and a pos past
     * one string's end just skips that string.
     */
    private static boolean validateCharsByPosition(char c, int pos, String simpClear, String tradClear, String
            pinyinClear) {
        return pos < pinyinClear.length() && c == pinyinClear.charAt(pos)
                || pos < simpClear.length() && c == simpClear.charAt(pos)
                || pos < tradClear.length() && c == tradClear.charAt(pos);
    }

    /**
     * Whole-answer equality with spaces kept, unlike the normalized word check.
     */
    static boolean isMatchByWholeWord(ValidationModel validationModel, String word) {
        word = Utils.removeUnprocesebleItems(word).toLowerCase();
        String correct = Utils.removeUnprocesebleItems(validationModel.correctWord).toLowerCase();

        return word.equalsIgnoreCase(correct);
    }

    /**
     * The answer, simp/trad, grammar forms and alternatives are stripped of diacritics, but the
     * pronunciation is compared without stripping. model.alternative must be non-null.
     */
    static boolean isMatchByWordNormalized(ValidationModel model, String word) {
        word = Utils.removeUnprocesebleItems(word).toLowerCase();
        word = word.replace(" ", "");
        word = normalizeWord(word);
        String simp = Utils.removeUnprocesebleItems(model.simpify).toLowerCase();

        simp = simp.replace(" ", "");
        String trad = Utils.removeUnprocesebleItems(model.traditioonal).toLowerCase();
        trad = trad.replace(" ", "");

        String simpAlter = TextUtils.isEmpty(model.grammarSimpify) ? "" : Utils.removeUnprocesebleItems
                (model.grammarSimpify).toLowerCase();
        simpAlter = simpAlter.replace(" ", "");

        String tradAlter = TextUtils.isEmpty(model.grammarTraditional) ? "" : Utils
                .removeUnprocesebleItems(model.grammarTraditional).toLowerCase();
        tradAlter = tradAlter.replace(" ", "");

        String pron = TextUtils.isEmpty(model.pronunciation) ? "" : Utils.removeUnprocesebleItems
                (model.pronunciation).toLowerCase();
        pron = pron.replace(" ", "");

        simp = normalizeWord(simp);
        trad = normalizeWord(trad);
        simpAlter = normalizeWord(simpAlter);
        tradAlter = normalizeWord(tradAlter);

        boolean isAlter = false;
        // Each alternative is cleaned, stripped of spaces and stripped of accents like the answer,
        // and the first equal one ends the loop.
        for (String alternative : model.alternative) {
            alternative = Utils.removeUnprocesebleItems(alternative).toLowerCase();
            alternative = alternative.replace(" ", "");
            alternative = normalizeWord(alternative);
            if (alternative.equals(word)) {
                isAlter = true;
                break;
            }
        }

        // The double negation reduces to this: a main or grammar form is equal, or a non-empty
        // pronunciation is equal, or an alternative matched.
        return !(!(simp.equals(word) || trad.equals(word) || simpAlter.equals(word) || tradAlter.equals(word) ||
                (!pron.isEmpty() && pron.equals(word))) && !isAlter);
    }

    /**
     * Tries the raw pinyin letter at pos first, then the accent-stripped pinyin; the answer is
     * stripped too only when correctWord has accents. Example: pinyin "nǐ", pos 1, answer 'i'. 'i'
     * differs from 'ǐ', but the stripped pinyin "ni" has 'i' at 1, so it matches.
     */
    static boolean isPinyinMatchByCharNormalized(ValidationModel model, char c, int pos) {
        String pin = model.pinyin;
        String pinyinClear = Utils.removeUnprocesebleItems(pin).toLowerCase();

        boolean hasChDiacritics = hasDiacritics(model.correctWord);
        String ans = normalizeWord(String.valueOf(c));
        char answerChar = ans.charAt(0);

        if (pos < pinyinClear.length() && c == pinyinClear.charAt(pos)) {
            return true;
        } else {
            pinyinClear = normalizeWord(pinyinClear);
            c = hasChDiacritics ? answerChar : c;

            return pos < pinyinClear.length() && c == pinyinClear.charAt(pos);
        }
    }

    /**
     * Walks both words up to the shorter length and checks each pair in both directions. It
     * collects the correct character wherever either direction reports a diacritic mismatch, and a
     * pair of plain letters is never flagged, even when the letters differ.
     */
    private static List<Character> checkIncorrectDiacritics(String answer, String correct) {
        Timber.w("checkIncorrectDiacritics answer = %s, correct = %1s", answer, correct);
        char[] corChars = correct.toCharArray();
        char[] ansChars = answer.toCharArray();
        List<Character> wrongChars = new ArrayList<>();
        for (int i = 0; i < corChars.length && i < ansChars.length; i++) {
            boolean checkDiacriticsResult = checkDiacriticsByChar(ansChars[i], corChars[i]);
            boolean checkRevert = checkDiacriticsByChar(corChars[i], ansChars[i]);
            Timber.w("checkIncorrectDiacritics: answer char = %s, correct char = %1s, check diacritic result = %3s",
                    ansChars[i], corChars[i], checkDiacriticsResult);
            if (checkDiacriticsResult || checkRevert) {
                wrongChars.add(corChars[i]);
            }
        }
        return wrongChars;
    }

    /**
     * Checks the user's words against the correct words for characters with wrong or missing diacritics.
     *
     * @param answer  user word
     * @param correct correct word
     * @return validation model with the wrong characters, the checked word parts and the first incorrect position
     */
    static AccentValidationModel checkDiacritics(String answer, String correct) {
        // Words are paired by position after splitting on single spaces; a different word count
        // returns the model untouched.
        AccentValidationModel model = new AccentValidationModel();
        Timber.w("checkDiacritics answer = %s, correct = %1s", answer, correct);
        try {
            String[] ansArr = answer.split(" ");
            String[] corArr = correct.split(" ");

            if (ansArr.length != corArr.length) {
                return model;
            }

            List<CorrectModelPart> result = new ArrayList<>();
            for (int i = 0; i < ansArr.length; i++) {
                List<Character> wrongChars = checkIncorrectDiacritics(ansArr[i], corArr[i]);
                if (wrongChars.size() > 0) {
                    model.getWrongChars().addAll(wrongChars);
                    result.add(new CorrectModelPart(corArr[i], false));
                } else {
                    result.add(new CorrectModelPart(corArr[i], true));
                }
            }
            model.setCorrectModelParts(result);

            // The first incorrect position is where the first wrong character first occurs in the
            // whole correct phrase, counting spaces. For correct "café café" and answer "café
            // cafe", 'é' is flagged in the second word, but the position is 3.
            if (model.getWrongChars().size() > 0) {
                String wrongChar = String.valueOf(model.getWrongChars().get(0));
                List<Character> chars = new ArrayList<>();

                if (correct.contains(wrongChar)) {
                    for (char ch : correct.toCharArray()) {
                        chars.add(ch);
                    }
                }
                model.setFirstIncorrectPosition(chars.indexOf(wrongChar.charAt(0)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e(e);
        }
        return model;
    }

    /**
     * Checks whether the user char is not correct in terms of diacritics.
     *
     * @param answerChar  user char
     * @param correctChar correct char
     * @return true if char is not correct
     */
    private static boolean checkDiacriticsByChar(char answerChar, char correctChar) {
        boolean isCorrectWordDiacritic = hasDiacritics(String.valueOf(correctChar));
        boolean isAnswerWordDiacritic = hasDiacritics(String.valueOf(answerChar));

        Timber.w("correct char = %2s, answer char = %3s, isCorrectWordDiacritic = %s, isAnswerWordDiacritic = %1s",
                correctChar, answerChar, isCorrectWordDiacritic, isAnswerWordDiacritic);
        // With an accented answer, a mismatch needs an accented correct char that differs ignoring
        // case, e.g. 'è' against 'é'. With a plain answer, any accented correct char is a
        // mismatch, e.g. 'e' against 'é'. The caller's reversed call covers an accented answer
        // against a plain correct char.
        if (isAnswerWordDiacritic) {
            return isCorrectWordDiacritic && Character.compare(Character.toLowerCase(answerChar), Character.toLowerCase
                    (correctChar)) != 0;
        } else {
            return isCorrectWordDiacritic;
        }
    }

    /**
     * (?s) lets . cross line breaks, so a mark anywhere in s is found after NFD decomposition.
     */
    private static boolean hasDiacritics(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).matches("(?s).*\\p{InCombiningDiacriticalMarks}.*");
    }
}
