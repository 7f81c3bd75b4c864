// Stand-in for android-youtube-player 8.x/9.x (com.pierfrancescosoffritti.androidyoutubeplayer),
// which no registry here serves at a version with these packages: the controls drawn over the player.
package com.pierfrancescosoffritti.androidyoutubeplayer.ui;

public interface PlayerUIController {
    /**
     * The library controller has many more methods, but only showUI is declared here.
     */
    void showUI(boolean show);
}
