/*
 * Contract for an announcement screen used as a Fragment container: it displays an announcement
 * and closes.
 */
package app.survey.ui;

import androidx.fragment.app.Fragment;

import com.instabug.survey.announcements.models.c_2;

import ui.toolbar.Container;

public interface AnnouncementView extends Container<Fragment> {
    void showAnnouncement(c_2 announcementItem);

    void onClose();
}
