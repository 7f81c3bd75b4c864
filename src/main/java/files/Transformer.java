package files;

import java.io.IOException;

/**
 * Turns an input of type N into an output of type T.
 */
public interface Transformer<T, N> {

    /**
     *
     * @param n input used to apply file transformer.
     * @return Transformed output.
     */
    T apply(N n) throws IOException;
}
