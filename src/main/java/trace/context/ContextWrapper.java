package trace.context;

import io.grpc.Context;

/**
 * A holder for {@link Context} that is available in some ContextManagers.
 */
public final class ContextWrapper {
  /**
   * Holds a gRPC Context so ContextManager methods can pass contexts around.
   */
  public final Context context;

  public ContextWrapper(Context context) {
    this.context = context;
  }
}
