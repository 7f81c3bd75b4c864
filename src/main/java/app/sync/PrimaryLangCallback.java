/*
 * Applies a user's primary language after a server reply. The language in the response wins when
 * present; otherwise the language given at construction is applied. Exactly one applyLanguage call
 * is made per accept, including when the response or its data is null.
 */
package app.sync;

import io.reactivex.functions.Consumer;
import android.content.Context;

import com.galvenor.fluentu.net.models.LangResponse;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.net.models.userdata.PrimaryLangResponse;


public final class PrimaryLangCallback implements Consumer {
   public final SettingsInteractor interactor;
   public final Context context;
   public final LanguageModel language;

   public PrimaryLangCallback(SettingsInteractor interactor, Context context, LanguageModel language) {
      super();
      this.interactor = interactor;
      this.context = context;
      this.language = language;
   }

   @Override public final void accept(Object value) {
      SettingsInteractor interactor = this.interactor;
      Context context = this.context;
      LanguageModel language = this.language;
      PrimaryLangResponse response = (PrimaryLangResponse) value;
      if (response != null) {
         LangResponse data = response.data;
         if (data != null) {
            String lang = data.getLang();
            // For example, a reply whose data has lang "es" applies a new LanguageModel built from
            // "es", while a reply whose data has no lang falls back to the stored language.
            if (lang != null) {
               interactor.applyLanguage(context, new LanguageModel(lang));
               return;
            }
            interactor.applyLanguage(context, language);
            return;
         }
      }

      interactor.applyLanguage(context, language);
   }
}
