/*
 * Maps learning-language names and locale codes to display strings, locale tags and option lists,
 * and provides case-insensitive language checks.
 */
package app.util;

import android.content.Context;

import com.galvenor.fluentu.R;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public final class LanguageUtils {

    /**
     * Japanese and Chinese use fixed resource arrays. Any other language yields its capitalized
     * name plus the English display name of the stored user locale. Unlike the is* checks, the
     * switch matches exact lowercase names, so "Japanese" falls to the default. The LinkedHashSet
     * removes duplicates while keeping order, so if both entries come out as "English", only one
     * is returned.
     */
    public static String[] getLanguageOptions(Context context, String userLanguage) {
        String[] options;

        switch (userLanguage) {
            case "japanese":
                options = context.getResources().getStringArray(R.array.japanese_q_options);
                break;
            case "chinese":
                options = context.getResources().getStringArray(R.array.chinese_q_options);
                break;
            default:
                options = new String[2];
                options[0] = TextUtils2.capitalize(userLanguage);
                String userLocale = AppPreferences.getInstance().getUserLocale();
                options[1] = ((new Locale(userLocale)).getDisplayLanguage(Locale.ENGLISH));
                break;
        }

        Set<String> set = new LinkedHashSet<>();
        set.addAll(Arrays.asList(options));
        return set.toArray(new String[set.size()]);
    }

    public static boolean isChineseOrJapanese(String language) {
        return language.equalsIgnoreCase("chinese") || language.equalsIgnoreCase("japanese");
    }

    public static boolean isChinese(String language) {
        return language.equalsIgnoreCase("chinese");
    }

    public static boolean isJapanese(String language) {
        return language.equalsIgnoreCase("japanese");
    }

    /**
     * Takes a two-letter code; any other code returns defaultLocale unchanged.
     */
    public static String getLanguageDisplayName(String userLang, String defaultLocale) {
        switch (userLang) {
            case "ja":
                return "英語 (日本語話者用)";
            case "ko":
                return "영어 (한국어 사용자용)";
            case "es":
                return "Inglés (para hispanohablantes)";
            case "pt":
                return "Inglés (para falantes de portugues)";
            case "zh":
                return "英语 (中文使用者)";
            default:
                return defaultLocale;
        }
    }

    /**
     * Takes full lowercase language names; "english" and any unknown name give en-US, and Chinese
     * gets a bare "zh" with no region.
     */
    public static String getLocaleTag(String userLang) {
        switch (userLang) {
            case "korean":
                return "ko-KR";
            case "french":
                return "fr-FR";
            case "russian":
                return "ru-RU";
            case "chinese":
                return "zh";
            case "italian":
                return "it-IT";
            case "portuguese":
                return "pt-BR";
            case "spanish":
                return "es-ES";
            case "japanese":
                return "ja-JP";
            case "german":
                return "de-DE";
            case "english":
            default:
                return "en-US";
        }
    }

}
