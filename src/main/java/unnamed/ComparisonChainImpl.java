/*
 * Comparison-chain step that resolves each comparison to one of three shared ComparatorFactory
 * constants, LESS, GREATER or EQUAL, chosen by the sign of the outcome; result() returns 0.
 */
package unnamed;

import java.util.Comparator;

public final class ComparisonChainImpl
        extends ComparatorFactory {

    public static ComparatorFactory fromSign(int sign) {
        if (sign < 0) {
            return ComparatorFactory.LESS;
        }
        if (sign > 0) {
            return ComparatorFactory.GREATER;
        }
        return ComparatorFactory.EQUAL;
    }

    @Override
    public final ComparatorFactory compareFalseFirst(boolean left, boolean right) {
        // A true left sorts after a false right: (true, false) gives 1, so GREATER, and (false,
        // true) gives -1, so LESS; compareTrueFirst swaps the roles.
        int sign = left ? (right ? 0 : 1) : (right ? -1 : 0);
        return ComparisonChainImpl.fromSign(sign);
    }

    @Override
    public final ComparatorFactory compareInts(int left, int right) {
        int sign = left < right ? -1 : (left > right ? 1 : 0);
        return ComparisonChainImpl.fromSign(sign);
    }

    @Override
    public final int result() {
        return 0;
    }

    @Override
    public final ComparatorFactory compareTrueFirst(boolean left, boolean right) {
        int sign = right ? (left ? 0 : 1) : (left ? -1 : 0);
        return ComparisonChainImpl.fromSign(sign);
    }

    @Override
    public final ComparatorFactory compareWith(Object left, Object right, Comparator comparator) {
        return ComparisonChainImpl.fromSign(comparator.compare(left, right));
    }
}
