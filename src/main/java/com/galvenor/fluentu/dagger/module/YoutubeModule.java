/*
 * Tells Dagger what to inject for two types: requests for YoutubePresenter get a
 * YoutubePresenterImpl, and requests for ITooltipManager get a TooltipsManager, both of which
 * Dagger must be able to construct.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.youtube.player.YoutubePresenter;
import com.galvenor.fluentu.ui.youtube.player.YoutubePresenterImpl;
import com.galvenor.fluentu.utils.tooltips.ITooltipManager;
import com.galvenor.fluentu.utils.tooltips.TooltipsManager;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class YoutubeModule {

  @Binds
  public abstract YoutubePresenter provideYoutubePresenter(
      YoutubePresenterImpl youtubePresenterImpl);

  @Binds
  public abstract ITooltipManager tooltipManager(TooltipsManager tooltipsManager);

}
