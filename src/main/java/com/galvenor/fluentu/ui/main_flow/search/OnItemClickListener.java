/*
 * Generic single-method callback that receives the clicked item of type T.
 */
package com.galvenor.fluentu.ui.main_flow.search;

public interface OnItemClickListener<T> {
    void onClick(T item);
}
