package app.browse.view

import app.base.DataView

/**
 * Browse screen contract whose data is the course view (InbetweenCourseView); inherits the data-view lifecycle from
 * DataView.
 */
interface BrowseView : DataView<InbetweenCourseView>
