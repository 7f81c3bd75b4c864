package trace.context;

import io.grpc.Context;
import io.opencensus.trace.Span;

/**
 * The key to which a {@link Span} instance can be associated for creating a new {@link Context}.
 * New contexts can be created like:
 *
 * <code>
 * Context context = Context.current().withValue(SpanContextKeyHolder.SPAN_KEY, span)
 * </code>
 *
 */
@Deprecated
public final class SpanContextKeyHolder {
  /**
   * The key is compared by identity, not by name; only this instance reads spans stored with it.
   */
  public static final Context.Key<Span> SPAN_KEY = Context.key("opencensus-trace-span-key");

  private SpanContextKeyHolder() {}
}
