/*
 * Builds the player's option list from stored preferences and writes the user's choices back.
 * loadData turns every subtitle track for the user's language into a type 1 option, selected
 * unless its title is in the stored hidden list. It then appends one type 2 auto-pause option and
 * hands the list to the bound view, along with whether the language is Chinese. saveOptions
 * reverses this: the type 2 option sets the auto-pause flag, and each unselected option of any
 * other type is stored by title as hidden for the active user and language. A view must be bound
 * before either call, since both read its context.
 */
package com.galvenor.fluentu.ui.audio_player;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.utils.LanguageUtils;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PlayerOptionsPresenter implements IPlayerOptionsPresenter{

    @Inject
    SettingsInteractor settingsInteractor;
    @Inject
    SharedHelper sharedHelper;
    private IPlayerView view;

    @Inject public PlayerOptionsPresenter() {

    }

    @Override public void bindView(IPlayerView view) {
        this.view = view;
    }

    @Override public void unbindView() {
        this.view = null;
    }

    @Override
    public void loadData() {
        loadSubtitles();
    }


    @Override
    public void saveOptions(List<PlayerOption> optionList) {
        // Collects the titles of deselected subtitle options; only these are stored, so a selected
        // subtitle option is not written anywhere.
        List<String> hiddenList = new ArrayList<>();
        for (PlayerOption option : optionList) {
            // Type 2 marks the auto-pause entry built in loadSubtitles; its selection goes to a
            // separate flag and never joins the hidden list.
            if (option.getType() == 2) {
                sharedHelper.setAutoPauseState(option.isSelected());
            }else {
                if (!option.isSelected()) {
                    hiddenList.add(option.getTitle());
                }
            }
        }

        int activeUserId = sharedHelper.getUserActiveId();
        String []strings = hiddenList.toArray(new String[hiddenList.size()]);
        sharedHelper.setUserHidedSubtitlesForLanguage(activeUserId, sharedHelper.getUserLanguage(), hiddenList.toArray(new String[hiddenList.size()]));

        // For Chinese, and only with a connection, the choice between the first two entries of the
        // chinese_subtitles_array resource is also sent as a server setting.
        if (LanguageUtils.isChinese(sharedHelper.getUserLanguage()) && Utils.checkConnection(view.getContext())) {
            List<String> asList = Arrays.asList(strings);
            String mainString = view.getContext().getResources().getStringArray(R.array.chinese_subtitles_array)[0];
            String traditionalString = view.getContext().getResources().getStringArray(R.array.chinese_subtitles_array)[1];
            Map<String, String> params = new HashMap<>();
            // If both entries are hidden, nothing is sent. Hiding only the first sends
            // use_traditional=1; hiding only the second sends 0, so hidden [second] gives
            // "use_traditional" -> "0". If neither is hidden, params stays empty and saveSettings
            // is still called with it.
            if (asList.contains(mainString) && asList.contains(traditionalString)) {
                return;
            } else if (asList.contains(mainString)) {
                params.put("use_traditional", String.valueOf(1));
            } else if (asList.contains(traditionalString)){
                params.put("use_traditional", String.valueOf(0));
            }
            settingsInteractor.saveSettings(params,null);
        }
    }

    private void loadSubtitles() {
        String[] hidedSubtitles = sharedHelper.getUserHidedSubtitlesForLanguage();
        String[] allSubtitles = LanguageUtils.getSubtitles(view.getContext(), sharedHelper.getUserLanguage(), sharedHelper.getUserLocale());
        // flagArray[i] stays true unless allSubtitles[i] equals some hidden title, so all [A, B,
        // C] with hidden [B] gives [true, false, true]; hidden titles that match no track are
        // ignored.
        boolean[] flagArray = new boolean[allSubtitles.length];
        Arrays.fill(flagArray, true);
        for (int i = 0; i < allSubtitles.length; i++) {
            for (String hidedSubtitle : hidedSubtitles) {
                if (allSubtitles[i].equals(hidedSubtitle)) {
                    flagArray[i] = false;
                }
            }
        }
        List<PlayerOption> options = new ArrayList<>();
        for (int i = 0; i < allSubtitles.length; i++) {
            PlayerOption option = new PlayerOption(allSubtitles[i], 1);
            option.setSelected(flagArray[i]);
            options.add(option);
        }
        // The auto-pause option always comes last, after every subtitle option, and takes its
        // title from string resources.
        PlayerOption autoPauseOption = new PlayerOption(view.getContext().getResources().getString(R.string.auto_pause), 2);
        autoPauseOption.setSelected(sharedHelper.isAutoPauseEnabled());
        options.add(autoPauseOption);

        view.updateOptions(options, LanguageUtils.isChinese(sharedHelper.getUserLanguage()));
    }
}
