/*
 * Holds direct references to the views of the activity_settings layout, so callers reach each
 * settings entry without repeated id lookups. An instance comes either from an inflate overload,
 * which inflates the layout and then delegates to bind, or from calling bind on a root that is
 * already inflated. bind resolves twenty-five child views by id in a fixed order. It throws a
 * NullPointerException naming the first id it cannot find, so a constructed instance never holds a
 * null view. All fields are final and set once in the private constructor, and getRoot exposes the
 * outer LinearLayout.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.SettingsItemView;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Private and readable only through getRoot; bind fills it with the very view it was given, cast
   * to LinearLayout, so the layout's outermost element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLicenses;

  @NonNull
  public final SettingsItemView sivObreFen;

  @NonNull
  public final SettingsItemView sivEmail;

  @NonNull
  public final SettingsItemView sivLanguage;

  @NonNull
  public final SettingsItemView sivLevel;

  @NonNull
  public final SettingsItemView sivName;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvChangePass;

  /**
   * Despite the tv prefix, this entry and tvDowngrade are typed SettingsItemView, so bind expects
   * that class for both ids and not a TextView.
   */
  @NonNull
  public final SettingsItemView tvChangePlan;

  @NonNull
  public final TextView tvChineseQuestionsType;

  @NonNull
  public final TextView tvDailyGoal;

  @NonNull
  public final SettingsItemView tvDowngrade;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvLicensesDescription;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvNotifications;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvQuiz;

  @NonNull
  public final TextView tvRenewDate;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final TextView tvSync;

  @NonNull
  public final TextView tvSyncTime;

  @NonNull
  public final TextView tvTermsOfUse;

  @NonNull
  public final TextView tvTriealInfo;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded; the arguments are
   * positional and many share a type, so a reordering would still compile but would bind views to
   * the wrong fields.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLicenses,
      @NonNull SettingsItemView sivObreFen, @NonNull SettingsItemView sivEmail,
      @NonNull SettingsItemView sivLanguage, @NonNull SettingsItemView sivLevel,
      @NonNull SettingsItemView sivName, @NonNull TextView tvAccountType,
      @NonNull TextView tvChangePass, @NonNull SettingsItemView tvChangePlan,
      @NonNull TextView tvChineseQuestionsType, @NonNull TextView tvDailyGoal,
      @NonNull SettingsItemView tvDowngrade, @NonNull TextView tvHelp,
      @NonNull TextView tvLicensesDescription, @NonNull TextView tvLogOut,
      @NonNull TextView tvNotifications, @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvQuiz,
      @NonNull TextView tvRenewDate, @NonNull TextView tvSound, @NonNull TextView tvSync,
      @NonNull TextView tvSyncTime, @NonNull TextView tvTermsOfUse, @NonNull TextView tvTriealInfo,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llLicenses = llLicenses;
    this.sivObreFen = sivObreFen;
    this.sivEmail = sivEmail;
    this.sivLanguage = sivLanguage;
    this.sivLevel = sivLevel;
    this.sivName = sivName;
    this.tvAccountType = tvAccountType;
    this.tvChangePass = tvChangePass;
    this.tvChangePlan = tvChangePlan;
    this.tvChineseQuestionsType = tvChineseQuestionsType;
    this.tvDailyGoal = tvDailyGoal;
    this.tvDowngrade = tvDowngrade;
    this.tvHelp = tvHelp;
    this.tvLicensesDescription = tvLicensesDescription;
    this.tvLogOut = tvLogOut;
    this.tvNotifications = tvNotifications;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvQuiz = tvQuiz;
    this.tvRenewDate = tvRenewDate;
    this.tvSound = tvSound;
    this.tvSync = tvSync;
    this.tvSyncTime = tvSyncTime;
    this.tvTermsOfUse = tvTermsOfUse;
    this.tvTriealInfo = tvTriealInfo;
    this.tvType = tvType;
  }

  /**
   * Returns the same view that was passed to bind, which for the inflate overloads is the freshly
   * inflated layout root, never the parent container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and stays detached, so
    // the caller must attach getRoot() to a window or view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout parameters
    // for the parent yet return the inflated view itself; with true it would return parent, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and can be
    // reported after the block.
    int id;
    // Each step assigns id before the lookup, so when a lookup yields null the break leaves id
    // holding exactly the missing view's id; later lookups are skipped.
    missingId: {
      id = R.id.llLicenses;
      // findChildViewById is generic, so its result is cast to the declared local type; a view
      // with this id but of another class fails here with a ClassCastException instead of yielding
      // null.
      LinearLayout llLicenses = ViewBindings.findChildViewById(rootView, id);
      if (llLicenses == null) {
        break missingId;
      }

      id = R.id.sivObreFen;
      SettingsItemView sivObreFen = ViewBindings.findChildViewById(rootView, id);
      if (sivObreFen == null) {
        break missingId;
      }

      id = R.id.sivEmail;
      SettingsItemView sivEmail = ViewBindings.findChildViewById(rootView, id);
      if (sivEmail == null) {
        break missingId;
      }

      id = R.id.sivLanguage;
      SettingsItemView sivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (sivLanguage == null) {
        break missingId;
      }

      id = R.id.sivLevel;
      SettingsItemView sivLevel = ViewBindings.findChildViewById(rootView, id);
      if (sivLevel == null) {
        break missingId;
      }

      id = R.id.sivName;
      SettingsItemView sivName = ViewBindings.findChildViewById(rootView, id);
      if (sivName == null) {
        break missingId;
      }

      id = R.id.tvAccountType;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tvChangePass;
      TextView tvChangePass = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePass == null) {
        break missingId;
      }

      id = R.id.tvChangePlan;
      SettingsItemView tvChangePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePlan == null) {
        break missingId;
      }

      id = R.id.tvChineseQuestionsType;
      TextView tvChineseQuestionsType = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseQuestionsType == null) {
        break missingId;
      }

      id = R.id.tvDailyGoal;
      TextView tvDailyGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyGoal == null) {
        break missingId;
      }

      id = R.id.tvDowngrade;
      SettingsItemView tvDowngrade = ViewBindings.findChildViewById(rootView, id);
      if (tvDowngrade == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvLicensesDescription;
      TextView tvLicensesDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLicensesDescription == null) {
        break missingId;
      }

      id = R.id.tvLogOut;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tvNotifications;
      TextView tvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifications == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvQuiz;
      TextView tvQuiz = ViewBindings.findChildViewById(rootView, id);
      if (tvQuiz == null) {
        break missingId;
      }

      id = R.id.tvRenewDate;
      TextView tvRenewDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewDate == null) {
        break missingId;
      }

      id = R.id.tvSound;
      TextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      id = R.id.tvSync;
      TextView tvSync = ViewBindings.findChildViewById(rootView, id);
      if (tvSync == null) {
        break missingId;
      }

      id = R.id.tvSyncTime;
      TextView tvSyncTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncTime == null) {
        break missingId;
      }

      id = R.id.tvTermsOfUse;
      TextView tvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfUse == null) {
        break missingId;
      }

      id = R.id.tvTriealInfo;
      TextView tvTriealInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTriealInfo == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups found a view; the cast of rootView throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivitySettingsBinding((LinearLayout) rootView, llLicenses, sivObreFen,
          sivEmail, sivLanguage, sivLevel, sivName, tvAccountType, tvChangePass, tvChangePlan,
          tvChineseQuestionsType, tvDailyGoal, tvDowngrade, tvHelp, tvLicensesDescription, tvLogOut,
          tvNotifications, tvPrivacyPolicy, tvQuiz, tvRenewDate, tvSound, tvSync, tvSyncTime,
          tvTermsOfUse, tvTriealInfo, tvType);
    }
    // getResourceName turns the numeric id into its full name in the form package:type/entry, so
    // the message names the view; only the first missing id in lookup order is reported, even if
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
