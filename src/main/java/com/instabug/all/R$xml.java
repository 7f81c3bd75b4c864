/*
 * Holds a single constant int identifier for one XML resource.
 */
package com.instabug.all;

public final class R$xml {
    public static final int instabug_backup_exclusion = 0x7f150003;

    private R$xml() {
    }
}
