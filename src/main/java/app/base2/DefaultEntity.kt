/*
 * Concrete subclass of BaseEntity that adds no members of its own.
 */
package app.base2

import app.core2.BaseEntity

class DefaultEntity : BaseEntity()
