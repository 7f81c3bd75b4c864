/*
 * Carries one user record as a mutable bean of more than fifty nullable boxed fields. They cover
 * plan and payment state, trial and pause details, study settings, progress counters and a series
 * of Long sync markers. An object comes from the empty constructor plus setters, from the key-only
 * constructor, or from the positional all-fields constructor. Accessors store and return values
 * with no checks or conversions, so every rule about valid ranges or units sits with the callers.
 * Nothing is synchronized, so one instance should not be written from several threads at once.
 */
package com.galvenor.fluentu.db.dao;

/**
 * Entity mapped to table "FUUSER_A".
 */
public class FUser {

    /**
     * userId is a boxed Long, so an object built with the empty constructor has a null id until
     * setUserId runs; unboxing it to long before then throws NullPointerException.
     */
    private Long userId;
    /**
     * These settings use the Integer wrapper, so a null (never set) stays distinct from 0.
     * Comparing two of them with == compares object identity and only matches reliably for the
     * cached values from -128 to 127, so use equals or intValue instead.
     */
    private Integer browseLevel;
    private Integer contentPage;
    private Integer languageLevel;
    private Integer premiumPlan;
    private Integer useChineseCharQuestions;
    private Integer usePinyInQuestions;
    private Integer useTraditional;
    /**
     * The Long date and sync fields carry no unit or time zone in this class; whatever scale
     * callers write is returned unchanged.
     */
    private Long createDate;
    private Long endDate;
    private Long lastComprehSync;
    private Long lastFluencSync;
    private Long lastVocSync;
    private Long listSyncDate;
    /**
     * Text fields are stored exactly as given: null and the empty string stay apart, and nothing
     * trims or normalizes them.
     */
    private String email;
    private String name;
    private String planName;
    private String planType;
    private Integer planCancelled;
    /**
     * expects_payment keeps its underscore, and its accessors follow it as getExpects_payment and
     * setExpects_payment, so a rename has to touch the field, both accessors and the long
     * constructor together.
     */
    private Integer expects_payment;
    private Integer planAmount;
    private String paymentSystem;
    private String roleCode;
    private Integer presetStep;
    private String mobileHelp;
    private String reviewSessionsStatus;
    /**
     * Each last...Sync field is an independent marker with its own accessor pair; updating one
     * leaves all the others untouched.
     */
    private Long lastCoursesSync;
    private Long lastContentStatusSync;
    private Long lastFlashCardSync;
    private Long lastUserFleshCardSync;
    private Long lastUserAssignmentSync;
    private Long lastUserDailyGoalSync;
    private Long lastUserRatingSync;
    private Integer seats;
    /**
     * isTrial is the only Boolean field, and because it is boxed it has three states; an unchecked
     * if (user.getIsTrial()) throws NullPointerException when the value was never set.
     */
    private Boolean isTrial;
    private String purchasedBy;
    private Long trialEnd;
    /**
     * purchaseToken and orderId are plain Strings with no format check and are returned exactly as
     * set.
     */
    private String purchaseToken;
    private String orderId;
    private Integer dailygoal;
    private Integer gamepoints;
    /**
     * is_verified is an Integer flag like planCancelled and subscriptionPaused, not a Boolean, so
     * callers decide which values count as true.
     */
    private Integer is_verified;
    private Long lastUnlockStatSync;
    private Long lastPlaylistSync;
    /**
     * Nothing here updates streakdays or keeps bestStreak at least as large as it; both counters
     * change only through their setters or the long constructor.
     */
    private Integer streakdays;
    private Integer bestStreak;
    private Integer wordsLearned;
    private Integer captionsLearned;
    private Long lastexamplessync;
    private String productNameLocalized;
    private Long subscriptionPauseEnd;
    private Integer subscriptionPaused;
    private Long paywall;

    /**
     * Leaves every field null; callers fill it in through the setters.
     */
    public FUser() {
    }

    /**
     * Sets only userId; every other field stays null until it is set.
     */
    public FUser(Long userId) {
        this.userId = userId;
    }

    /**
     * Assigns every field from a positional argument list that follows the field declaration
     * order. Many neighbouring parameters share a type, in runs of Integer, Long and String.
     * Swapping two of them therefore compiles without error and silently stores values in the
     * wrong fields: exchanging the createDate and endDate arguments, for example, still
     * type-checks because both are Long.
     */
    public FUser(Long userId, Integer browseLevel, Integer contentPage, Integer languageLevel, Integer premiumPlan, Integer useChineseCharQuestions, Integer usePinyInQuestions, Integer useTraditional, Long createDate, Long endDate, Long lastComprehSync, Long lastFluencSync, Long lastVocSync, Long listSyncDate, String email, String name, String planName, String planType, Integer planCancelled, Integer expects_payment, Integer planAmount, String paymentSystem, String roleCode, Integer presetStep, String mobileHelp, String reviewSessionsStatus, Long lastCoursesSync, Long lastContentStatusSync, Long lastFlashCardSync, Long lastUserFleshCardSync, Long lastUserAssignmentSync, Long lastUserDailyGoalSync, Long lastUserRatingSync, Integer seats, Boolean isTrial, String purchasedBy, Long trialEnd, String purchaseToken, String orderId, Integer dailygoal, Integer gamepoints, Integer is_verified, Long lastUnlockStatSync, Long lastPlaylistSync, Integer streakdays, Integer bestStreak, Integer wordsLearned, Integer captionsLearned, Long lastexamplessync, String productNameLocalized, Long subscriptionPauseEnd, Integer subscriptionPaused, Long paywall) {
        this.userId = userId;
        this.browseLevel = browseLevel;
        this.contentPage = contentPage;
        this.languageLevel = languageLevel;
        this.premiumPlan = premiumPlan;
        this.useChineseCharQuestions = useChineseCharQuestions;
        this.usePinyInQuestions = usePinyInQuestions;
        this.useTraditional = useTraditional;
        this.createDate = createDate;
        this.endDate = endDate;
        this.lastComprehSync = lastComprehSync;
        this.lastFluencSync = lastFluencSync;
        this.lastVocSync = lastVocSync;
        this.listSyncDate = listSyncDate;
        this.email = email;
        this.name = name;
        this.planName = planName;
        this.planType = planType;
        this.planCancelled = planCancelled;
        this.expects_payment = expects_payment;
        this.planAmount = planAmount;
        this.paymentSystem = paymentSystem;
        this.roleCode = roleCode;
        this.presetStep = presetStep;
        this.mobileHelp = mobileHelp;
        this.reviewSessionsStatus = reviewSessionsStatus;
        this.lastCoursesSync = lastCoursesSync;
        this.lastContentStatusSync = lastContentStatusSync;
        this.lastFlashCardSync = lastFlashCardSync;
        this.lastUserFleshCardSync = lastUserFleshCardSync;
        this.lastUserAssignmentSync = lastUserAssignmentSync;
        this.lastUserDailyGoalSync = lastUserDailyGoalSync;
        this.lastUserRatingSync = lastUserRatingSync;
        this.seats = seats;
        this.isTrial = isTrial;
        this.purchasedBy = purchasedBy;
        this.trialEnd = trialEnd;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
        this.dailygoal = dailygoal;
        this.gamepoints = gamepoints;
        this.is_verified = is_verified;
        this.lastUnlockStatSync = lastUnlockStatSync;
        this.lastPlaylistSync = lastPlaylistSync;
        this.streakdays = streakdays;
        this.bestStreak = bestStreak;
        this.wordsLearned = wordsLearned;
        this.captionsLearned = captionsLearned;
        this.lastexamplessync = lastexamplessync;
        this.productNameLocalized = productNameLocalized;
        this.subscriptionPauseEnd = subscriptionPauseEnd;
        this.subscriptionPaused = subscriptionPaused;
        this.paywall = paywall;
    }

    /**
     * Getters return the stored reference directly; a null means the field was never set or was
     * explicitly set to null.
     */
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getBrowseLevel() {
        return browseLevel;
    }

    /**
     * Setters assign the argument with no range check, so out-of-range levels or pages are stored
     * as given.
     */
    public void setBrowseLevel(Integer browseLevel) {
        this.browseLevel = browseLevel;
    }

    public Integer getContentPage() {
        return contentPage;
    }

    public void setContentPage(Integer contentPage) {
        this.contentPage = contentPage;
    }

    public Integer getLanguageLevel() {
        return languageLevel;
    }

    public void setLanguageLevel(Integer languageLevel) {
        this.languageLevel = languageLevel;
    }

    public Integer getPremiumPlan() {
        return premiumPlan;
    }

    public void setPremiumPlan(Integer premiumPlan) {
        this.premiumPlan = premiumPlan;
    }

    public Integer getUseChineseCharQuestions() {
        return useChineseCharQuestions;
    }

    public void setUseChineseCharQuestions(Integer useChineseCharQuestions) {
        this.useChineseCharQuestions = useChineseCharQuestions;
    }

    public Integer getUsePinyInQuestions() {
        return usePinyInQuestions;
    }

    public void setUsePinyInQuestions(Integer usePinyInQuestions) {
        this.usePinyInQuestions = usePinyInQuestions;
    }

    public Integer getUseTraditional() {
        return useTraditional;
    }

    public void setUseTraditional(Integer useTraditional) {
        this.useTraditional = useTraditional;
    }

    /**
     * createDate and endDate are independent Longs; nothing checks that endDate comes after
     * createDate or that either one is set.
     */
    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public Long getLastComprehSync() {
        return lastComprehSync;
    }

    public void setLastComprehSync(Long lastComprehSync) {
        this.lastComprehSync = lastComprehSync;
    }

    public Long getLastFluencSync() {
        return lastFluencSync;
    }

    public void setLastFluencSync(Long lastFluencSync) {
        this.lastFluencSync = lastFluencSync;
    }

    public Long getLastVocSync() {
        return lastVocSync;
    }

    public void setLastVocSync(Long lastVocSync) {
        this.lastVocSync = lastVocSync;
    }

    public Long getListSyncDate() {
        return listSyncDate;
    }

    public void setListSyncDate(Long listSyncDate) {
        this.listSyncDate = listSyncDate;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    /**
     * Returns the raw Integer, so test it with a null check before intValue; auto-unboxing a null
     * here throws NullPointerException.
     */
    public Integer getPlanCancelled() {
        return planCancelled;
    }

    public void setPlanCancelled(Integer planCancelled) {
        this.planCancelled = planCancelled;
    }

    public Integer getExpects_payment() {
        return expects_payment;
    }

    public void setExpects_payment(Integer expects_payment) {
        this.expects_payment = expects_payment;
    }

    public Integer getPlanAmount() {
        return planAmount;
    }

    public void setPlanAmount(Integer planAmount) {
        this.planAmount = planAmount;
    }

    public String getPaymentSystem() {
        return paymentSystem;
    }

    public void setPaymentSystem(String paymentSystem) {
        this.paymentSystem = paymentSystem;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public Integer getPresetStep() {
        return presetStep;
    }

    public void setPresetStep(Integer presetStep) {
        this.presetStep = presetStep;
    }

    public String getMobileHelp() {
        return mobileHelp;
    }

    public void setMobileHelp(String mobileHelp) {
        this.mobileHelp = mobileHelp;
    }

    public String getReviewSessionsStatus() {
        return reviewSessionsStatus;
    }

    public void setReviewSessionsStatus(String reviewSessionsStatus) {
        this.reviewSessionsStatus = reviewSessionsStatus;
    }

    public Long getLastCoursesSync() {
        return lastCoursesSync;
    }

    public void setLastCoursesSync(Long lastCoursesSync) {
        this.lastCoursesSync = lastCoursesSync;
    }

    public Long getLastContentStatusSync() {
        return lastContentStatusSync;
    }

    public void setLastContentStatusSync(Long lastContentStatusSync) {
        this.lastContentStatusSync = lastContentStatusSync;
    }

    public Long getLastFlashCardSync() {
        return lastFlashCardSync;
    }

    public void setLastFlashCardSync(Long lastFlashCardSync) {
        this.lastFlashCardSync = lastFlashCardSync;
    }

    public Long getLastUserFleshCardSync() {
        return lastUserFleshCardSync;
    }

    public void setLastUserFleshCardSync(Long lastUserFleshCardSync) {
        this.lastUserFleshCardSync = lastUserFleshCardSync;
    }

    public Long getLastUserAssignmentSync() {
        return lastUserAssignmentSync;
    }

    public void setLastUserAssignmentSync(Long lastUserAssignmentSync) {
        this.lastUserAssignmentSync = lastUserAssignmentSync;
    }

    public Long getLastUserDailyGoalSync() {
        return lastUserDailyGoalSync;
    }

    public void setLastUserDailyGoalSync(Long lastUserDailyGoalSync) {
        this.lastUserDailyGoalSync = lastUserDailyGoalSync;
    }

    public Long getLastUserRatingSync() {
        return lastUserRatingSync;
    }

    public void setLastUserRatingSync(Long lastUserRatingSync) {
        this.lastUserRatingSync = lastUserRatingSync;
    }

    /**
     * seats has no lower bound here; a negative or null value reaches the caller unchanged.
     */
    public Integer getSeats() {
        return seats;
    }

    public void setSeats(Integer seats) {
        this.seats = seats;
    }

    public Boolean getIsTrial() {
        return isTrial;
    }

    /**
     * Accepts null as well as true and false, and null returns the field to its unset state.
     */
    public void setIsTrial(Boolean isTrial) {
        this.isTrial = isTrial;
    }

    public String getPurchasedBy() {
        return purchasedBy;
    }

    public void setPurchasedBy(String purchasedBy) {
        this.purchasedBy = purchasedBy;
    }

    /**
     * trialEnd is set independently of isTrial, so the two can disagree; this class does not
     * reconcile them.
     */
    public Long getTrialEnd() {
        return trialEnd;
    }

    public void setTrialEnd(Long trialEnd) {
        this.trialEnd = trialEnd;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * dailygoal is not bounded; zero, negative or null values are returned unchanged.
     */
    public Integer getDailygoal() {
        return dailygoal;
    }

    public void setDailygoal(Integer dailygoal) {
        this.dailygoal = dailygoal;
    }

    public Integer getGamepoints() {
        return gamepoints;
    }

    public void setGamepoints(Integer gamepoints) {
        this.gamepoints = gamepoints;
    }

    public Integer getIs_verified() {
        return is_verified;
    }

    public void setIs_verified(Integer is_verified) {
        this.is_verified = is_verified;
    }

    public Long getLastUnlockStatSync() {
        return lastUnlockStatSync;
    }

    public void setLastUnlockStatSync(Long lastUnlockStatSync) {
        this.lastUnlockStatSync = lastUnlockStatSync;
    }

    public Long getLastPlaylistSync() {
        return lastPlaylistSync;
    }

    public void setLastPlaylistSync(Long lastPlaylistSync) {
        this.lastPlaylistSync = lastPlaylistSync;
    }

    public Integer getStreakdays() {
        return streakdays;
    }

    public void setStreakdays(Integer streakdays) {
        this.streakdays = streakdays;
    }

    public Integer getBestStreak() {
        return bestStreak;
    }

    public void setBestStreak(Integer bestStreak) {
        this.bestStreak = bestStreak;
    }

    public Integer getWordsLearned() {
        return wordsLearned;
    }

    public void setWordsLearned(Integer wordsLearned) {
        this.wordsLearned = wordsLearned;
    }

    public Integer getCaptionsLearned() {
        return captionsLearned;
    }

    public void setCaptionsLearned(Integer captionsLearned) {
        this.captionsLearned = captionsLearned;
    }

    /**
     * The accessor keeps the all-lower-case spelling getLastexamplessync, unlike the camel-cased
     * sync accessors, so callers must use that exact name.
     */
    public Long getLastexamplessync() {
        return lastexamplessync;
    }

    public void setLastexamplessync(Long lastexamplessync) {
        this.lastexamplessync = lastexamplessync;
    }

    public String getProductNameLocalized() {
        return productNameLocalized;
    }

    public void setProductNameLocalized(String productNameLocalized) {
        this.productNameLocalized = productNameLocalized;
    }

    /**
     * subscriptionPauseEnd and subscriptionPaused are separate fields; setting one does not change
     * the other.
     */
    public Long getSubscriptionPauseEnd() {
        return subscriptionPauseEnd;
    }

    public void setSubscriptionPauseEnd(Long subscriptionPauseEnd) {
        this.subscriptionPauseEnd = subscriptionPauseEnd;
    }

    public Integer getSubscriptionPaused() {
        return subscriptionPaused;
    }

    public void setSubscriptionPaused(Integer subscriptionPaused) {
        this.subscriptionPaused = subscriptionPaused;
    }

    public Long getPaywall() {
        return paywall;
    }

    /**
     * paywall is held as a Long like the date fields, but the class gives it no meaning beyond the
     * stored number.
     */
    public void setPaywall(Long paywall) {
        this.paywall = paywall;
    }

}
