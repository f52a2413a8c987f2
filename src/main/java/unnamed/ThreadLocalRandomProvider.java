package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Returns the calling thread's ThreadLocalRandom, so each thread gets its own generator instead of
 * sharing one instance.
 */
public final class ThreadLocalRandomProvider extends RandomGenerator {
    @Override
    public final Random getRandom() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        return random;
    }
}
