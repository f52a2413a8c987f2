/*
 * Holds track-selection parameters under a lock and chooses tracks per track type.
 * selectTracksForType groups each renderer's candidate spans into option sets and keeps the best
 * one by the given comparator. getFormatSupport scores how well a format's language matches a
 * wanted language, and putMatchingTrackInfo gathers overrides keyed by group id. setParameters and
 * maybeInvalidateForAudio ask the player to reselect by sending message 10 to its handler. Reads
 * and writes of parameters happen under lock, while player is read without it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.google.common.collect.ImmutableList;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public final class MediaTrackSelector {
    public static final com.google.common.collect.y EMPTY_VALUES = com.google.common.collect.y.b(new KeyedComparator(3));

    /**
     * Guards parameters and the read of playbackInfo in maybeInvalidateForAudio.
     */
    public final Object lock;
    public final Context context;
    public final SelectionFactory mappedTrackCache;
    public PlayerInternals player;
    public PlayerConfig parameters;
    public AudioOptions audioAttributes;
    public MediaTransferInfo bandwidthMeter;
    public CallbackHolder playbackInfo;

    public MediaTrackSelector(Context context) {
        SelectionFactory mappedTrackCache = new SelectionFactory(3);
        PlayerConfig parameters = PlayerConfig.DEFAULT;
        this.lock = new Object();
        // Keeps the application context rather than the one passed in; a null context is accepted,
        // but it logs a warning when looping is set.
        this.context = context != null ? context.getApplicationContext() : null;
        this.mappedTrackCache = mappedTrackCache;
        if (parameters != null) {
            this.parameters = parameters;
        } else {
            parameters.getClass();
            PlayerConfigBuilder builder = new PlayerConfigBuilder(parameters);
            builder.setFrom(parameters);
            parameters = new PlayerConfig(builder);
            this.parameters = parameters;
        }
        this.audioAttributes = AudioOptions.DEFAULT;
        // Warns once at construction when the looping flag is on and there is no Context.
        if (parameters.looping && context == null) {
            BuildChecks.warn("DefaultTrackSelector", "Audio channel count constraints cannot be applied without reference to Context. Build the track selector instance with one of the non-deprecated constructors that take a Context argument.");
        }
    }

    public static void putMatchingTrackInfo(TrackGroupSet trackGroupArray, SelectionOptions selectionOptions, HashMap map) {
        for (int i = 0; i < trackGroupArray.length; i++) {
            SpanInput trackGroup = trackGroupArray.get(i);
            // Overrides are looked up by track group, but stored in the result map by the
            // override's own group id.
            GroupOverride override = (GroupOverride) selectionOptions.overrides.get(trackGroup);
            if (override != null) {
                SpanInput group = override.group;
                GroupOverride existing = (GroupOverride) map.get(group.id);
                // The first override for a group id is kept, unless it has no tracks and a later
                // one has some. For example, an empty override followed by one with tracks {0,1}
                // is replaced, while {0} followed by {1} keeps {0}.
                if (existing == null || (existing.tracks.isEmpty() && !override.tracks.isEmpty())) {
                    map.put(group.id, override);
                }
            }
        }
    }

    /**
     * Returns 4 for an exact match and 3 when either normalized tag is a prefix of the other.
     * Returns 2 when only the primary subtag before "-" matches, and 0 otherwise; when either side
     * has no language, the result is 1 only with allowDefaultMatch and a format without a
     * language. For example, "en" and "en-US" give 3, and "zh-TW" and "zh-CN" give 2.
     */
    public static int getFormatSupport(DecoderFactory format, String language, boolean allowDefaultMatch) {
        if (!TextUtils.isEmpty(language) && language.equals(format.language)) {
            return 4;
        }
        String normalizedLanguage = normalizeLanguage(language);
        String normalizedFormatLanguage = normalizeLanguage(format.language);
        if (normalizedFormatLanguage != null && normalizedLanguage != null) {
            if (normalizedFormatLanguage.startsWith(normalizedLanguage) || normalizedLanguage.startsWith(normalizedFormatLanguage)) {
                return 3;
            }
            int i = FlagRegistry.sdkInt;
            if (normalizedFormatLanguage.split("-", 2)[0].equals(normalizedLanguage.split("-", 2)[0])) {
                return 2;
            }
            return 0;
        } else if (allowDefaultMatch && normalizedFormatLanguage == null) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Both empty and "und" count as no language and map to null.
     */
    public static String normalizeLanguage(String language) {
        if (!TextUtils.isEmpty(language) && !TextUtils.equals(language, "und")) {
            return language;
        }
        return null;
    }

    /**
     * Groups the candidate tracks of the given type into possible selections and returns the
     * best one according to the comparator, or null if no selection can be made.
     */
    public static Pair selectTracksForType(
            int trackType,
            TrackGroupsInfo groups,
            int[][][] formatSupport,
            SpanProvider spansForSelection,
            Comparator comparator) {
        // Each element is one candidate selection: a list of spans that would be chosen together.
        ArrayList optionSets = new ArrayList<>();

        int groupCount = groups.count;
        for (int group = 0; group < groupCount; group++) {
            // Only renderer groups whose track type equals trackType contribute candidates.
            if (trackType == groups.trackTypes[group]) {
                TrackGroupSet trackGroups = groups.trackGroups[group];
                for (int trackGroupIndex = 0; trackGroupIndex < trackGroups.length; trackGroupIndex++) {
                    SpanInput trackGroup = trackGroups.get(trackGroupIndex);
                    List spans =
                            spansForSelection.computeSpans(
                                    group, trackGroup, formatSupport[group][trackGroupIndex]);
                    int trackCount = trackGroup.length;
                    // Marks spans already merged into an earlier option so that they do not start
                    // their own.
                    boolean[] spanCombined = new boolean[trackCount];

                    for (int spanIndex = 0; spanIndex < trackCount; spanIndex++) {
                        VideoOption span = (VideoOption) spans.get(spanIndex);
                        int support = span.eligibility();
                        // Eligibility 0 is skipped, 1 stands alone, and any other value starts a
                        // set that takes later compatible spans of eligibility exactly 2. For
                        // example, [2,1,2] with spans 0 and 2 compatible gives the options {s0,s2}
                        // and {s1}.
                        if (spanCombined[spanIndex] || support == 0) {
                            continue;
                        }

                        AbstractCollection span2;
                        if (support == 1) {
                            span2 = ImmutableList.t(span);
                        } else {
                            ArrayList combined = new ArrayList<>();
                            combined.add(span);
                            for (int offset = spanIndex + 1; offset < trackCount; offset++) {
                                VideoOption span3 = (VideoOption) spans.get(offset);
                                if (span3.eligibility() == 2 && span.isCompatibleWith(span3)) {
                                    combined.add(span3);
                                    spanCombined[offset] = true;
                                }
                            }
                            span2 = combined;
                        }

                        optionSets.add(span2);
                    }
                }
            }
        }
        // With no eligible span for this type, no selection is made.
        if (optionSets.isEmpty()) {
            return null;
        }
        List bestSpans = (List) Collections.max(optionSets, comparator);
        int[] bestGroupIndices = new int[bestSpans.size()];
        for (int i = 0; i < bestSpans.size(); i++) {
            bestGroupIndices[i] = ((VideoOption) bestSpans.get(i)).trackIndex;
        }
        // All spans in one option come from the same track group, so the first span supplies the
        // group and the renderer index for the whole selection.
        VideoOption firstSpan = (VideoOption) bestSpans.get(0);
        return Pair.create(new SelectionDefinition(0, firstSpan.trackGroup, bestGroupIndices), firstSpan.rendererIndex);
    }

    public final PlayerConfig getParameters() {
        synchronized (lock) {
            return parameters;
        }
    }

    public final void maybeInvalidateForAudio() {
        boolean shouldInvalidate;
        synchronized (lock) {
            CallbackHolder playbackInfo;
            // The condition is computed under the lock; the message is sent after leaving it.
            shouldInvalidate = parameters.looping && FlagRegistry.sdkInt >= 32
                    && (playbackInfo = this.playbackInfo) != null && playbackInfo.enabled;
        }

        if (shouldInvalidate) {
            PlayerInternals invalidationListener = player;
            if (invalidationListener != null) {
                // Message 10 on the player's handler asks it to reselect tracks.
                invalidationListener.handler.sendEmptyMessage(10);
            }
        }
    }

    public final void setParameters(PlayerConfig newParameters) {
        boolean parametersChanged;
        synchronized (lock) {
            // The new parameters are stored even when equal to the old ones; only a real change
            // warns or notifies the player.
            parametersChanged = !parameters.equals(newParameters);
            parameters = newParameters;
        }
        if (parametersChanged) {
            if (newParameters.looping && context == null) {
                BuildChecks.warn("DefaultTrackSelector", "Audio channel count constraints cannot be applied without reference to Context. Build the track selector instance with one of the non-deprecated constructors that take a Context argument.");
            }
            PlayerInternals invalidationListener = player;
            if (invalidationListener != null) {
                invalidationListener.handler.sendEmptyMessage(10);
            }
        }
    }
}
