/*
 * Single-method callback that receives the FContent of a clicked item.
 */
package com.galvenor.fluentu.ui.main_flow;

import com.galvenor.fluentu.db.dao.FContent;

public interface OnPopularcontentListener {
    void onItemClick(FContent fContent);
}
