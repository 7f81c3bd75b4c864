package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.ring_hash.v3;

import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UInt32ValueOrBuilder;
import com.google.protobuf.UInt64Value;
import com.google.protobuf.UInt64ValueOrBuilder;

/**
 * useHostnameForHashing has no presence check, so unset and false read alike. hashFunction also
 * exposes its raw wire number, which is kept even for values the enum has no constant for.
 */
public interface RingHashOrBuilder extends
    MessageOrBuilder {

  /**
   * @return The enum numeric value on the wire for hashFunction.
   */
  int getHashFunctionValue();
  /**
   * @return The hashFunction.
   */
  RingHash.HashFunction getHashFunction();

  /**
   * @return Whether the minimumRingSize field is set.
   */
  boolean hasMinimumRingSize();
  /**
   * @return The minimumRingSize.
   */
  UInt64Value getMinimumRingSize();
  UInt64ValueOrBuilder getMinimumRingSizeOrBuilder();

  /**
   * @return Whether the maximumRingSize field is set.
   */
  boolean hasMaximumRingSize();
  /**
   * @return The maximumRingSize.
   */
  UInt64Value getMaximumRingSize();
  /**
   * Nothing here ties maximum to minimum ring size.
   */
  UInt64ValueOrBuilder getMaximumRingSizeOrBuilder();

  /**
   * @return The useHostnameForHashing.
   */
  boolean getUseHostnameForHashing();

  /**
   * @return Whether the hashBalanceFactor field is set.
   */
  boolean hasHashBalanceFactor();
  /**
   * @return The hashBalanceFactor.
   */
  UInt32Value getHashBalanceFactor();
  UInt32ValueOrBuilder getHashBalanceFactorOrBuilder();
}
