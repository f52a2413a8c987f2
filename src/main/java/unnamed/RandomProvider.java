/*
 * Supplies a Random by casting whatever the ThreadLocalHolder returns.
 */
package unnamed;

import java.util.Random;

public final class RandomProvider extends RandomGenerator {
    public final ThreadLocalHolder random = new ThreadLocalHolder(1);

    @Override // unnamed.RandomGenerator
    public final Random getRandom() {
        Object obj = random.get();
        // Throws NullPointerException if the holder gives null, before the cast.
        obj.getClass();
        return (Random) obj;
    }
}
