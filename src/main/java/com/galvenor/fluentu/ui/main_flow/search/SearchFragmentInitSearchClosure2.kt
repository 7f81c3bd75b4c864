package com.galvenor.fluentu.ui.main_flow.search

import android.text.TextUtils

// Lets a search query through only once it is longer than one character.
internal object SearchFragmentInitSearchClosure2 : Function1<CharSequence, Boolean> {
    /**
     * An empty or null sequence fails the first check; a single character like "a" fails the
     * length check, so "ab" is the shortest query passed.
     */
    override fun invoke(charSequence: CharSequence): Boolean = !TextUtils.isEmpty(charSequence) && charSequence.length > 1
}
