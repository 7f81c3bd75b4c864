/*
 * Orders captions by engText using that value's own compareTo, giving ascending natural order.
 */
package app.sort

import com.galvenor.fluentu.db.dao.FCaption

class CaptionEngTextComparator : Comparator<FCaption> {

    override fun compare(lhs: FCaption, rhs: FCaption): Int {
        val lhsEngText = lhs.engText
        val rhsEngText = rhs.engText
        return lhsEngText.compareTo(rhsEngText)
    }
}
