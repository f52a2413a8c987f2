/*
 * Computes an alpha value for a moment in time from a fade-in that starts at startTime and an
 * optional fade-out that starts at fadeOutStart; callers set the public fields before calling
 * alphaAt.
 */
package unnamed;

public final class AnimationCurve {
    public int initialValue;
    public float startScale;
    public float endScale;
    public long startTime;
    public int fadeInDuration;
    public long delay;
    public long fadeOutStart;
    public int fadeOutDuration;
    public float finalAlpha;

    public final float alphaAt(long now) {
        if (now < startTime) {
            return 0;
        }
        // A negative fadeOutStart turns the fade-out off. Example: finalAlpha 0.4 halfway through
        // the fade-out gives 0.4 * 0.5 + 0.6 = 0.8.
        if (fadeOutStart >= 0 && now >= fadeOutStart) {
            float fadeOutFraction = (float)(now - fadeOutStart) / fadeOutDuration;
            float inFraction =
                    FlingAnimator.clamp(fadeOutFraction, 0f, 1f);
            return finalAlpha * inFraction + (1f - finalAlpha);
        } else {
            float interpolatedTime = (float)(now - this.startTime) / fadeInDuration;
            // The fade-in rises linearly and is capped at 0.5.
            return 0.5f * FlingAnimator.clamp(interpolatedTime, 0f, 1f);
        }
    }
}
