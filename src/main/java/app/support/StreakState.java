/*
 * Maps a device Locale to a localization tag. Unsupported languages give "default", Norwegian
 * codes give "nb-NO", a language with no country variants gives its bare code, and any other
 * language gives language-country. The static block registers each supported language with its
 * country list from getCountriesFor. isSupportedLanguage accepts any of those keys plus the
 * fallback set.
 */
package app.support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public final class StreakState {
    /**
     * These are raw collections; the map's values are the Lists from getCountriesFor, which are
     * empty for every language except ca, pt and zh.
     */
    public static final HashMap languageCountries = new HashMap();
    public static final HashSet fallbackLanguages = new HashSet();

    static {
        languageCountries.put("en", getCountriesFor("en"));
        languageCountries.put("ar", getCountriesFor("ar"));
        languageCountries.put("cs", getCountriesFor("cs"));
        languageCountries.put("da", getCountriesFor("da"));
        languageCountries.put("de", getCountriesFor("de"));
        languageCountries.put("es", getCountriesFor("es"));
        languageCountries.put("fr", getCountriesFor("fr"));
        languageCountries.put("it", getCountriesFor("it"));
        languageCountries.put("ja", getCountriesFor("ja"));
        languageCountries.put("ko", getCountriesFor("ko"));
        languageCountries.put("nl", getCountriesFor("nl"));
        languageCountries.put("no", getCountriesFor("no"));
        languageCountries.put("pl", getCountriesFor("pl"));
        languageCountries.put("pt", getCountriesFor("pt"));
        languageCountries.put("ru", getCountriesFor("ru"));
        languageCountries.put("sk", getCountriesFor("sk"));
        languageCountries.put("sv", getCountriesFor("sv"));
        languageCountries.put("tr", getCountriesFor("tr"));
        languageCountries.put("zh", getCountriesFor("zh"));
        languageCountries.put("fi", getCountriesFor("fi"));
        languageCountries.put("az", getCountriesFor("az"));
        languageCountries.put("hu", getCountriesFor("hu"));
        languageCountries.put("ca", getCountriesFor("ca"));
        // "no" is in both collections, while "nb" is supported only through fallbackLanguages.
        fallbackLanguages.add("no");
        fallbackLanguages.add("nb");
    }

    /**
     * Branches are tried in order, so the fallback languages are handled before any country
     * lookup; for example de-AT gives "de" and el-GR gives "default".
     */
    public static String resolveLocaleTag(Locale locale) {
        String language = locale.getLanguage();
        String country = locale.getCountry();

        if (!isSupportedLanguage(language)) {
            return "default";
        } else if (isSupportedLanguage(language) && fallbackLanguages.contains(language)) {
            // Both "no" and "nb" resolve to "nb-NO" here, whatever the country.
            return !language.equals("no") && !language.equals("nb") ? "default" : "nb-NO";
        } else if (isSupportedLanguage(language) && (languageCountries.get(language) == null || ((List) languageCountries.get(language)).isEmpty())) {
            // Languages without country variants are used as they are
            return language;
        } else if (isSupportedLanguage(language) && languageCountries.get(language) != null && ((List) languageCountries.get(language)).contains(country)) {
            // A listed country is kept, so pt with BR gives "pt-BR".
            return language + '-' + country;
        } else if (isSupportedLanguage(language)) {
            // This branch is reached only when the language has countries but this country is not
            // among them.
            List countries = (List) languageCountries.get(language);
            if (countries != null && countries.contains(country)) {
                return "default";
            }
            // Unknown country: fall back to the language's first country variant
            List<String> defaultCountries = getCountriesFor(language);
            // The first listed country becomes the default variant: pt with US gives "pt-PT", zh
            // with HK gives "zh-CN" and ca with FR gives "ca-ES".
            return language + '-' + (defaultCountries.size() > 0 ? defaultCountries.get(0) : "");
        } else {
            return "default";
        }
    }

    /**
     * Returns a new mutable list for languages with country variants and an immutable empty list
     * for all others, so callers must not add to the result.
     */
    public static List<String> getCountriesFor(String usLanguage) {
        ArrayList<String> countryCodes = new ArrayList<>();
        switch (usLanguage) {
            case "ca":
                countryCodes.add("ES");
                return countryCodes;
            case "pt":
                countryCodes.add("PT");
                countryCodes.add("BR");
                return countryCodes;
            case "zh":
                countryCodes.add("CN");
                countryCodes.add("TW");
                return countryCodes;
            default:
                return Collections.emptyList();
        }
    }

    public static boolean isSupportedLanguage(String languageTag) {
        return languageCountries.containsKey(languageTag) || fallbackLanguages.contains(languageTag);
    }
}
