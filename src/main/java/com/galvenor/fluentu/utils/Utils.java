/*
 * Most methods pass their arguments straight on, sometimes in a different order. The ones that
 * compute here build the mobile API path and the sign-in link, pick a plan name and append a
 * formatted price, parse numbers leniently, turn player positions in milliseconds into seek-bar
 * progress, and derive the audio key. The class keeps no state of its own: the three formats are
 * shared instances taken from TextUtils2.
 */
package com.galvenor.fluentu.utils;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import app.util.TextUtils2;

import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.utils.game.AccentValidationModel;
import com.galvenor.fluentu.utils.game.plan.ValidationModel;

import org.joda.time.format.DateTimeFormatter;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * Static helpers of the app. The text, answer-matching, URL and time helpers live in
 * app.util.TextUtils2, MatchUtils, LanguageUtils, TimeUtils and NetUtils; this class is the one
 * entry point callers use.
 */
public final class Utils {

    /**
     * One instance is shared app-wide; SimpleDateFormat keeps mutable state while it works, so it
     * must not be used from two threads at once.
     */
    public static final SimpleDateFormat DATE_FORMAT = TextUtils2.isoDateTimeFormat;
    public static final SimpleDateFormat DATE_FORMAT_MDY = TextUtils2.displayDateFormat;
    /**
     * The same Joda formatter StreakCalendarComparator parses calendar dates with; Joda formatters
     * are immutable, so it can be shared across threads.
     */
    public static final DateTimeFormatter DATE_FORMAT_DAILY_STREAK = TextUtils2.isoDateFormat;

    private Utils() {
    }

    // ---- network and server ----

    public static boolean checkConnection(Context context) {
        return TextUtils2.isNetworkAvailable(context);
    }

    /**
     * https://<host>[/<locale>]/<lang>/api/mobile/<revision>/
     */
    public static String buildMobileRestUrl(String host, String revision, String locale, String lang) {
        return TextUtils2.buildApiUrl(host, revision, locale, lang);
    }

    /**
     * The path part of buildMobileRestUrl: [/<locale>]/<lang>/api/mobile/<revision>/
     */
    public static String buildMobileRestRelativePath(String revision, String locale, String lang) {
        StringBuilder path = new StringBuilder();
        // A null or empty locale leaves its segment out. For example, revision v3 with lang es
        // gives /es/api/mobile/v3/, and adding locale fr gives /fr/es/api/mobile/v3/.
        if (locale != null && locale.length() > 0) {
            path.append("/").append(locale);
        }
        path.append("/").append(lang).append("/api/mobile/").append(revision).append("/");
        return path.toString();
    }

    /**
     * Wraps redirectUrl in a link on the configured site host (the "host" setting of the app's
     * "FluentU" preferences, as SharedHelper keeps it) that signs the user in with the access token
     * first.
     */
    public static String buildAutologinUrl(Context context, String accessToken, String redirectUrl) {
        // Falls back to a built-in default host when the preference has never been written.
        String host = context.getSharedPreferences("FluentU", Context.MODE_PRIVATE)
                .getString("host", "www.langapp.example");
        // encodedAuthority takes the stored host as it is, so a host:port value works.
        // appendQueryParameter percent-encodes the token and the redirect URL, so a redirect that
        // contains ? or & stays inside the single redirect parameter.
        return new Uri.Builder()
                .scheme("https")
                .encodedAuthority(host)
                .appendPath("autologin")
                .appendQueryParameter("access_token", accessToken)
                .appendQueryParameter("redirect", redirectUrl)
                .build()
                .toString();
    }

    public static String getIPAddress(boolean useIPv4) {
        return NetUtils.getIPAddress();
    }

    public static boolean isTokenExpired(Retrofit retrofit, Throwable throwable) {
        return TextUtils2.isSessionExpiredError(retrofit, throwable);
    }

    public static boolean isAccessOrRefreshTokenExpired(Throwable throwable) {
        return TextUtils2.isRefreshTokenExpired(throwable);
    }

    // ---- user and plan ----

    public static boolean isRoleWithFulLevels(String role) {
        return TextUtils2.isTeacherRole(role);
    }

    public static String getPaidPlanNameForMixPanel(Integer premiumPlan, String planName, Integer planAmount,
                                                    Boolean isTrial, Resources resources) {
        // Null inputs become neutral values before the call: plan -1, name empty and trial false;
        // planAmount is passed on as it is, null included.
        return TextUtils2.getPlanTitle(premiumPlan == null ? -1 : premiumPlan, planName == null ? "" : planName,
                planAmount, isTrial != null && isTrial, resources);
    }

    public static String getPaidPlanNameForMixPanel(String premiumPlan, String planName, String planAmount,
                                                    Boolean isTrial, Resources resources) {
        // For example, plan "3" and amount "abc" become 3 and null before the Integer overload
        // runs.
        return getPaidPlanNameForMixPanel(parseInt(premiumPlan), planName, parseInt(planAmount), isTrial, resources);
    }

    /**
     * The store's localized product name when the server gives one, else the plan title.
     */
    public static String getPaidPlanName(String productNameLocalized, boolean expectsPayment, String premiumPlan,
                                         String planAmount, Boolean isTrial, Resources resources) {
        if (!TextUtils.isEmpty(productNameLocalized)) {
            return productNameLocalized;
        }
        // The trial flag counts only when expectsPayment is true, so a trial that expects no
        // payment is titled like a plain plan.
        return getPaidPlanNameForMixPanel(premiumPlan, "", planAmount, expectsPayment && isTrial != null && isTrial,
                resources);
    }

    /**
     * As above, with the amount (in minor units) shown in the product's currency.
     */
    public static String getPaidPlanName(String productNameLocalized, int premiumPlan, int amount, Boolean isTrial,
                                         Resources resources, String currencySign, int fractionDigits) {
        String name = !TextUtils.isEmpty(productNameLocalized) ? productNameLocalized
                : getPaidPlanNameForMixPanel(premiumPlan, "", null, isTrial, resources);
        // A zero or negative amount means no price is shown, only the name.
        if (amount <= 0) {
            return name;
        }
        // Converts minor units to major ones. Amount 999 with 2 fraction digits gives 9.99, which
        // %.2f prints as "9.99", so the result is "Name $9.99"; with 0 digits, 500 stays 500 and
        // prints "500".
        double value = amount / Math.pow(10, fractionDigits);
        // Locale.ENGLISH keeps the decimal separator a dot whatever the device locale is.
        String price = String.format(Locale.ENGLISH, "%." + fractionDigits + "f", value);
        // A null currencySign leaves the price without a symbol.
        return name + " " + (currencySign == null ? "" : currencySign) + price;
    }

    /**
     * As getPaidPlanName, with the store price of the subscription.
     */
    public static String getPaidPlanNameAndroid(String productNameLocalized, String premiumPlan, String price,
                                                Boolean isTrial, Resources resources) {
        String name = !TextUtils.isEmpty(productNameLocalized) ? productNameLocalized
                : getPaidPlanNameForMixPanel(premiumPlan, "", null, isTrial, resources);
        // The store price string is appended exactly as given; a null or empty price leaves just
        // the name.
        return TextUtils.isEmpty(price) ? name : name + " " + price;
    }

    /**
     * Lenient: null, empty or non-numeric text gives null instead of throwing, and surrounding
     * spaces are trimmed, so " 7 " gives 7.
     */
    private static Integer parseInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- language ----

    public static LanguageModel convertLanguageToServerParam(String value, Resources resources) {
        return LanguageUtils.convertLanguageToServerParam(value, resources);
    }

    /**
     * The English name of the locale's language, e.g. "es" gives "Spanish".
     */
    public static String convertLocaleToLanguage(String locale) {
        // A language code Java has no name for comes back unchanged as its own name.
        return new Locale(locale).getDisplayLanguage(Locale.ENGLISH);
    }


    // ---- text ----

    public static String removeUnprocesebleItems(String text) {
        return TextUtils2.normalizeText(text);
    }

    public static String cleanTextToPronance(String text) {
        return TextUtils2.stripIgnoredWords(text);
    }

    public static boolean checkWordIsIgnoredToSpeach(String word) {
        return TextUtils2.isIgnoredSymbol(word);
    }

    public static String firstLetterToUpperCase(String word) {
        return TextUtils2.capitalize(word);
    }

    public static String shuffleString(String word, boolean isJapanese) {
        return TextUtils2.scrambleWord(word, isJapanese);
    }

    public static SpannableStringBuilder highlightText(String text, String query, int color) {
        // TextUtils2 takes the color first; the order here is text, query, color.
        return TextUtils2.highlightMatches(color, text, query);
    }

    public static int convertDpToPixel(float dp, DisplayMetrics metrics) {
        return TextUtils2.dpToPx(dp, metrics);
    }

    /**
     * The caption start time at or before timeSec in the ascending array.
     */
    public static float rankSorted(float timeSec, Float[] startTimes) {
        return TextUtils2.nearestFloat(timeSec, startTimes);
    }

    @SuppressWarnings("unchecked")
    public static Map<Integer, List<int[]>> getOrderObveNiaItems(InputStream inputStream) throws IOException {
        return TextUtils2.parseMarkerMap(inputStream);
    }

    // ---- player times (milliseconds) ----

    public static String getTimesTextCurrent(long position, long startAt) {
        // Gives the elapsed time within the clip: position 75000 with startAt 60000 formats 15000
        // ms.
        return TimeUtils.formatTime(position - startAt);
    }

    public static String getTimesTextLeft(long startAt, long endAt, long position) {
        // The remaining time counts from position to endAt.
        return TimeUtils.formatTime(endAt - position);
    }

    /**
     * Position within [startAt, endAt] on the seek bar's 0..1000 scale.
     */
    public static long getTimesProgress(long position, long startAt, long endAt) {
        long duration = endAt - startAt;
        // A zero or negative length returns 0 instead of dividing by zero.
        if (duration <= 0) {
            return 0;
        }
        // Multiplying before dividing keeps precision in integer math: start 10000, end 70000 and
        // position 40000 give 30000 * 1000 / 60000 = 500. The result is not clamped, so a position
        // outside the range gives a value below 0 or above 1000.
        return (position - startAt) * 1000 / duration;
    }

    // ---- answer matching ----

    public static AccentValidationModel checkDiacritics(String answer, String correct) {
        return MatchUtils.checkDiacritics(answer, correct);
    }

    public static boolean isJapanesEquals(String answer, List<String> possibleAnswers) {
        return TextUtils2.containsExactAnswer(answer, possibleAnswers);
    }

    public static boolean isJapanesStartWith(String answer, List<String> possibleAnswers) {
        return TextUtils2.hasAnswerPrefix(answer, possibleAnswers);
    }

    public static boolean isChineseMatchNormalized(ValidationModel model, String word) {
        return MatchUtils.isChineseMatchNormalized(model, word);
    }

    public static boolean isMatchByChar(ValidationModel model, String word) {
        return MatchUtils.isMatchByChar(model, word);
    }

    public static boolean isMatchByCharCh(ValidationModel model, String word) {
        return MatchUtils.isMatchByCharCh(model, word);
    }

    public static boolean isMatchByCharKorean(ValidationModel model, String word) {
        return MatchUtils.isMatchByCharKorean(model, word);
    }

    public static boolean isMatchByCharNormalized(ValidationModel model, char c, int pos, boolean isCh) {
        return MatchUtils.isMatchByCharNormalized(model, c, pos, isCh);
    }

    public static boolean isMatchByWordNormalized(ValidationModel model, String word) {
        return MatchUtils.isMatchByWordNormalized(model, word);
    }

    public static boolean isPinyinMatchByCharNormalized(ValidationModel model, char c, int pos) {
        return MatchUtils.isPinyinMatchByCharNormalized(model, c, pos);
    }

    /**
     * Key of the shared definitions package: the key TextUtils2.buildHashKey builds; the name the
     * caller passes is not part of it.
     */
    public static String getAESKey(String name) {
        return TextUtils2.buildHashKey();
    }

    /**
     * Key of a user's content audio, built from the user id as the content download builds it
     * (app.sync.ContentDownloadFunction).
     */
    public static String getAESKey2(String userId) {
        // The id plus a fixed suffix is hashed twice with MD5, and characters 8 to 23 of the hex
        // result are kept, which gives a 16-character key. Changing the suffix, the hashing or
        // that range yields a different key, one that would no longer equal the key the content
        // download uses.
        return TextUtils2.md5Hex(TextUtils2.md5Hex(userId + "AUDIO_KEY_SALT_PLACEHOLDER")).substring(8, 24);
    }
}
