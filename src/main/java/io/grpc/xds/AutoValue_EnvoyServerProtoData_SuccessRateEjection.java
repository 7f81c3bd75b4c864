/*
 * Holds four success-rate ejection settings as an immutable value. The constructor stores each
 * Integer unchanged and the accessors return it. equals, hashCode and toString all use the same
 * four fields in the same order. Any field may be null, and equality and hashing treat null as an
 * ordinary value rather than failing.
 */
package io.grpc.xds;


final class AutoValue_EnvoyServerProtoData_SuccessRateEjection extends EnvoyServerProtoData.SuccessRateEjection {

  private final Integer stdevFactor;

  private final Integer enforcementPercentage;

  private final Integer minimumHosts;

  private final Integer requestVolume;

  public AutoValue_EnvoyServerProtoData_SuccessRateEjection(
      Integer stdevFactor,
      Integer enforcementPercentage,
      Integer minimumHosts,
      Integer requestVolume) {
    this.stdevFactor = stdevFactor;
    this.enforcementPercentage = enforcementPercentage;
    this.minimumHosts = minimumHosts;
    this.requestVolume = requestVolume;
  }

  @Override
  public Integer stdevFactor() {
    return stdevFactor;
  }

  @Override
  public Integer enforcementPercentage() {
    return enforcementPercentage;
  }

  @Override
  public Integer minimumHosts() {
    return minimumHosts;
  }

  @Override
  public Integer requestVolume() {
    return requestVolume;
  }

  @Override
  public String toString() {
    return new StringBuilder("SuccessRateEjection{stdevFactor=").append(stdevFactor)
        .append(", enforcementPercentage=").append(enforcementPercentage)
        .append(", minimumHosts=").append(minimumHosts)
        .append(", requestVolume=").append(requestVolume)
        .append("}").toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any SuccessRateEjection, not only this class, and reads the other object through its
    // accessors. A different subclass holding equal values therefore compares equal.
    if (o instanceof EnvoyServerProtoData.SuccessRateEjection) {
      EnvoyServerProtoData.SuccessRateEjection that = (EnvoyServerProtoData.SuccessRateEjection) o;
      // A field matches when both sides are null or when equals holds. If one side is null and the
      // other is not, the objects are unequal.
      return (this.stdevFactor == null ? that.stdevFactor() == null : this.stdevFactor.equals(that.stdevFactor()))
           && (this.enforcementPercentage == null ? that.enforcementPercentage() == null : this.enforcementPercentage.equals(that.enforcementPercentage()))
           && (this.minimumHosts == null ? that.minimumHosts() == null : this.minimumHosts.equals(that.minimumHosts()))
           && (this.requestVolume == null ? that.requestVolume() == null : this.requestVolume.equals(that.requestVolume()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before folding in each field with XOR, so field order matters and
    // swapping two values generally changes the hash. A null field contributes 0, and the int
    // arithmetic wraps on overflow.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.stdevFactor == null ? 0 : this.stdevFactor.hashCode();
    h$ *= 1000003;
    h$ ^= this.enforcementPercentage == null ? 0 : this.enforcementPercentage.hashCode();
    h$ *= 1000003;
    h$ ^= this.minimumHosts == null ? 0 : this.minimumHosts.hashCode();
    h$ *= 1000003;
    h$ ^= this.requestVolume == null ? 0 : this.requestVolume.hashCode();
    return h$;
  }

}
