/*
 * A vertical recycler whose touch interception cannot be switched off by its children.
 */
package com.galvenor.fluentu.ui

import android.content.Context
import android.util.AttributeSet

/**
 * [VerticalRecyclerView] that ignores children's requests to disallow touch interception
 */
class ChildHorizontalRecyclerView : VerticalRecyclerView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Because super is never called, the request is not passed on to ancestor views either.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
