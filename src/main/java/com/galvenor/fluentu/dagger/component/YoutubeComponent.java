/*
 * Declares a Dagger component under YoutubeScope that builds on ApplicationComponent's exposed
 * bindings plus YoutubeModule, and injects fields into a YouTube presenter and player fragment.
 */
package com.galvenor.fluentu.dagger.component;

import com.galvenor.fluentu.dagger.annotation.YoutubeScope;
import com.galvenor.fluentu.dagger.module.YoutubeModule;
import com.galvenor.fluentu.ui.youtube.player.YoutubePlayerFragment;
import com.galvenor.fluentu.ui.youtube.player.YoutubePresenterImpl;

import dagger.Component;

@YoutubeScope
@Component (dependencies = ApplicationComponent.class, modules = YoutubeModule.class)
public interface YoutubeComponent {
    void inject(YoutubePresenterImpl presenter);
    void inject(YoutubePlayerFragment youtubePlayerFragment);
}
