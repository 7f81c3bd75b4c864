package logging;

/**
 * The untagged ErrorLogger.
 */
public class DefaultErrorLogger extends ErrorLogger {
}
