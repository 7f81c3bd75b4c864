/*
 * Event wrapping one BrowseContentModel, exposed read-only as contentModel.
 */
package com.galvenor.fluentu.utils.rxbus.events

import com.galvenor.fluentu.ui.main_flow.browse.BrowseContentModel

class OnItemRemovedModel(val contentModel: BrowseContentModel)
