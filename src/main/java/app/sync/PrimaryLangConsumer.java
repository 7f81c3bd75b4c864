/*
 * Switches the app language through SettingsInteractor.applyLanguage when the server reports a
 * primary language that differs from the one stored for the active user. A null response, null
 * data or an empty language string leaves settings untouched, and a matching language does
 * nothing.
 */
package app.sync;

import io.reactivex.functions.Consumer;
import android.content.Context;
import android.text.TextUtils;

import com.galvenor.fluentu.net.models.LangResponse;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.net.models.userdata.PrimaryLangResponse;

import app.util.AppPreferences;

public final class PrimaryLangConsumer implements Consumer {
   public final SettingsInteractor owner;
   public final Context context;

   public PrimaryLangConsumer(SettingsInteractor owner, Context context) {
      this.owner = owner;
      this.context = context;
   }

   @Override
   public final void accept(Object value) {
      SettingsInteractor owner = this.owner;
      Context context = this.context;
      PrimaryLangResponse response = (PrimaryLangResponse)value;
      if (response != null) {
         LangResponse data = response.data;
         // switch only when the server language differs from the stored one
         if (data != null && !TextUtils.isEmpty(data.getLang())
               && !AppPreferences.getInstance().getUserPrimaryLang(AppPreferences.getInstance().getActiveUserId()).equals(response.data.getLang())) {
            // A new LanguageModel is built from the server's language code alone and passed to
            // applyLanguage together with the captured context.
            owner.applyLanguage(context, new LanguageModel(response.data.getLang()));
         }
      }
   }
}
