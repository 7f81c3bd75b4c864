/*
 * Declares the in-between flow's injection entry points under InbetweenScope. Six presenter
 * classes and three fragments, including the playlist screens, have their injected members filled
 * from InbetweenModule and from what ApplicationComponent exposes.
 */
package com.galvenor.fluentu.dagger.component;

import com.galvenor.fluentu.dagger.annotation.InbetweenScope;
import com.galvenor.fluentu.dagger.module.InbetweenModule;
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenPresenterImpl;
import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCoursePresenterImpl;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailPresenter;
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardPresenterImpl;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabPresenterImpl;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetPresenterImpl;
import com.galvenor.fluentu.ui.inbetween_flow.rate_content.RateContentFragment;
import com.galvenor.fluentu.ui.playlist.AddToPlaylistFragment;
import com.galvenor.fluentu.ui.playlist.NewPlaylistFragment;

import dagger.Component;

@InbetweenScope
@Component(
    dependencies = ApplicationComponent.class,
    modules = InbetweenModule.class
)
public interface InbetweenComponent {
  /**
   * Injection follows the parameter's declared type: passing a subclass instance fills only the
   * injected members of the declared class and its superclasses, not those the subclass adds.
   */
  void inject(InbetweenPresenterImpl presenter);

  void inject(InbetweenCoursePresenterImpl presenter);

  void inject(ContentDetailPresenter presenter);

  void inject(InbetweenFlashcardPresenterImpl presenter);

  void inject(InbetweenMyVocabPresenterImpl presenter);

  void inject(InbetweenRfrSetPresenterImpl presenter);

  void inject(RateContentFragment fragment);

  void inject(AddToPlaylistFragment fragment);

  void inject(NewPlaylistFragment fragment);
}
