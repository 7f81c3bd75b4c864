/*
 * Builds one SQLite statement over fluency rows joined to captions, keeping rows that are due, not
 * marked known, with a positive l1 or l2 correct-quiz count and enough words.
 */
package db.queries;

/**
 * Builds caption-related SQL query strings.
 */
public final class CaptionQueryBuilder {

    /**
     * Builds a query to fetch unique captions that are due for review.
     *
     * @return a StringBuilder with the full SQL query
     */
    public static StringBuilder buildCaptionQuery() {
        StringBuilder queryBuilder = new StringBuilder();

        queryBuilder.append(""
                + "SELECT  c.pk,"
                + " c.AREWORDSDOWNL,"
                + " c.CONTENT,"
                + " c.STARTTIME, "
                + "c.STOPTIME, "
                + "c.ENGTEXT, "
                + "c.WORDS_COUNT, "
                + "c.UNIQUE_WORDS, "
                + "c.HASH  "
                + "FROM FUFLUENCY_A f ");

        queryBuilder.append(" INNER JOIN FUCAPTION c ");
        queryBuilder.append(" ON f.caption = c.pk");
        queryBuilder.append(" WHERE");

        // NULL is tested explicitly because alreadyknown <> 1 is not true for NULL in SQL, so rows
        // never marked would otherwise be dropped.
        queryBuilder.append("(f.alreadyknown IS NULL OR f.alreadyknown <> 1) ");

        // The current time is embedded in Unix seconds, for example 5000 ms becomes 5, so the
        // string must be rebuilt for a later run.
        queryBuilder.append("  AND f.due <=")
                .append(System.currentTimeMillis() / 1000)
                .append(" AND f.due > 0");

        queryBuilder.append(" AND (f.l1_corr_quiz > 0 OR f.l2_corr_quiz > 0) ");
        queryBuilder.append(" AND c.WORDS_COUNT > 0 AND c.UNIQUE_WORDS > 1");

        // Captions sharing a hash collapse into one row, and the earliest due comes first.
        queryBuilder.append(" GROUP BY c.hash").append(" ORDER BY f.DUE");

        return queryBuilder;
    }
}
