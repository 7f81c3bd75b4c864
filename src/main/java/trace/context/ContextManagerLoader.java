/*
 * Chooses the process-wide ContextManager once, during class initialization. It tries to create a
 * class loaded by name through Provider. If that class is absent, it logs the exception at FINE
 * level and falls back to DefaultContextManager.
 */
package trace.context;

import tracecommon.Provider;
import tracing.ContextManager;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holder, loader and maker of {@link ContextManager}.
 */
public final class ContextManagerLoader {

  public static final Logger LOGGER =
      Logger.getLogger(ContextManagerLoader.class.getName());
  /**
   * Built eagerly when the class loads, so every caller shares the one choice.
   */
  public static final ContextManager contextManager = makeContextManager();

  private ContextManagerLoader() {
  }

  private static ContextManager makeContextManager() {
    // Resolves the named class with the loader that loaded ContextManager.
    ClassLoader classLoader = ContextManager.class.getClassLoader();
    try {
      return Provider.createInstance(Class.forName(
              "io.opentelemetry.opencensusshim.OpenTelemetryContextManager", true, classLoader),
          ContextManager.class);
    } catch (ClassNotFoundException e) {
      LOGGER.log(Level.FINE,
          "Couldn't load full implementation for OpenTelemetry context manager, now loading original implementation.",
          e);
    }
    return new DefaultContextManager();
  }
}
