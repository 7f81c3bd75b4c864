/*
 * Builds a TransportImpl from a name, an Encoding and a Transformer.
 */
package transport;

import runtime.TransportImpl;

public interface TransportFactory {
    TransportImpl create(String name, Encoding encoding, Transformer transformer);
}
