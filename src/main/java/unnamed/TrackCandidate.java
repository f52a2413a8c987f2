/*
 * Scores one track of a track group against player preferences so that candidates can be ordered.
 * The constructor derives every field from the format's selection and role flags, the preferred
 * role or audio languages in PlayerConfig, a locale language and the renderer support. compareTo
 * compares those fields in a fixed priority chain. The match level is 1 only when the renderer
 * supports the format under the captions setting and some language, role, default or forced
 * condition holds.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class TrackCandidate extends VideoOption implements Comparable {

    public final int bestKeywordIndex;
    public final boolean isDefault;
    public final boolean isForced;
    public final boolean matchesLocale;
    public final int bestKeywordScore;
    public final int bitMatchScore;
    public final boolean isPrimaryFlag;
    public final int labelScore;
    public final int matchLevel;

    public TrackCandidate(int index, TrackGroup group, int trackIdx, PlayerConfig config, int rendererSupport, String localEstLang, String preferredRole) {
        super(index, group, trackIdx);
        // Despite its name, this is the renderer support checked with the flag false, independent
        // of any language.
        this.matchesLocale = BaseRenderer.isSupportedFormatLevel(rendererSupport, false);

        int selFlags = this.format.selectionFlags;
        config.getClass();
        ImmutableList preferredLangs = config.preferredAudioLanguages;
        this.isDefault = (selFlags & 1) != 0;
        this.isForced = (selFlags & 2) != 0;

        ImmutableList preferredLangList;
        int preferredRoleFlags;
        if (preferredRole != null) {
            // A preferred role replaces the language list: role flags 1088 are wanted, and the
            // role string itself is the only language tried.
            preferredRoleFlags = 1088;
            preferredLangList = ImmutableList.t(preferredRole);
        } else {
            preferredRoleFlags = 0;
            if (preferredLangs.isEmpty()) {
                preferredLangList = ImmutableList.t("");
            } else {
                preferredLangList = preferredLangs;
            }
        }

        // first language in the list that the format supports, and how well
        int i = 0;
        int bestScore = 0;
        // Example: with languages [a, b, c], where a scores 0 and b scores 2, the index is 1 and
        // the score 2. With no match the index is Integer.MAX_VALUE and the score 0.
        while (true) {
            if (i >= preferredLangList.size()) {
                bestScore = 0;
                i = Integer.MAX_VALUE;
                break;
            }
            int langScore = TrackSelector.getFormatSupport(this.format, (String) preferredLangList.get(i), false);
            if (langScore > 0) {
                bestScore = langScore;
                break;
            }
            i++;
        }
        this.bestKeywordIndex = i;
        this.bestKeywordScore = bestScore;

        int trackRoleFlags = this.format.roleFlags;
        com.google.common.collect.y noEmptyPredicate = TrackSelector.EMPTY_VALUES;
        // an exact role-flag match scores highest, otherwise the number of shared flags counts
        this.bitMatchScore = (trackRoleFlags != 0 && trackRoleFlags == preferredRoleFlags)
            ? Integer.MAX_VALUE
            : Integer.bitCount(trackRoleFlags & preferredRoleFlags);
        // Example: a track whose role flags are 64, against the wanted 1088, gets bitCount(64) = 1
        // here and counts as primary below.
        this.isPrimaryFlag = (trackRoleFlags & 1088) != 0;

        boolean isUndetermined = TrackSelector.normalizeLanguage(localEstLang) == null;
        this.labelScore = TrackSelector.getFormatSupport(this.format, localEstLang, isUndetermined);
        // Any one of these makes the track eligible: a preferred-language hit, a role overlap when
        // no languages are preferred, the default flag, or the forced flag together with a
        // locale-language match.
        boolean languageMatch = (bestScore > 0) || (preferredLangs.isEmpty() && this.bitMatchScore > 0) || this.isDefault || (this.isForced && this.labelScore > 0);
        this.matchLevel = BaseRenderer.isSupportedFormatLevel(rendererSupport, config.captionsEnabled) && languageMatch ? 1 : 0;
    }

    @Override
    public final int getMatchLevel() {
        return this.matchLevel;
    }

    @Override
    public final boolean isBetterThan(VideoOption vo) {
        TrackCandidate other = (TrackCandidate) vo;
        return false;
    }

    public final int compareAttributes(TrackCandidate other) {
        boolean thisMatches = this.matchesLocale;
        boolean otherMatches = other.matchesLocale;
        // The chain stops at the first field that differs: renderer support, keyword index,
        // keyword score, role match, default flag, forced flag, label score, and the primary flag
        // only when no role bits match. compareFalseFirst orders false before true.
        ComparatorFactory cmpResult = ComparatorFactory.START.compareFalseFirst(thisMatches, otherMatches)
                .compare(bestKeywordIndex, other.bestKeywordIndex, com.google.common.collect.y.c().e());
        cmpResult = cmpResult.compare(bestKeywordScore, other.bestKeywordScore);
        cmpResult = cmpResult.compare(bitMatchScore, other.bitMatchScore);
        cmpResult = cmpResult.compareFalseFirst(isDefault, other.isDefault);
        // The forced flag uses the natural ordering when no preferred language matched and the
        // alternate ordering otherwise.
        com.google.common.collect.y noEmptyPredicate = (bestKeywordScore == 0) ? com.google.common.collect.y.c() : com.google.common.collect.y.c().e();
        cmpResult = cmpResult.compare(isForced, other.isForced, noEmptyPredicate);
        cmpResult = cmpResult.compare(labelScore, other.labelScore);
        if (bitMatchScore == 0) {
            // Only when there is no role overlap does the primary flag decide, and a true flag
            // sorts first.
            cmpResult = cmpResult.compareTrueFirst(isPrimaryFlag, other.isPrimaryFlag);
        }
        return cmpResult.result();
    }

    @Override
    public final int compareTo(Object o) {
        return compareAttributes((TrackCandidate) o);
    }
}
