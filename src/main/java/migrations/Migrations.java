/*
 * Holds a single shared list of Migration instances, each built once when the class loads, in the
 * order written.
 */
package migrations;

public final class Migrations {

    public static final Migration[] migrations = {
            new LastContactedAtMigration(),
            new AudioPresenter(),
            new LastContactedToBugAndChatTimeMigration(),
            new DataInteractor(),
            new CourseRowMapper(),
            new PricingPresenter(),
            new ContentFragment(),
            new DiacriticUtils()
    };
}
