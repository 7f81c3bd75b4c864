/*
 * Wraps a single content item so it travels as one value.
 */
package language

import app.content2.ContentItem

class ContentModelWrapper(val contentModel: ContentItem)
