/*
 * For one group index, builds an immutable list with one ranked entry per item in the input. All
 * entries share a single evaluator that is created on each call.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Objects;

public final class TrackSelectionFactory implements SpanProvider {
    public final boolean isEnabled;
    public final PlayerConfig bandwidthMeter;
    public final TrackSelectorCore evaluator;
    public final int[] priorities;

    public TrackSelectionFactory(TrackSelectorCore selector, PlayerConfig config, boolean isEnabled, int[] priorities) {
        this.evaluator = selector;
        this.bandwidthMeter = config;
        this.isEnabled = isEnabled;
        this.priorities = priorities;
    }

    @Override
    public final List computeSpans(int i, SpanInput input, int[] results) {
        TrackSelectorCore trackSelector = this.evaluator;
        Objects.requireNonNull(trackSelector);
        PlayerConfig playerConfig = this.bandwidthMeter;
        TrackEvaluator trackEvaluator = new TrackEvaluator(trackSelector, playerConfig);
        // i must be a valid index into priorities, and results must hold at least input.size
        // entries, or an array index exception follows. An input of size 0 yields an empty list.
        int priority = this.priorities[i];
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int index = 0; index < input.size; index++) {
            int result = results[index];
            // Every entry gets the same group index, priority, config, flag and evaluator, and
            // differs only in its own position and its results value.
            boolean z = this.isEnabled;
            RankedItem rankedItem = new RankedItem(i, input, index, playerConfig, result, z, trackEvaluator, priority);
            builder.add((Object) rankedItem);
        }
        return builder.build();
    }
}
