/*
 * Pairs an HttpConnectionManager with a Listener as an immutable LDS update value. Equality,
 * hashing and text are built from just these two fields, and either field may be null.
 */
package io.grpc.xds;


final class AutoValue_XdsClient_LdsUpdate extends XdsClient.LdsUpdate {

  private final HttpConnectionManager httpConnectionManager;

  private final EnvoyServerProtoData.Listener listener;

  public AutoValue_XdsClient_LdsUpdate(
      HttpConnectionManager httpConnectionManager,
      EnvoyServerProtoData.Listener listener) {
    this.httpConnectionManager = httpConnectionManager;
    this.listener = listener;
  }

  @Override
  public HttpConnectionManager httpConnectionManager() {
    return httpConnectionManager;
  }

  @Override
  public EnvoyServerProtoData.Listener listener() {
    return listener;
  }

  @Override
  public String toString() {
    return new StringBuilder("LdsUpdate{httpConnectionManager=").append(httpConnectionManager)
        .append(", listener=").append(listener)
        .append("}").toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any LdsUpdate through its accessors. Two nulls count as equal, while one
    // null against a non-null value is a mismatch.
    if (o instanceof XdsClient.LdsUpdate) {
      XdsClient.LdsUpdate that = (XdsClient.LdsUpdate) o;
      return (this.httpConnectionManager == null ? that.httpConnectionManager() == null : this.httpConnectionManager.equals(that.httpConnectionManager()))
           && (this.listener == null ? that.listener() == null : this.listener.equals(that.listener()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, multiplies by 1000003 and XORs in each field's hash, with null adding 0. With
    // both fields null the result is 1000003 * 1000003 wrapped to int.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.httpConnectionManager == null ? 0 : this.httpConnectionManager.hashCode();
    h$ *= 1000003;
    h$ ^= this.listener == null ? 0 : this.listener.hashCode();
    return h$;
  }

}
