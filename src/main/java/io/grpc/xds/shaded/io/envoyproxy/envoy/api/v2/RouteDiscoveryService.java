/*
 * Defines the route discovery RPC service on protobuf's generic Service API, with three methods
 * (streamRoutes, deltaRoutes, fetchRoutes) in callback and blocking styles. On the server side,
 * newReflectiveService and newReflectiveBlockingService wrap a user implementation, so a caller
 * holding only a MethodDescriptor and a Message can reach the typed method. On the client side,
 * Stub and BlockingStub turn typed calls into channel calls tagged with the matching
 * MethodDescriptor and a response prototype. Every dispatch path relies on one index order from
 * getDescriptor's service: 0 is stream, 1 is delta, 2 is fetch.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.BlockingRpcChannel;
import com.google.protobuf.BlockingService;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.RpcCallback;
import com.google.protobuf.RpcChannel;
import com.google.protobuf.RpcController;
import com.google.protobuf.RpcUtil;
import com.google.protobuf.Service;
import com.google.protobuf.ServiceException;

public abstract class RouteDiscoveryService
    implements Service {
  
  /**
   * Callback-style contract for the three methods. Each result goes to done instead of being
   * returned, which is why every method is void.
   */
  public interface Interface {
    
    public abstract void streamRoutes(
        RpcController controller,
        io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryRequest request,
        RpcCallback<io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryResponse> done);
    
    public abstract void deltaRoutes(
        RpcController controller,
        io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DeltaDiscoveryRequest request,
        RpcCallback<io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DeltaDiscoveryResponse> done);
    
    public abstract void fetchRoutes(
        RpcController controller,
        io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryRequest request,
        RpcCallback<io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryResponse> done);
    
  }
  
  /**
   * The anonymous subclass forwards each typed method unchanged. The inherited callMethod
   * therefore supplies the descriptor check, the request cast and the index dispatch for the
   * wrapped implementation.
   */
  public static Service newReflectiveService(
      final Interface impl) {
    return new RouteDiscoveryService() {
      @Override
      public  void streamRoutes(
          RpcController controller,
          io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryRequest request,
          RpcCallback<io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryResponse> done) {
        // The controller, request and callback pass through untouched, so error reporting through
        // controller and completion through done are left entirely to impl.
        impl.streamRoutes(controller, request, done);
      }
      
      @Override
      public  void deltaRoutes(
          RpcController controller,
          io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DeltaDiscoveryRequest request,
          RpcCallback<io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DeltaDiscoveryResponse> done) {
        impl.deltaRoutes(controller, request, done);
      }
      
      @Override
      public  void fetchRoutes(
          RpcController controller,
          io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryRequest request,
          RpcCallback<io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryResponse> done) {
        impl.fetchRoutes(controller, request, done);
      }
      
    };
  }
  
  /**
   * The returned BlockingService does not extend this class, so it repeats the descriptor check
   * and index switch itself. It returns the implementation's response directly instead of through
   * a callback.
   */
  public static BlockingService newReflectiveBlockingService(final BlockingInterface impl) {
    return new BlockingService() {
      public final com.google.protobuf.Descriptors.ServiceDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      
      public final Message callBlockingMethod(
          com.google.protobuf.Descriptors.MethodDescriptor method,
          RpcController controller,
          Message request)
          throws ServiceException {
        // Descriptors are compared by reference, so a method descriptor from any other
        // ServiceDescriptor instance is rejected with IllegalArgumentException before any cast
        // happens.
        if (method.getService() != getDescriptor()) {
          throw new IllegalArgumentException(
            "Service.callBlockingMethod() given method descriptor for " +
            "wrong service type.");
        }
        // The index is the method's position in the service descriptor. Case 1 needs a
        // DeltaDiscoveryRequest while cases 0 and 2 share DiscoveryRequest, so a request of the
        // wrong class fails the cast with ClassCastException.
        switch(method.getIndex()) {
          case 0:
            return impl.streamRoutes(controller, (io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryRequest)request);
          case 1:
            return impl.deltaRoutes(controller, (io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DeltaDiscoveryRequest)request);
          case 2:
            return impl.fetchRoutes(controller, (io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryRequest)request);
          default:
            throw new AssertionError("Can't get here.");
        }
      }
      
      // Returns the default instance of the method's request type as a prototype for building a
      // request of the right class. For example, a descriptor with index 2 yields the
      // DiscoveryRequest default.
      public final Message getRequestPrototype(
          com.google.protobuf.Descriptors.MethodDescriptor method) {
        if (method.getService() != getDescriptor()) {
          throw new IllegalArgumentException(
            "Service.getRequestPrototype() given method " +
            "descriptor for wrong service type.");
        }
        switch(method.getIndex()) {
          case 0:
            return io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryRequest.getDefaultInstance();
          case 1:
            return io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DeltaDiscoveryRequest.getDefaultInstance();
          case 2:
            return io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryRequest.getDefaultInstance();
          default:
            throw new AssertionError("Can't get here.");
        }
      }
      
      // Mirrors getRequestPrototype for responses: index 1 gives DeltaDiscoveryResponse, and
      // indexes 0 and 2 give DiscoveryResponse.
      public final Message getResponsePrototype(
          com.google.protobuf.Descriptors.MethodDescriptor method) {
        if (method.getService() != getDescriptor()) {
          throw new IllegalArgumentException(
            "Service.getResponsePrototype() given method " +
            "descriptor for wrong service type.");
        }
        switch(method.getIndex()) {
          case 0:
            return io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryResponse.getDefaultInstance();
          case 1:
            return io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DeltaDiscoveryResponse.getDefaultInstance();
          case 2:
            return io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryResponse.getDefaultInstance();
          default:
            throw new AssertionError("Can't get here.");
        }
      }
      
    };
  }
  
  /**
   * Typed targets of callMethod's dispatch; subclasses such as the reflective wrapper and Stub
   * supply the bodies.
   */
  public abstract void streamRoutes(
      RpcController controller,
      io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryRequest request,
      RpcCallback<io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryResponse> done);
  
  public abstract void deltaRoutes(
      RpcController controller,
      io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DeltaDiscoveryRequest request,
      RpcCallback<io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DeltaDiscoveryResponse> done);
  
  public abstract void fetchRoutes(
      RpcController controller,
      io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryRequest request,
      RpcCallback<io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryResponse> done);
  
  /**
   * Takes the first service declared in RdsProto's file descriptor. Every get(0), get(1) and
   * get(2) lookup in this class depends on that service listing its methods in the order stream,
   * delta, fetch.
   */
  public static final
      com.google.protobuf.Descriptors.ServiceDescriptor
      getDescriptor() {
    return io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.RdsProto.getDescriptor().getServices().get(0);
  }
  public final com.google.protobuf.Descriptors.ServiceDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  
  /**
   * Generic entry point. It checks that the descriptor belongs to this service, casts the request
   * to the method's type, and narrows done with specializeCallback so the typed method can call it
   * with its own response type.
   */
  public final void callMethod(
      com.google.protobuf.Descriptors.MethodDescriptor method,
      RpcController controller,
      Message request,
      RpcCallback<
        Message> done) {
    if (method.getService() != getDescriptor()) {
      throw new IllegalArgumentException(
        "Service.callMethod() given method descriptor for wrong " +
        "service type.");
    }
    switch(method.getIndex()) {
      case 0:
        this.streamRoutes(controller, (io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryRequest)request,
          RpcUtil.<io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryResponse>specializeCallback(
            done));
        // Each case returns at once, so control never falls through to the default branch, which
        // throws AssertionError for an index outside 0 to 2.
        return;
      case 1:
        this.deltaRoutes(controller, (io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DeltaDiscoveryRequest)request,
          RpcUtil.<io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DeltaDiscoveryResponse>specializeCallback(
            done));
        return;
      case 2:
        this.fetchRoutes(controller, (io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryRequest)request,
          RpcUtil.<io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryResponse>specializeCallback(
            done));
        return;
      default:
        throw new AssertionError("Can't get here.");
    }
  }
  
  /**
   * Same index-to-type mapping as the reflective blocking service, provided here for instances of
   * this class.
   */
  public final Message getRequestPrototype(
      com.google.protobuf.Descriptors.MethodDescriptor method) {
    if (method.getService() != getDescriptor()) {
      throw new IllegalArgumentException(
        "Service.getRequestPrototype() given method " +
        "descriptor for wrong service type.");
    }
    switch(method.getIndex()) {
      case 0:
        return io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryRequest.getDefaultInstance();
      case 1:
        return io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DeltaDiscoveryRequest.getDefaultInstance();
      case 2:
        return io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryRequest.getDefaultInstance();
      default:
        throw new AssertionError("Can't get here.");
    }
  }
  
  /**
   * The response class chosen here must match what the typed method passes to done, because
   * callMethod hands done over with only a cast.
   */
  public final Message getResponsePrototype(
      com.google.protobuf.Descriptors.MethodDescriptor method) {
    if (method.getService() != getDescriptor()) {
      throw new IllegalArgumentException(
        "Service.getResponsePrototype() given method " +
        "descriptor for wrong service type.");
    }
    switch(method.getIndex()) {
      case 0:
        return io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryResponse.getDefaultInstance();
      case 1:
        return io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DeltaDiscoveryResponse.getDefaultInstance();
      case 2:
        return io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryResponse.getDefaultInstance();
      default:
        throw new AssertionError("Can't get here.");
    }
  }
  
  /**
   * Each call to newStub builds a new client bound to the given channel.
   */
  public static Stub newStub(
      RpcChannel channel) {
    return new Stub(channel);
  }
  
  /**
   * Client that is both a Service and an Interface. It can be called through the typed methods, or
   * through the inherited callMethod, which routes back into these channel calls.
   */
  public static final class Stub extends io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.RouteDiscoveryService implements Interface {
    private Stub(RpcChannel channel) {
      this.channel = channel;
    }
    
    /**
     * Set once in the constructor and shared by all three methods; getChannel exposes the same
     * reference.
     */
    private final RpcChannel channel;
    
    public RpcChannel getChannel() {
      return channel;
    }
    
    public  void streamRoutes(
        RpcController controller,
        io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryRequest request,
        RpcCallback<io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryResponse> done) {
      // Gives the channel the method descriptor at index 0, the request and the DiscoveryResponse
      // default as the response prototype. generalizeCallback widens done to accept any Message,
      // converting a reply of another class into a DiscoveryResponse through that default instance
      // before calling done.
      channel.callMethod(
        getDescriptor().getMethods().get(0),
        controller,
        request,
        io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryResponse.class,
          io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryResponse.getDefaultInstance()));
    }
    
    public  void deltaRoutes(
        RpcController controller,
        io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DeltaDiscoveryRequest request,
        RpcCallback<io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DeltaDiscoveryResponse> done) {
      // Same shape as streamRoutes, but with descriptor index 1 and DeltaDiscoveryResponse as both
      // the prototype and the callback type.
      channel.callMethod(
        getDescriptor().getMethods().get(1),
        controller,
        request,
        io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DeltaDiscoveryResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DeltaDiscoveryResponse.class,
          io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DeltaDiscoveryResponse.getDefaultInstance()));
    }
    
    public  void fetchRoutes(
        RpcController controller,
        io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryRequest request,
        RpcCallback<io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryResponse> done) {
      // Uses index 2 with the same request and response types as streamRoutes, so only the method
      // descriptor tells the channel which of the two calls this is.
      channel.callMethod(
        getDescriptor().getMethods().get(2),
        controller,
        request,
        io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryResponse.class,
          io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryResponse.getDefaultInstance()));
    }
  }
  
  /**
   * The result is typed as BlockingInterface, so callers see only the three synchronous methods
   * and not the channel.
   */
  public static BlockingInterface newBlockingStub(
      BlockingRpcChannel channel) {
    return new BlockingStub(channel);
  }
  
  /**
   * Synchronous contract: each method returns its response or throws ServiceException, and
   * newReflectiveBlockingService dispatches to it by descriptor index.
   */
  public interface BlockingInterface {
    public io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryResponse streamRoutes(
        RpcController controller,
        io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryRequest request)
        throws ServiceException;
    
    public io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DeltaDiscoveryResponse deltaRoutes(
        RpcController controller,
        io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DeltaDiscoveryRequest request)
        throws ServiceException;
    
    public io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryResponse fetchRoutes(
        RpcController controller,
        io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryRequest request)
        throws ServiceException;
  }
  
  /**
   * Does not extend RouteDiscoveryService, so it has no callMethod and looks up method descriptors
   * through the static getDescriptor.
   */
  public static final class BlockingStub implements BlockingInterface {
    private BlockingStub(BlockingRpcChannel channel) {
      this.channel = channel;
    }
    
    private final BlockingRpcChannel channel;
    
    public io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryResponse streamRoutes(
        RpcController controller,
        io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryRequest request)
        throws ServiceException {
      // callBlockingMethod returns a plain Message that is cast to DiscoveryResponse. The default
      // instance passed in tells the channel which response type is expected.
      return (io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(0),
        controller,
        request,
        io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryResponse.getDefaultInstance());
    }
    
    
    public io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DeltaDiscoveryResponse deltaRoutes(
        RpcController controller,
        io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DeltaDiscoveryRequest request)
        throws ServiceException {
      // Index 1, with DeltaDiscoveryResponse as both the prototype and the cast target.
      return (io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DeltaDiscoveryResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(1),
        controller,
        request,
        io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DeltaDiscoveryResponse.getDefaultInstance());
    }
    
    
    public io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryResponse fetchRoutes(
        RpcController controller,
        io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryRequest request)
        throws ServiceException {
      // Index 2. Apart from the method descriptor, this call is identical to streamRoutes,
      // including the response cast.
      return (io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(2),
        controller,
        request,
        io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryResponse.getDefaultInstance());
    }
    
  }
  
}
