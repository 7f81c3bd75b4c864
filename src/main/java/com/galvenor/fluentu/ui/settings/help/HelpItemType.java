/*
 * Int constants for the three row kinds of the help list, which HelpListAdapter returns as
 * RecyclerView view types.
 */
package com.galvenor.fluentu.ui.settings.help;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({HelpItemType.CATEGORY, HelpItemType.SECTION, HelpItemType.ITEM})
@Retention(RetentionPolicy.SOURCE)
public @interface HelpItemType {
    int CATEGORY = 1;
    int SECTION = 2;
    int ITEM = 3;
}
