/*
 * Hands RandomAdapter the calling thread's ThreadLocalRandom on each delegate call.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import rng.RandomAdapter

public class ThreadLocalRandomProvider : RandomAdapter(){
    override fun delegate(): Random {
        return ThreadLocalRandom.current()
    }

}
