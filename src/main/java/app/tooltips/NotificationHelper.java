/*
 * Supplies tooltip text and delays by code and records which tooltips have been shown, as
 * comma-separated names in shared preferences. Arrow tooltip codes are kept in a separate list per
 * language level, and other codes in one general list that is also sent to settings.
 * shouldShowTooltip and markTooltipShown choose the list the same way, so a name marked as shown
 * is then reported as not to show.
 */
package app.tooltips;

import android.content.Context;
import android.text.TextUtils;


import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import javax.inject.Inject;

import app.util.AppPreferences;

import data.api.SettingsInteractor;

public final class NotificationHelper implements FeatureFlags {
  @Inject public Context context;

  @Inject public SettingsInteractor preferences;

  @Inject public NotificationHelper(Context context, SettingsInteractor preferences) {
    this.context = context;
    this.preferences = preferences;
  }

  /**
   * Fixed set of codes whose shown state is stored per language level and whose display also
   * depends on the application's retry count or debug flag.
   */
  public static boolean isArrowTooltip(String code) {
    switch (code) {
      case "PBI":
      case "PCI":
      case "PDS":
      case "PID":
      case "PQBTN":
      case "PWBTN":
      case "PRCBTN":
      case "PEOFS":
      case "PCQBTN":
      case "PCWBTN":
      case "PCTC":
      case "PCIBBTN":
      case "PDGCBTN":
      case "PDGH":
      case "PBTC":
      case "PHBTN": return true;
    }
    return false;
  }

  @Override public String getTooltipText(Context context, String code) {
    switch (code) {
      case "WQ2AC1":
      case "WQ3AC1":
        return context.getString(R.string.notification_wlw_d1);

      case "WQ2AC2":
      case "WQ3AC2":
        return context.getString(R.string.notification_wlw_d2);

      case "PTW": return context.getString(R.string.notification_posttest_wrong);

      case "WLAT": return context.getString(R.string.notification_looks_like_a_trick);

      case "CNSE": return context.getString(R.string.notification_no_score_earned);

      case "ICR": return context.getString(R.string.notification_incorrect_response);

      case "WQUS": return context.getString(R.string.notification_whats_up);

      case "CLSBS": return context.getString(R.string.notification_classroom_structure);

      case "CLW": return context.getString(R.string.notification_classroom_word);

      case "CGW": return context.getString(R.string.notification_classroom_got_it_word);

      case "CTW": return context.getString(R.string.notification_posttest_wrong);

      case "BEC": return context.getString(R.string.notification_best_everyday_content);
    }
    // Unknown codes get an empty string rather than null.
    return "";
  }

  @Override public int getTooltipDelay(String code) {
    switch (code) {
      case "WQ2AC1":
      case "WQ3AC1":
      case "WQ2AC2":
      case "WQ3AC2":
      case "WQUS":
        return 1000;

      case "ICR":
      case "CNSE":
      case "WLAT":
      case "BEC":
      case "CLW":
      case "CTW":
        return  600;

      case "PTW":
        return 8000;
      case "CLSBS":
        return 1000;

      // Codes without a listed delay, including all arrow codes, get 0.
      default: return 0;
    }
  }

  @Override
  public boolean shouldShowTooltip(String name) {
    String tooltipsData;
    if (isArrowTooltip(name)) {
      tooltipsData = AppPreferences.getInstance().getArrowTooltipsData(preferences.getLanguageLevel());
    } else {
      tooltipsData = AppPreferences.getInstance().sharedPreferences.getString("tooltips_data", null);
    }

    boolean shown = true;
    if (tooltipsData == null || tooltipsData.isEmpty()) {
      shown = true;
    } else {
      // The split trims spaces around each comma, so a stored "PTW, CLW" yields PTW and CLW, and a
      // check for CLW returns false.
      shown = !new HashSet<>(Arrays.asList(tooltipsData.split("\\s*,\\s*"))).contains(name);
    }

    if (isArrowTooltip(name)) {
      // Arrow tooltips also need retryCount to be exactly 1 or the debug flag to be set, even when
      // they have not been shown yet.
      return shown && (FluentUApplication.retryCount == 1 || FluentUApplication.debugFlag);
    }

    return shown;
  }

  @Override public void markTooltipShown(String name) {
    String tooltipsData;
    if (isArrowTooltip(name)) {
      tooltipsData = AppPreferences.getInstance().getArrowTooltipsData(preferences.getLanguageLevel());
    } else {
      tooltipsData = AppPreferences.getInstance().sharedPreferences.getString("tooltips_data", null);
    }
    if (tooltipsData == null) tooltipsData = "";

    // Appends without checking for duplicates; e.g. "PTW" plus CLW gives "PTW, CLW", and an empty
    // list gives just the name.
    tooltipsData = tooltipsData.isEmpty() ? tooltipsData + (name) : tooltipsData + ", " + name;

    if (isArrowTooltip(name)) {
      AppPreferences settingsView = AppPreferences.getInstance();
      int tooltipsKeyId = preferences.getLanguageLevel();
      // This key must match the one getArrowTooltipsData reads for the same user, language, locale
      // and level, or shouldShowTooltip would not see this mark.
      String userKey = settingsView.getUserId() + "_" + settingsView.getLanguage() + "_"
          + settingsView.getUserLocale();
      settingsView.sharedPreferences.edit()
          .putString("arrow_tooltips_data" + userKey + "_" + tooltipsKeyId, tooltipsData)
          .apply();
    } else {
      AppPreferences.getInstance().setTooltipsData(tooltipsData);
    }

    // Arrow tooltips stay local; only the general list is sent as the android_mobile_help setting.
    if (isArrowTooltip(name)) return;

    if (!TextUtils.isEmpty(tooltipsData)) {
      HashMap settings = new HashMap<>();
      settings.put("android_mobile_help", tooltipsData);
      preferences.closeContent(settings);
    }
  }
}
