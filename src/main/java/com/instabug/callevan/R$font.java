/*
 * Holds two consecutive int font identifiers, 2131296256 and 2131296257, in a non-instantiable
 * constant class.
 */
package com.instabug.callevan;

public final class R$font {
    private R$font() {
    }

    public static final int ibg_font_icons = 2131296256;

    public static final int ibg_video_icon = 2131296257;
}
