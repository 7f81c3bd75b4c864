/*
 * A single app-wide store for user settings, session state and cached server data. It is built
 * once by initializeInstance and fetched through getInstance, which throws until then. Plain
 * values are read with a fixed default and written with a fresh editor and apply(), so each setter
 * updates memory at once and writes to disk in the background, on its own. Object values go
 * through Gson as JSON text, and their getters return null, an empty set or a fresh object when
 * the text is missing or fails to parse. Several getters build their keys from getActiveUserId and
 * getUserLang, so the same call reads different entries once the active user or language changes.
 * resetPreferences returns session keys to their starting values.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.addto.ContentKey;
import app.browse.filter.FilterItem;
import logging.Logger2;
import com.galvenor.fluentu.ui.review.ReviewState;
import com.galvenor.fluentu.ui.main_flow.content_link.NewContentLink;
import com.galvenor.fluentu.net.models.ABTestModel;
import com.galvenor.fluentu.net.models.daily_goal.DailyGoalLevel;
import com.galvenor.fluentu.net.models.daily_goal.DailyGoalVars;
import com.galvenor.fluentu.net.models.request.MarketingAnswerModel;
import com.galvenor.fluentu.net.models.request.SignDataModel;
import com.galvenor.fluentu.net.models.userdata.RFRVocabData;
import com.galvenor.fluentu.net.models.userdata.RatingVars;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Wraps the "FluentU" shared preferences; many keys append a user id, language or locale so each
 * user's values stay apart.
 */
public final class AppPreferences {

    public final SharedPreferences prefs;
    // The same preferences under the names other callers use.
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences preferences;

    /**
     * Set by initializeInstance and read by getInstance; both hold the class lock while touching
     * it.
     */
    public static AppPreferences instance;
    /**
     * Read as the default by the four typing-question getters whenever their key is unset.
     */
    public static boolean typingDefault = true;

    public AppPreferences(Context appContext) {
        // Every accessor below reads and writes this one file; MODE_PRIVATE keeps it to this app.
        this.prefs = appContext.getSharedPreferences("FluentU", Context.MODE_PRIVATE);
        this.sharedPreferences = prefs;
        this.preferences = prefs;
    }

    /**
     * Creates the shared instance once; the application calls it at start.
     */
    public static synchronized void initializeInstance(Context context) {
        // The null check under the class lock turns later calls into no-ops, so the first context
        // wins; storing the application context keeps the instance from holding on to an activity.
        if (instance == null) {
            instance = new AppPreferences(context.getApplicationContext());
        }
    }

    /**
     * Fails fast when instance is still null rather than returning null.
     */
    public static synchronized AppPreferences getInstance() {
        AppPreferences localInstance = instance;
        if (localInstance == null) {
            throw new IllegalStateException(AppPreferences.class.getSimpleName() +
                    " is not initialized, call initializeInstance(..) method first.");
        }
        return localInstance;
    }

    public String getUserPrimaryLang(int userId) {
        String defval = "";
        // The key is the prefix plus the user id, so user 42 reads userPrimaryLang42; an unset key
        // gives the empty default, which the suffix rule below leaves alone.
        String userPrimaryLang = prefs.getString(("userPrimaryLang" + userId), defval);

        // A stored value without "-" gets "-en" appended on read, e.g. "zh" becomes "zh-en"; an
        // empty value stays empty.
        if ((userPrimaryLang.contains("-") == false) && (TextUtils.isEmpty(userPrimaryLang) == false))
            userPrimaryLang += "-en";
        return userPrimaryLang;
    }

    /**
     * value must not be null, since contains runs before the empty check and would throw on null.
     */
    public void setUserPrimaryLang(int userId, String value) {
        // Applies the same "-en" suffix on write so stored values are already in the dashed form.
        if ((value.contains("-") == false) && (TextUtils.isEmpty(value) == false))
            value += "-en";
        prefs.edit().putString("userPrimaryLang" + userId, value).apply();
    }

    public void setUserPrimaryLangServer(int userId, String value) {
        if ((value.contains("-") == false) && (TextUtils.isEmpty(value) == false))
            value += "-en";
        // Same suffix rule and null precondition as setUserPrimaryLang, but under its own key, so
        // the two stored values are kept apart and can differ.
        prefs.edit().putString("userPrimaryLangServer" + userId, value).apply();
    }


    public String getUserLang() {
        String defval = "english";
        // Reads for the active user; with no active user the key ends in -1.
        return prefs.getString(("userlang" + getActiveUserId()), defval);
    }

    public String getUserLang(int userId) {
        String defval = "english";
        return prefs.getString(("userlang" + userId), defval);
    }

    /**
     * getUserLang() without an argument reads only the active user's entry, so writing for another
     * id leaves what it returns unchanged.
     */
    public void setUserLang(int userId, String value) {
        prefs.edit().putString("userlang" + userId, value).apply();
    }

    public String getUserLocale() {
        String defval = "";
        // Empty text when no locale was saved for the active user; getArrowTooltipsData folds this
        // value into its key.
        return prefs.getString(("userLocale" + getActiveUserId()), defval);
    }


    public void setUserLocale(int userId, String value) {
        prefs.edit().putString("userLocale" + userId, value).apply();
    }


    public int getActiveUserId() {
        // -1 means no user is active.
        return prefs.getInt("user_active_id", -1);
    }


    public void setActiveUserId(int userId) {
        // Changing the id rekeys every getter that appends the active id, such as getUserLang,
        // getUserLocale, getArrowTooltipsData and getHiddenSubtitles.
        prefs.edit().putInt("user_active_id", userId).apply();
    }

    public String getRevision() {
        return prefs.getString("revision", "312100");
    }

    public boolean isReminderOn(int reminderId) {
        // Reminders are on by default; only a stored false turns one off.
        return prefs.getBoolean("reminder_flag" + reminderId, true);
    }

    public void setReminderTime(int reminderId, String time) {
        prefs.edit().putString("reminder_time" + reminderId, time).apply();
    }

    public String getReminderTime(int reminderId) {
        // The time comes back as the stored text; a reminder never set gives 11:00.
        return prefs.getString("reminder_time" + reminderId, "11:00");
    }


    /**
     * The key joins groupId and questionId with no separator, so groups 1/23 and 12/3 share one
     * key.
     */
    public void setSpeakingQuestion(String keybLng, int groupId, int questionId, boolean on) {
        prefs.edit().putBoolean("speaking_question"+groupId+questionId+keybLng, on).apply();
    }

    public boolean isSpeakingQuestionOn(int groupid, int questionId,String keybLng) {
        // Unset questions count as on; the key is built in the same order as in
        // setSpeakingQuestion, with keybLng last.
        return prefs.getBoolean("speaking_question"+groupid+questionId +keybLng, true);
    }

    public boolean isTypingQuestion1LearnOn(int groupid, int questionId,String keybLng) {
        // Default comes from the static typingDefault, so changing it affects every unset typing
        // flag.
        return prefs.getBoolean("typing_question_1_learn"+groupid+questionId+keybLng, typingDefault);
    }

    public boolean isTypingQuestion1ReviewOn(int groupid, int questionId,String keybLng) {
        return prefs.getBoolean("typing_question_1_review"+groupid+questionId+keybLng, typingDefault);
    }

    public boolean isTypingQuestion2LearnOn(int groupid, int questionId,String keybLng){
       return prefs.getBoolean("typing_question_2_learn"+groupid+questionId+keybLng, typingDefault);
    }

    public boolean isTypingQuestion2ReviewOn(int groupid, int questionId,String keybLng){
        return prefs.getBoolean("typing_question_2_review"+groupid+questionId+keybLng, typingDefault);
    }

    public boolean isProgressLoaded(String userLangLocale) {
        // Defaults to false; resetPreferences removes every key with this prefix, so after a reset
        // each language reads false again.
        return prefs.getBoolean("progress_loaded"+userLangLocale, false);
    }

    public String getVisitorHash() {
        return prefs.getString("visitor_hash", "");
    }

    public void setObveNiaSessionProgress(String progress) {
        // resetPreferences clears this progress and the game plan, but leaves game_plan_course_id
        // as it was.
        prefs.edit().putString("game_plan_session_progress", progress).apply();
    }

    public void setObveNiaCourseId(long id) {
        prefs.edit().putLong("game_plan_course_id", id).apply();
    }

    public void setLastSearch(int userId, String value) {
        prefs.edit().putString("last_search" + userId, value).apply();
    }

    public void setRefreshToken(String value) {
        // resetPreferences stores empty text in both tokens, which getAccessToken returns just as
        // it does for a key that was never set.
        prefs.edit().putString("RefreshToken", value).apply();
    }

    public void setAccessToken(String value) {
        prefs.edit().putString("AccessToken", value).apply();
    }

    public void setIabSignature(int contentId, String value) {
        // Each content id keeps its own signature entry, and its own receipt entry below.
        prefs.edit().putString("iab_signature" + contentId, value).apply();
    }

    public void setIabReceiptJson(int contentId, String value) {
        prefs.edit().putString("iab_receipt_json" + contentId, value).apply();
    }

    public boolean isQuestionSoundOn(int questionId) {
        // Sound is on unless a false was stored for this question id.
        return prefs.getBoolean("question_sound_flag" + questionId, true);
    }

    public String getAccessToken() {
        return prefs.getString("AccessToken", "");
    }

    /**
     * Clears login tokens and per-session data but keeps per-user language settings.
     */
    public void resetPreferences() {

        // Each step below opens and applies its own editor, so the reset is a series of separate
        // writes rather than one atomic change; setting -1 points every active-user key at the
        // no-user entries.
        setActiveUserId(-1);
        setRefreshToken("");
        setAccessToken("");
        // browse settings
        prefs.edit().putInt("browse_sort_type_audio", 4).apply();
        // After a reset this reads 0, not the getter's default of 5, because a value is now
        // stored.
        prefs.edit().putInt("browse_sort_type", 0).apply();
        // filter screen settings
        setLevelFilter(null);
        setFormatFilter(null);
        setTopicFilter(null);

        setTooltipsData("");
        // A null value removes this key, so getStartRfrData then returns null.
        setStartRfrData(null);
        setObveNiaSessionProgress("");
        setObveNia("");
        setWeeklyNewContent(null);
        // Gson serialises null as the text "null", which later parses to a null array.
        String abTestData = (new Gson()).toJson((Object) null);
        prefs.edit().putString("ab_test_data", abTestData).apply();
        // These keys get fixed starting values rather than being removed, so later reads see them
        // and not any getter's default.
        prefs.edit().putBoolean("auto_pause", true).apply();
        prefs.edit().putInt("streak_days_lost_count", 0).apply();
        prefs.edit().putBoolean("streak_recovery_allowed", false).apply();
        prefs.edit().putBoolean("streak_freeze_bought", false).apply();
        prefs.edit().putLong("streak_freeze_cost", 0L).apply();
        prefs.edit().putBoolean("definitions_extra_sync", true).apply();
        prefs.edit().putLong("last_views_count_sync_timestamp", 0L).apply();
        prefs.edit().putLong("last_recombee_sync", 0L).apply();

        // Keys are collected from getAll first and then removed in one editor, so every
        // progress_loaded entry for any language is cleared.
        Map<String, ?> all = prefs.getAll();
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : all.keySet()) {
            if (key.startsWith("progress_loaded")) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    // Tooltips start
    public void setTooltipsData(String data) {
        prefs.edit().putString("tooltips_data", data).apply();
    }

    public String getArrowTooltipsData(int versionCteated) {
        // Null when nothing is stored for this combination; for example, active user 7 with
        // language english, an empty locale and version 3 reads arrow_tooltips_data7_english__3.
        return prefs.getString("arrow_tooltips_data"+getActiveUserId()+"_"+getUserLang()+"_"+getUserLocale()+"_"+versionCteated, null);
    }
    //Tooltips end

    public List<ABTestModel> getAbTestData() {
        // After resetPreferences this key holds the text null; the parse gives a null array, so
        // the method returns null, the same as for a missing key.
        String dataString = prefs.getString("ab_test_data", null);
        if (dataString != null) {
            Gson gson = new Gson();
            try {
                // Gson parses the stored string; a failure is logged
                // and null is returned.
                ABTestModel[] data = gson.fromJson(dataString, ABTestModel[].class);
                if (data != null) {
                    // Arrays.asList gives a fixed-size list backed by the parsed array, so callers
                    // cannot add or remove entries.
                    return Arrays.asList(data);
                }
            } catch (Exception ex) {
                Logger2.logError(ex);
            }
        }
        return null;
    }

    public void setReviewState(ReviewState reviewState, long courseId) {
        // A null state is ignored, so this setter cannot clear a stored state; the key appends the
        // course id, so course 5 uses review_state5.
        if (reviewState!=null){
            String dataString = (new Gson()).toJson(reviewState);
            prefs.edit().putString("review_state"+courseId, dataString).apply();
        }
    }

    public ReviewState getReviewState(long courseId) {
        String dataString = prefs.getString("review_state"+courseId, null);
        ReviewState reviewState;
        // With nothing stored, a fresh disabled state is returned, never null.
        if (dataString == null) {
            reviewState = new ReviewState();
            reviewState.enabled = false;
        } else {
            try {
                reviewState = new Gson().fromJson(dataString, ReviewState.class);
            } catch (Exception ex) {
                Logger2.tree.report(ex);
                // A corrupt stored value is reported and replaced by a fresh disabled state.
                reviewState = new ReviewState();
                reviewState.enabled = false;
            }
        }
        return reviewState;
    }

    public void setSelectedPlaylist(List<ContentKey> playlistItems) {
        // A null list is written as the text null, which getSelectedPlaylist parses to a null
        // array and so returns null.
        String dataString = (new Gson()).toJson(playlistItems);
        prefs.edit().putString("selected_playlist", dataString).apply();
    }

    public List<ContentKey> getSelectedPlaylist() {
        String dataString = prefs.getString("selected_playlist", null);
        // Covers both a missing value and an empty string.
        if (!TextUtils.isEmpty(dataString)) {
            Gson gson = new Gson();
            try {
                ContentKey[] data = gson.fromJson(dataString, ContentKey[].class);
                if (data != null) {
                    return Arrays.asList(data);
                }
            } catch (Exception ex) {
                Logger2.logError(ex);
            }
        }
        return null;
    }

    public void setPlaylistItemPos(int pos) {
        // The index is stored apart from the playlist, so nothing here keeps it within the list's
        // size; an unset index reads as 0.
        prefs.edit().putInt("playlist_item_pos", pos).apply();
    }

    public int getPlaylistItemPos() {
        return prefs.getInt("playlist_item_pos", 0);
    }

    public void setLastAuthEmail(String email) {
        prefs.edit().putString("last_auth_email", email).apply();
    }

    public void setRatingSettings(RatingVars ratingSettings) {
        // A null value leaves the previously stored settings in place.
        if (ratingSettings == null)
            return;
        String dataString = (new Gson()).toJson(ratingSettings);
        prefs.edit().putString("rating_settings", dataString).apply();
    }

    public RatingVars getRatingSettings() {
        String dataString = prefs.getString("rating_settings", null);
        if (dataString != null) {
            Gson gson = new Gson();
            try {
                // A missing key and a parse failure both give null; failures are logged first.
                return gson.fromJson(dataString, RatingVars.class);
            } catch (Exception ex) {
                Logger2.logError(ex);
            }
        }
        return null;
    }

    public void setObveNia(String obveNia) {
        prefs.edit().putString("game_plan", obveNia).apply();
        // resetPreferences calls this with empty text, so a reset is logged too.
        Logger2.log("Save last game plan = %s", obveNia);
    }

    public String getObveNia() {
        // Empty text, not null, when the plan is unset or after a reset.
        return prefs.getString("game_plan", "");
    }

    public List<DailyGoalLevel> getDailyGoalLevels() {
        String dataString = prefs.getString("daily_goal_levels", null);
        if (dataString != null) {
            Gson gson = new Gson();
            try {
                // A stored "null" makes the parser return null, and Arrays.asList then throws; the
                // catch turns that into a null result.
                return Arrays.asList(gson.fromJson(dataString, DailyGoalLevel[].class));
            } catch (Exception ex) {
                Logger2.logError(ex);
            }
        }
        return null;
    }

    public NewContentLink getWeeklyNewContent() {
        String dataString = prefs.getString("weekly_new_content", null);
        // A missing key returns null without any parsing.
        if (dataString != null) {
            Gson gson = new Gson();
            try {
                return gson.fromJson(dataString, NewContentLink.class);
            } catch (Exception ex) {
                Logger2.logError(ex);
            }
        }
        return null;
    }

    public void setWeeklyNewContent(NewContentLink weeklyNewContent) {
        Gson gson = new Gson();
        // Passing null stores a null string, which the getter reads as absent.
        String dataString = weeklyNewContent == null ? null : gson.toJson(weeklyNewContent);
        prefs.edit().putString("weekly_new_content",
                dataString).apply();
    }

    public DailyGoalVars getDailyGoalSettings() {
        String dataString = prefs.getString("daily_goal_settings", null);
        if (dataString != null) {
            Gson gson = new Gson();
            try {
                // Unlike getDailyGoalLevels, a stored null text parses to null here and is
                // returned without an exception.
                return gson.fromJson(dataString, DailyGoalVars.class);
            } catch (Exception ex) {
                Logger2.logError(ex);
            }
        }
        return null;
    }

    public void setStartRfrData(RFRVocabData rfrVocabData) {
        // resetPreferences passes null here, so after a reset the key is gone and getStartRfrData
        // returns null.
        if (rfrVocabData != null) {
            String dataString = (new Gson()).toJson(rfrVocabData);
            prefs.edit().putString("start_rfr_data", dataString).apply();
        } else {
            // A null argument removes the key rather than storing "null".
            prefs.edit().remove("start_rfr_data").apply();
        }
    }

    public RFRVocabData getStartRfrData() {
        String dataString = prefs.getString("start_rfr_data", null);
        if (dataString != null) {
            Gson gson = new Gson();
            try {
                return gson.fromJson(dataString, RFRVocabData.class);
            } catch (Exception ex) {
                Logger2.logError(ex);
            }
        }
        return null;
    }

    public void setSignParams(SignDataModel signParams) {
        // A null value removes the key, so getSignParams then returns null.
        if (signParams == null) {
            prefs.edit().remove("sign_params").apply();
            return;
        }
        String dataString = (new Gson()).toJson(signParams);
        prefs.edit().putString("sign_params", dataString).apply();
    }

    public SignDataModel getSignParams() {
        String dataString = prefs.getString("sign_params", null);
        if (dataString != null) {
            Gson gson = new Gson();
            try {
                return gson.fromJson(dataString, SignDataModel.class);
            } catch (Exception ex) {
                // A parse failure returns null here without logging, unlike most getters in this
                // class.
                return null;
            }
        }
        return null;
    }

    /**
     * The app settings stored under "user_settings" (the splash screen compares their language
     * with the user's); null when none are stored.
     */
    public com.galvenor.fluentu.ui.settings.AppSettings getUserSettings() {
        String dataString = prefs.getString("user_settings", null);
        if (dataString != null) {
            try {
                return new Gson().fromJson(dataString, com.galvenor.fluentu.ui.settings.AppSettings.class);
            } catch (Exception ex) {
                // As in getSignParams, a parse failure gives null without logging.
                return null;
            }
        }
        return null;
    }

    public void setOpenedAsFreeTrial(boolean openedAsFreeTrial) {
        prefs.edit().putBoolean("opened_as_free_trial", openedAsFreeTrial).apply();
    }

    public boolean isRedirectedToContent() {
        return prefs.getBoolean("redirected_to_content", false);
    }

    public void setRedirectedToContent(boolean isRedirectedToContent) {
        prefs.edit().putBoolean("redirected_to_content", isRedirectedToContent).apply();
    }

    public MarketingAnswerModel getMarketingAnswer() {
        String dataString = prefs.getString("marketing_answer", null);
        if (dataString != null) {
            Gson gson = new Gson();
            try {
                return gson.fromJson(dataString, MarketingAnswerModel.class);
            } catch (Exception ex) {
                // A parse failure gives the same silent null.
                return null;
            }
        }
        return null;
    }

    public void setMarketingAnswer(MarketingAnswerModel marketingAnswer) {
        // A null answer is stored as the text null and read back by getMarketingAnswer as null.
        String dataString = (new Gson()).toJson(marketingAnswer);
        prefs.edit().putString("marketing_answer", dataString).apply();
    }

    public void setBrowseStatusType(int browseStatusType) {
        prefs.edit().putInt("browse_status_type", browseStatusType).apply();
    }

    public int getBrowseStatusType() {
        // Defaults to 1 when unset; resetPreferences does not touch this key.
        return prefs.getInt("browse_status_type", 1);
    }

    public int getBrowseSortType() {
        return prefs.getInt("browse_sort_type", 5);
    }

    public void setWqCustomKeyboard(boolean on) {
        prefs.edit().putBoolean("wq_custom_keyboard", on).apply();
    }

    public void setTopicFilter(ArrayList<FilterItem> filterItems) {
        if (filterItems != null) {
            // The whole item list is stored, but getTopicFilter keeps only each item's id.
            String dataString = (new Gson()).toJson(filterItems);
            prefs.edit().putString("topicFilter", dataString).apply();
        } else {
            // An empty string means no filter; parsing it yields null, so the getter returns an
            // empty set.
            prefs.edit().putString("topicFilter", "").apply();
        }
    }

    public HashSet<String> getTopicFilter() {
        Gson gson = new Gson();
        String dataString = prefs.getString("topicFilter", "");
        // Stored text containing "~" is treated as no filter.
        if (dataString.contains("~")) {
            dataString = "";
        }
        List<FilterItem> list = null;
        try {
            // Bad JSON is logged and gives an empty list, so callers always get a non-null set.
            list = gson.fromJson(dataString, new TopicFilterType().getType());
        } catch (Exception e) {
            Logger2.logError(e);
            list = Collections.emptyList();
        }
        // Ids become strings through String.valueOf and duplicates collapse, so items with ids 3,
        // 3 and 7 give a set holding the texts 3 and 7.
        HashSet<String> idSet = new HashSet<>();
        if (list != null) {
            for (FilterItem item : list) {
                idSet.add(String.valueOf(item.id));
            }
        }
        return idSet;
    }

    public void setLevelFilter(ArrayList<FilterItem> filterItems) {
        if (filterItems != null) {
            String dataString = (new Gson()).toJson(filterItems);
            prefs.edit().putString("levelFilter", dataString).apply();
        } else {
            prefs.edit().putString("levelFilter", "").apply();
        }
    }

    /**
     * Same rules as getTopicFilter: text containing ~ or empty text gives an empty set, and bad
     * JSON is logged and also gives an empty set.
     */
    public HashSet<String> getLevelFilter() {
        Gson gson = new Gson();
        String dataString = prefs.getString("levelFilter", "");
        if (dataString.contains("~")) {
            dataString = "";
        }
        List<FilterItem> list = null;
        try {
            list = gson.fromJson(dataString, new LevelFilterType().getType());
        } catch (Exception e) {
            Logger2.logError(e);
            list = Collections.emptyList();
        }

        HashSet<String> idSet = new HashSet<>();
        if (list != null) {
            for (FilterItem item : list) {
                idSet.add(String.valueOf(item.id));
            }
        }
        return idSet;
    }

    public void setFormatFilter(ArrayList<FilterItem> filterItems) {
        if (filterItems != null) {
            String dataString = (new Gson()).toJson(filterItems);
            prefs.edit().putString("formatFilter", dataString).apply();
        } else {
            prefs.edit().putString("formatFilter", "").apply();
        }
    }

    /**
     * Same parsing and id collection as getTopicFilter, but under the formatFilter key.
     */
    public HashSet<String> getFormatFilter() {
        Gson gson = new Gson();
        String dataString = prefs.getString("formatFilter", "");
        if (dataString.contains("~")) {
            dataString = "";
        }
        List<FilterItem> list = null;
        try {
            list = gson.fromJson(dataString, new FormatFilterType().getType());
        } catch (Exception e) {
            Logger2.logError(e);
            list = Collections.emptyList();
        }

        HashSet<String> idSet = new HashSet<>();
        if (list != null) {
            for (FilterItem item : list) {
                idSet.add(String.valueOf(item.id));
            }
        }
        return idSet;
    }

    public long getStreakNotifyTime() {
        Calendar defaultNotifyCal = Calendar.getInstance();
        defaultNotifyCal.setTimeInMillis(System.currentTimeMillis());
        // The default is 19:00 today in the device time zone.
        defaultNotifyCal.set(Calendar.HOUR_OF_DAY, 22 - 3);
        defaultNotifyCal.set(Calendar.MINUTE, 0);
        defaultNotifyCal.set(Calendar.SECOND, 0);

        // The default is rebuilt on every call, so an unset time always points at 19:00 of the
        // current day, even after that hour has passed.
        return prefs.getLong("streak_notify_time", defaultNotifyCal.getTimeInMillis());
    }

    public List<String> getHiddenSubtitleList() {
        // The key is language then user id, matching the lang + uid order used by
        // setHiddenSubtitles.
        Set<String> hidded = prefs.getStringSet("user_hided_subtitles" + getUserLang() + getActiveUserId(), Collections.<String>emptySet());
        // The list is fixed-size and backed by a copy of the stored set, so changing it never
        // changes what is stored; its order follows the set's iteration.
        return Arrays.asList(hidded.toArray(new String[hidded.size()]));
    }

    public void setHiddenSubtitles(int uid, String lang, String... data) {
        // Calling with no values stores an empty set, which reads back the same as an unset key.
        HashSet<String> hset = new HashSet<>(Arrays.asList(data));
        // Replaces the whole stored set; duplicate values collapse into one.
        prefs.edit().putStringSet("user_hided_subtitles" + lang + uid, hset).apply();
    }

    public String[] getHiddenSubtitles() {
        // Reads the active user under the current language; for example, active user 7 with no
        // stored language reads user_hided_subtitlesenglish7.
        Set<String> stringSet = prefs.getStringSet("user_hided_subtitles" + getUserLang() + getActiveUserId(), Collections.<String>emptySet());
        return stringSet.toArray(new String[stringSet.size()]);
    }

    public String[] getHiddenSubtitlesFor(String sUserLang) {
        // Uses the given language but always the active user id.
        Set<String> stringSet = prefs.getStringSet("user_hided_subtitles" + sUserLang + getActiveUserId(), Collections.<String>emptySet());
        return stringSet.toArray(new String[stringSet.size()]);
    }

    // ---- Members called under other names; each is the member named in it. ----

    public int getUserId() {
        return getActiveUserId();
    }

    public int getUserActiveId() {
        return getActiveUserId();
    }

    public String getLanguage() {
        return getUserLang();
    }

    public String getUserLanguage() {
        return getUserLang();
    }

    public String getUserLanguage(int userId) {
        return getUserLang(userId);
    }

    public String getAuthToken() {
        return getAccessToken();
    }

    public List<ABTestModel> getABTestData() {
        return getAbTestData();
    }

    public List<ABTestModel> getExperimentsData() {
        return getAbTestData();
    }

    public List<DailyGoalLevel> getDailyGoalLevelArrayList() {
        return getDailyGoalLevels();
    }

    public void setGameSessionState(String progress) {
        setObveNiaSessionProgress(progress);
    }

    public void setGameSessionData(String obveNia) {
        setObveNia(obveNia);
    }

    public List<ContentKey> getPlaylist() {
        return getSelectedPlaylist();
    }

    public void setPlaylist(List<ContentKey> playlistItems) {
        setSelectedPlaylist(playlistItems);
    }

    public int getPlaylistIndex() {
        return getPlaylistItemPos();
    }

    public void setPlaylistIndex(int pos) {
        setPlaylistItemPos(pos);
    }

    /** Screen the drawer opens once the user has access; null when none waits. */
    public String getPendingScreen() {
        return prefs.getString("pending_screen", null);
    }

    public void setPendingScreen(String screen) {
        // Passing null clears the pending screen, because putString with a null value acts as a
        // remove.
        prefs.edit().putString("pending_screen", screen).apply();
    }
}
