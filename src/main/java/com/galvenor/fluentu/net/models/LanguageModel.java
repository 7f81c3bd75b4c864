/*
 * Converts between language names such as "spanish", two-letter codes such as "es" and
 * java.util.Locale values. An instance holds a name in lang and a region part in locale, and
 * getPrimaryLanguage joins them back into a tag.
 */
package com.galvenor.fluentu.net.models;


import java.util.Locale;

public class LanguageModel {
    public String lang;
    /**
     * Defaults to "en" and keeps that value whenever the tag constructor finds no hyphen.
     */
    public String locale = "en";

    public LanguageModel() {
    }

    public LanguageModel(String lang, String locale) {
        this.lang = lang;
        this.locale = locale;
    }

    /**
     * Splits on "-" and uses only the first two pieces. For example, "pt-BR" gives "portuguese"
     * and "BR", "fr" gives "french" with locale left at "en", and "zh-Hant-TW" keeps "Hant". A
     * null tag throws NullPointerException at split.
     */
    public LanguageModel(String languageTag) {
        String[] langSplit = languageTag.split("-");
        if (langSplit.length > 1) {
            this.lang = convertToLanguage(langSplit[0]);
            this.locale = langSplit[1];
        } else {
            this.lang = convertToLanguage(languageTag);
        }
    }

    /**
     * Unlisted names, including other casing such as "Spanish", fall back to Locale.US, and a null
     * name throws NullPointerException from the string switch. korean and italian map to
     * language-only locales with no country.
     */
    public static Locale convertLangToLocale(String language) {
        switch (language) {
            case "spanish":
                return new Locale("es", "ES");
            case "english":
                return Locale.US;
            case "french":
                return Locale.FRANCE;
            case "german":
                return Locale.GERMANY;
            case "portuguese":
                return new Locale("pt", "BR");
            case "russian":
                return new Locale("ru", "RU");
            case "chinese":
                return Locale.CHINA;
            case "japanese":
                return Locale.JAPAN;
            case "korean":
                return Locale.KOREAN;
            case "italian":
                return Locale.ITALIAN;
            default:
                return Locale.US;
        }
    }

    /**
     * Only es, ko, ja and zh are mapped; any other code, for example "fr", yields Locale.US.
     */
    public static Locale convertLocaleToLocale(String languageCode) {
        switch (languageCode) {
            case "es":
                return new Locale("es", "ES");
            case "ko":
                return Locale.KOREA;
            case "ja":
                return Locale.JAPAN;
            case "zh":
                return Locale.CHINA;
            default:
                return Locale.US;
        }
    }

    /**
     * Unknown codes share the english branch, so "xx" becomes "english" and getLanguageCode later
     * reports "en".
     */
    private String convertToLanguage(String languageCode) {
        switch (languageCode) {
            case "es":
                return "spanish";
            case "de":
                return "german";
            case "fr":
                return "french";
            case "ko":
                return "korean";
            case "zh":
                return "chinese";
            case "ru":
                return "russian";
            case "ja":
                return "japanese";
            case "pt":
                return "portuguese";
            case "it":
                return "italian";
            case "en":
            default:
                return "english";
        }
    }

    /**
     * Inverse of convertToLanguage for the ten listed names. An unlisted name returns an empty
     * string, and a null lang, as after the no-argument constructor, throws NullPointerException.
     */
    public String getLanguageCode() {
        switch (lang) {
            case "spanish":
                return "es";
            case "german":
                return "de";
            case "french":
                return "fr";
            case "korean":
                return "ko";
            case "russian":
                return "ru";
            case "chinese":
                return "zh";
            case "japanese":
                return "ja";
            case "portuguese":
                return "pt";
            case "italian":
                return "it";
            case "english":
                return "en";
            default:
                return "";
        }
    }

    /**
     * The language as the analytics events carry it: the language name, as the older sign-up
     * screen sent for "Primary Language".
     */
    public String toAnalyticFormat() {
        return lang;
    }

    /**
     * Lang "spanish" with locale "MX" gives "es-MX", while an unlisted name with the default
     * locale gives "-en".
     */
    public String getPrimaryLanguage() {
        return new StringBuilder().append(getLanguageCode()).append("-").append(locale).toString();
    }
}
