package retention;

/**
 * Base type of the queries used in the data disposal process.
 */
@Deprecated
public abstract class QueryBuilder {

    /**
     * Has no fields or methods; CleanupQuery only stores the instance.
     */
    public static final class Builder {
    }
}
