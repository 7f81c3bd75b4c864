package app.callbacks;

/**
 * Supplies an open helper. An implementation may return null, as StubOpenHelper does.
 */
public interface OpenHelperProvider {
    e1.c_2 getOpenHelper();
}
