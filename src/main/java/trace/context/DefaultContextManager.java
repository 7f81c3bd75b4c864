/*
 * Keeps the current span inside io.grpc Context values. current() wraps the active Context,
 * withSpan returns a new wrapper carrying the span under SPAN_KEY, and getSpan reads it back.
 */
package trace.context;

import tracecommon.Utils;
import tracing.BlankSpan;
import tracing.ContextManager;

import io.grpc.Context;
import io.opencensus.trace.Span;

/** The default implementation of {@code ContextManager} */
public final class DefaultContextManager implements ContextManager {

  @Override
  public ContextWrapper current() {
    return new ContextWrapper(Context.current());
  }

  @Override
  public ContextWrapper withSpan(ContextWrapper contextWrapper, Span span) {
    Context context = contextWrapper.context;
    Utils.checkNotNull(context, "context");
    // withValue creates a new Context, so the wrapper passed in is left unchanged.
    return new ContextWrapper(context.withValue(SpanContextKeyHolder.SPAN_KEY, span));
  }

  @Override
  public Span getSpan(ContextWrapper contextWrapper) {
    Context context = contextWrapper.context;
    Utils.checkNotNull(context, "context");
    Span span = SpanContextKeyHolder.SPAN_KEY.get(context);
    // A context without a span gives BlankSpan rather than null.
    return span == null ? BlankSpan.INSTANCE : span;
  }
}
