/*
 * Maps between language names, locale codes and display labels, and picks drawables, subtitle
 * lists and speech locale tags for a language. Language names are the lowercase English words held
 * in the constants, and locale codes are two-letter codes except ENGLISH_LOCALE.
 * convertLanguageToServerParam turns a label into a LanguageModel, then passes its language
 * through validateServerLanguage, which checks it against two resource arrays. getLangByLocale
 * produces labels whose first word that conversion recognises. The is* checks ignore case and
 * throw on a null argument, while the icon, subtitle and speech mappings compare case-sensitively.
 */
package com.galvenor.fluentu.utils;

import android.content.Context;
import android.content.res.Resources;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.net.models.LanguageModel;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Helper class to work with languages.
 */

public final class LanguageUtils {

    /**
     * Two-letter codes tested by the is*Locale checks and set on LanguageModel.locale.
     * ENGLISH_LOCALE is the full word and equals ENGLISH, so isEnglishLocale and isEnglish accept
     * the same strings.
     */
    public static final String SPANISH_LOCALE = "es";
    public static final String CHINESE_LOCALE = "zh";
    public static final String JAPANESE_LOCALE = "ja";
    public static final String KOREAN_LOCALE = "ko";
    public static final String Portuguese_LOCALE = "pt";
    public static final String ENGLISH_LOCALE = "english";
    /**
     * Lowercase names that imageIconForLang, getSubtitles and getLanguageCodeForSpeech match
     * exactly, so a capitalised name such as "Spanish" falls through to their default branch.
     */
    public static final String ENGLISH = "english";
    public static final String SPANISH = "spanish";
    public static final String FRENCH = "french";
    public static final String PORTUGUESE = "portuguese";
    public static final String GERMAN = "german";
    public static final String JAPANESE = "japanese";
    public static final String CHINESE = "chinese";
    public static final String RUSSIAN = "russian";
    public static final String ITALIAN = "italian";
    public static final String KOREAN = "korean";

    public static boolean isChineseOrJapanese(String language) {
        return isChinese(language) || isJapanese(language);
    }

    public static boolean isEnglishLocale(String language) {
        return language.equalsIgnoreCase(ENGLISH_LOCALE);
    }

    public static boolean isChinese(String language) {
        return language.equalsIgnoreCase(CHINESE);
    }

    public static boolean isRussianOrGerman(String language) {
        return language.equalsIgnoreCase(RUSSIAN) || language.equalsIgnoreCase(GERMAN);
    }

    public static boolean isKorean(String language) {
        return language.equalsIgnoreCase(KOREAN);
    }

    public static boolean isJapanese(String language) {
        return language.equalsIgnoreCase(JAPANESE);
    }

    public static boolean isEnglish(String language) {
        return language.equalsIgnoreCase(ENGLISH);
    }

    public static boolean isKoreanLocale(String locale) {
        return locale.equalsIgnoreCase(KOREAN_LOCALE);
    }

    public static boolean isJapaneseLocale(String locale) {
        return locale.equalsIgnoreCase(JAPANESE_LOCALE);
    }

    public static boolean isSpanishLocale(String locale) {
        return locale.equalsIgnoreCase(SPANISH_LOCALE);
    }

    public static boolean isChineseLocale(String locale) {
        return locale.equalsIgnoreCase(CHINESE_LOCALE);
    }

    /**
     * Each comparison starts from the constant, so a null lang returns the English icon instead of
     * throwing; "english" and every unlisted name also land on that fallback.
     */
    public static int imageIconForLang(String lang) {
        if (SPANISH.equals(lang)) {
            return R.drawable.ic_spanish;
        } else if (FRENCH.equals(lang)) {
            return R.drawable.ic_france;
        } else if (CHINESE.equals(lang)) {
            return R.drawable.ic_chinese;
        } else if (GERMAN.equals(lang)) {
            return R.drawable.ic_german;
        } else if (JAPANESE.equals(lang)) {
            return R.drawable.ic_japanese;
        } else if (RUSSIAN.equals(lang)) {
            return R.drawable.ic_russian;
        } else if (ITALIAN.equals(lang)) {
            return R.drawable.ic_italy;
        } else if (KOREAN.equals(lang)) {
            return R.drawable.ic_korean;
        } else if (PORTUGUESE.equals(lang)) {
            return R.drawable.ic_portuguese_brazil;
        } else {
            return R.drawable.ic_english_us;
        }
    }

    /**
     * Unboxing a null Integer throws. Levels below 3, including zero and negatives, give beginner;
     * 3 and 4 give intermediate; 5 and up give advanced. For example, 4 fails the first test and
     * passes the second.
     */
    public static int imageIconForLevel(Integer level) {
        if (level < 3) {
            return R.drawable.ic_beginner_blue;
        } else if (level < 5) {
            return R.drawable.ic_intermediate_blue;
        } else {
            return R.drawable.ic_advanced_blue;
        }
    }

    /**
     * A value of more than one word is read only by its first word, and for that word the token
     * count picks the locale. The labels from getLangByLocale for "pt" and "es" share their first
     * word: split on single spaces, the "pt" label gives 5 tokens and locale pt, while the "es"
     * label gives 3 tokens and locale es. A single-word value becomes its lowercase form, e.g.
     * "French" gives "french", and no locale is set.
     */
    static LanguageModel convertLanguageToServerParam(String value, Resources resources) {
        LanguageModel model = new LanguageModel();
        String[] langs = value.split(" ");
        if (langs.length > 1) {
            // Each label returned by getLangByLocale starts with a word matching one of these
            // cases, so it converts back to english with its own locale. A multi-word value with
            // any other first word sets nothing here.
            switch (langs[0]) {
                case "Ingl\u00e9s":
                case "Ingl\u00e9s (para hispanohablantes)": {
                    model.lang = LanguageUtils.ENGLISH;
                    if (langs.length == 5) {
                        model.locale = "pt";
                    } else {
                        model.locale = "es";
                    }
                    break;
                }
                case "Inglese":
                case "Inglese (per studenti di madrelingua italiana)": {
                    model.lang = LanguageUtils.ENGLISH;
                    model.locale = "it";
                    break;
                }
                case "\u82F1\u8A9E": {
                    model.lang = LanguageUtils.ENGLISH;
                    model.locale = "ja";
                    break;
                }
                case "\u82F1\u8BED": {
                    model.lang = LanguageUtils.ENGLISH;
                    model.locale = "zh";
                    break;
                }
                case "\uC601\uC5B4": {
                    model.lang = LanguageUtils.ENGLISH;
                    model.locale = "ko";
                    break;
                }
                case "Ingl\u00e9s (para falantes de portugues)": {
                    model.lang = LanguageUtils.ENGLISH;
                    model.locale = "pt";
                    break;
                }
                case "\u0410\u043D\u0433\u043B\u0438\u0439\u0441\u043A\u0438\u0439":
                case "\u0410\u043D\u0433\u043B\u0438\u0439\u0441\u043A\u0438\u0439 (\u0434\u043B\u044F \u0440\u0443\u0441\u0441\u043A\u043E\u0433\u043E\u0432\u043E\u0440\u044F\u0449\u0438\u0445)": {
                    model.lang = LanguageUtils.ENGLISH;
                    model.locale = "ru";
                    break;
                }
            }
        } else {
            model.lang = langs[0].toLowerCase();
        }

        model.lang = validateServerLanguage(model.lang, resources);
        return model;
    }

    /**
     * Runs two passes. A case-insensitive hit in server_languages_array returns the input
     * unchanged, keeping its own casing. Otherwise an exact hit at index i of languages_array
     * returns entry i of the server array, so the two arrays must be index-aligned and the server
     * array at least as long. Anything else becomes english.
     */
    private static String validateServerLanguage(String language, Resources resources) {
        String[] serverArr = resources.getStringArray(R.array.server_languages_array);
        String[] arr = resources.getStringArray(R.array.languages_array);

        for (String aServerArr : serverArr) {
            if (language.equalsIgnoreCase(aServerArr)) {
                return language;
            }
        }
        for (int i = 0; i < arr.length; i++) {
            if (language.equals(arr[i])) {
                return serverArr[i];
            }
        }
        return LanguageUtils.ENGLISH;
    }

    /**
     * Returns a fixed label for each listed locale, and convertLanguageToServerParam maps that
     * label back to english with the same locale. Unlisted locales return defaultValue, and a null
     * locale throws because a String switch dereferences it.
     */
    public static String getLangByLocale(String locale, String defaultValue) {
        switch (locale) {
            case "ru":
                return "\u0410\u043D\u0433\u043B\u0438\u0439\u0441\u043A\u0438\u0439 (\u0434\u043B\u044F \u0440\u0443\u0441\u0441\u043A\u043E\u0433\u043E\u0432\u043E\u0440\u044F\u0449\u0438\u0445)";
            case "it":
                return "Inglese (per studenti di madrelingua italiana)";
            case "ja":
                return "\u82F1\u8A9E (\u65E5\u672C\u8A9E\u8A71\u8005\u7528)";
            case "es":
                return "Ingl\u00E9s (para hispanohablantes)";
            case "pt":
                return "Ingl\u00E9s (para falantes de portugues)";
            case "ko":
                return "\uC601\uC5B4 (\uD55C\uAD6D\uC5B4 \uC0AC\uC6A9\uC790\uC6A9)";
            case "zh":
                return "\u82F1\u8BED (\u4E2D\u6587\u4F7F\u7528\u8005)";
            default:
                return defaultValue;
        }
    }

    /**
     * Chinese and Japanese read fixed resource arrays. Any other language pairs the capitalised
     * current language with the name Utils derives from userLocale. The LinkedHashSet drops
     * repeats while keeping first-seen order, so when both entries come out equal the result has
     * one element instead of two.
     */
    public static String[] getSubtitles(Context context, String currentLanguage, String userLocale) {
        String[] subTitles;
        switch (currentLanguage) {
            case LanguageUtils.CHINESE:
                subTitles = context.getResources().getStringArray(R.array.chinese_subtitles_array);
                break;
            case LanguageUtils.JAPANESE:
                subTitles = context.getResources().getStringArray(R.array.japanese_subtitles_array);
                break;
            default:
                String userLang = Utils.firstLetterToUpperCase(currentLanguage);
                String nativeLang = Utils.convertLocaleToLanguage(userLocale);
                subTitles = new String[]{userLang, nativeLang};
                break;
        }

        Set<String> openSet = new LinkedHashSet<>(Arrays.asList(subTitles));
        return openSet.toArray(new String[openSet.size()]);
    }

    /**
     * Builds a language-region tag for each course language. The switch is case-sensitive, so
     * "english", unlisted names and capitalised names all give en-US, and a null language throws.
     */
    public static String getLanguageCodeForSpeech(String language) {
        String locale;
        switch (language) {
            case SPANISH:
                locale = "es-ES";
                break;
            case FRENCH:
                locale = "fr-FR";
                break;
            case GERMAN:
                locale = "de-DE";
                break;
            case KOREAN:
                locale = "ko-KR";
                break;
            case JAPANESE:
                locale = "ja-JP";
                break;
            case CHINESE:
                locale = "zh-CN";
                break;
            case PORTUGUESE:
                locale = "pt-BR";
                break;
            case RUSSIAN:
                locale = "ru-RU";
                break;
            case ITALIAN:
                locale = "it-IT";
                break;
            default:
                locale = "en-US";
        }
        return locale;
    }
}
