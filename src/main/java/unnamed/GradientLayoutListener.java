/*
 * Layout listener that paints a TextView's text with a linear gradient from (0, 0) to (endX,
 * endY), rebuilt on every layout change. Mode 0 uses two distinct colours. Any other mode uses
 * #FFFFFF at both ends, which gives a flat fill.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.widget.TextView;

public final class GradientLayoutListener implements View.OnLayoutChangeListener {
    public final int mode;
    public final float endX;
    public final float endY;

    public GradientLayoutListener(
            final float endX, final float endY, final int mode) {
        this.mode = mode;
        this.endX = endX;
        this.endY = endY;
    }

    @Override
    public final void onLayoutChange(
            final View view,
            final int left,
            final int top,
            final int right,
            final int bottom,
            final int oldLeft,
            final int oldTop,
            final int oldRight,
            final int oldBottom
    ) {
        // The default branch comes first but covers every mode except 0. The view must be a
        // TextView, or the cast throws.
        switch (this.mode) {
            default:
                int startColor = Color.parseColor("#FFFFFF");
                int endColor = Color.parseColor("#FFFFFF");
                final TextView textView = (TextView) view;
                // REPEAT tiling means text beyond the end point starts the gradient again rather
                // than holding the end colour.
                LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, this.endX, this.endY, startColor, endColor, Shader.TileMode.REPEAT);
                textView.getPaint().setShader(linearGradient);
                break;
            case 0:
                startColor = Color.parseColor("#F427C2");
                endColor = Color.parseColor("#FF2006");
                final TextView gradientText = (TextView) view;
                linearGradient = new LinearGradient(0.0f, 0.0f, this.endX, this.endY, startColor, endColor, Shader.TileMode.REPEAT);
                gradientText.getPaint().setShader(linearGradient);
        }
    }
}
