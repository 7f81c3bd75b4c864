package com.galvenor.fluentu.ui.main_flow.search;

/**
 * Despite the parameter name, T is whatever item type the caller chooses.
 */
public interface OnItemClickListener<T> {
    void onClick(T position);
}
