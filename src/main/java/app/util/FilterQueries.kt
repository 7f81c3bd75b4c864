/*
 * Builds raw SQL strings that count official flashcards, audio content or video content. The
 * counts can be narrowed by difficulty level and, for video, by topic and format IDs. A separate
 * helper builds a condition on learned state. Each builder treats an empty list, or a list that is
 * exactly [0], as no filter; otherwise it places the IDs straight into an IN clause through
 * joinToString. The methods share no state, and each count query returns a single column.
 */
package app.util

class FilterQueries {

    // A filter list holding only 0 means no filter.
    companion object QueryBuilder {


        /**
         * Maps a filter code to a condition on LEARNED and STRENGTH. Code 3 selects learned cards
         * at full strength, and 2 selects learned cards below 100 strength. Any other value, 0
         * included, selects unlearned cards, counting a NULL or empty LEARNED as unlearned.
         */
        fun learnedCondition(learned: Int): String {
            return when (learned) {
                3 -> "(LEARNED = 100 AND STRENGTH = 100)"
                2 -> "(LEARNED = 100 AND STRENGTH < 100)"
                else ->
                    "(LEARNED < 100 OR LEARNED IS NULL OR LEARNED = '')"
            }


        }

        fun buildFlashcardQuery(levels: List<Long>): String {
            var levelQuery = ""


            // Only a list that is exactly [0] is skipped; [0, 2] still yields "in (0, 2)". For
            // example, [1, 3] gives " and T.DIFFICULTY in (1, 3)", since joinToString separates
            // items with a comma and a space.
            if (!levels.isNullOrEmpty() && !(levels.contains(0) && levels.count() == 1)) {
                levelQuery = " and T.DIFFICULTY in (" + levels.joinToString() + ")"
            }

            val finalQuery =
                "select count(*) from FUFLASHCARD T " +
                        " where T.IS_OFFICIAL = 1  " +
                        " $levelQuery"

            return finalQuery
        }

        fun buildAudioQuery(levels: List<Long>): String {

            var levelQuery = ""


            // Same level rule as the flashcard query, applied to the fc alias of FUCONTENT.
            if (!levels.isNullOrEmpty() && !(levels.contains(0) && levels.count() == 1)) {
                levelQuery = " and fc.DIFFICULTY in (" + levels.joinToString() + ")"
            }

            val finalQuery =
                "select count(*) from FUCONTENT fc " +
                        " where fc.CONTENT_TYPE = 'audio' " +
                        " $levelQuery"

            return finalQuery
        }

        fun buildVideoQuery(
            levels: List<Long>,
            filterFormats: List<Long>,
            filterTopics: List<Long>
        ): String {

            // Each fragment stays empty unless its filter is active, so with no filters the query
            // counts every video.
            var contentTopicJoin = ""
            var contentLevelFilterQuery = ""
            var contentFilterMode = ""

            if (!filterTopics.isNullOrEmpty() && !(filterTopics.contains(0) && filterTopics.count() == 1)) {
                // The join is added only when the topic filter is used, because only that filter
                // refers to fct; the count uses distinct fc.pk so each video counts once, under the
                // column name "count(*)" that the callers read.
                contentTopicJoin = "join fucontenttopic fct on fct.content_id = fc.pk "
            }

            if (!levels.isNullOrEmpty() && !(levels.contains(0) && levels.count() == 1)) {
                contentLevelFilterQuery = " and fc.DIFFICULTY in (" + levels.joinToString() + ")"
            }

            // with both topics and formats set, either one may match
            if (
                !filterTopics.isNullOrEmpty() && !(filterTopics.contains(0) && filterTopics.count() == 1)
                        && !filterFormats.isNullOrEmpty() && !(filterFormats.contains(0) && filterFormats.count() == 1)
            ) {
                // For example, topics [4] and formats [2] give " and (fct.TOPIC_ID in (4) OR
                // fc.FORMAT in (2))". A match on either one passes, while the level clause stays a
                // separate required AND.
                contentFilterMode = " and (fct.TOPIC_ID in (${filterTopics.joinToString()}) OR fc.FORMAT in (${filterFormats.joinToString()}))"
            } else {
                // With at most one of the two filters set, each active one is ANDed on its own; an
                // inactive one adds only a space, which SQL ignores.
                contentFilterMode += " " + if (!filterTopics.isNullOrEmpty() && !(filterTopics.contains(0) && filterTopics.count() == 1)) {
                    " and fct.TOPIC_ID in (${filterTopics.joinToString()})"
                } else {
                    ""
                }

                contentFilterMode += " " + if (!filterFormats.isNullOrEmpty() && !(filterFormats.contains(0) && filterFormats.count() == 1)) {
                    " and fc.FORMAT in (${filterFormats.joinToString()})"
                } else {
                    ""
                }
            }

            // The join sits before WHERE and depends on the same topic check as every TOPIC_ID
            // clause, so fct is defined whenever one of those clauses is used.
            val finalQuery =
                "select count(distinct fc.pk) as \"count(*)\" from FUCONTENT fc " +
                        "$contentTopicJoin" +
                        " where fc.CONTENT_TYPE = 'video' " +
                        " $contentLevelFilterQuery" +
                        " $contentFilterMode"

            return finalQuery
        }
    }

}
