/*
 * Computes a default set of color-appearance viewing parameters once, in a static block, from the
 * D65 white point, the XYZ_TO_CAM16RGB matrix and ColorMath.midGrayY(), and exposes them as
 * DEFAULT. Instances only hold the values passed to the constructor.
 */
package unnamed;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;
    public final float achromatic;
    public final float adaptingLuminance;
    public final float fl;
    public final float flRoot;
    public final float nbb;
    public final float nc;
    public final float ncb;
    public final float[] rgbD;
    public final float surround;
    public final float z;
    static {
        float[] WHITE_POINT_D65 = ColorMath.WHITE_POINT_D65;
        float adaptingLuminance = (float) (ColorMath.midGrayY() * 63.66197723675813 / 100.0);
        float[][] matrix = ColorMath.XYZ_TO_CAM16RGB;
        float whiteX = WHITE_POINT_D65[0];
        float whiteY = WHITE_POINT_D65[1];
        float whiteZ = WHITE_POINT_D65[2];
        float[] redRow = matrix[0];
        float rW = redRow[0] * whiteX + redRow[1] * whiteY + redRow[2] * whiteZ;
        float[] greenRow = matrix[1];
        float gW = greenRow[0] * whiteX + greenRow[1] * whiteY + greenRow[2] * whiteZ;
        float[] blueRow = matrix[2];
        float bW = whiteX * blueRow[0] + whiteY * blueRow[1] + whiteZ * blueRow[2];
        // Degree of adaptation, clamped to 0..1. rgbD then blends full adaptation (100 over the
        // white's channel) with none (1.0), so a degree of 0 gives {1, 1, 1}.
        float degree = (1.0f - (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f) * 0.2777778f) * 1.0f;
        if (degree > 1.0) {
            degree = 1.0f;
        } else if (degree < 0.0) {
            degree = 0.0f;
        }
        float[] rgbD = {100.0f / rW * degree + 1.0f - degree, 100.0f / gW * degree + 1.0f - degree, 100.0f / bW * degree + 1.0f - degree};
        // fl uses k = 1 / (5·La + 1); as La grows, k⁴ nears 0 and fl approaches 0.1·cbrt(5·La).
        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        float fl = 0.1f * k4F * k4F * (float) Math.cbrt(adaptingLuminance * 5.0) + k4 * adaptingLuminance;
        // n is mid-gray Y over white Y; for example, n = 1 gives z = 2.48 and nbb = 0.725.
        float n = ColorMath.midGrayY() / WHITE_POINT_D65[1];
        float z = (float) Math.sqrt(n) + 1.48f;
        float nbb = 0.725f / (float) Math.pow(n, 0.2);
        float[] rgbAFactors = {(float) Math.pow(rgbD[0] * fl * rW / 100.0, 0.42),
                (float) Math.pow(rgbD[1] * fl * gW / 100.0, 0.42), (float) Math.pow(rgbD[2] * fl * bW / 100.0, 0.42)};
        float redFactor = rgbAFactors[0];
        float greenFactor = rgbAFactors[1];
        float blueFactor = rgbAFactors[2];
        float[] rgbA = {redFactor * 400.0f / (redFactor + 27.13f), greenFactor * 400.0f / (greenFactor + 27.13f), 400.0f * blueFactor / (blueFactor + 27.13f)};
        float achromaticBase = rgbA[0] * 2.0f + rgbA[1];
        float aw = (rgbA[2] * 0.05f + achromaticBase) * nbb;
        // The argument order puts n in the field named adaptingLuminance, aw in achromatic, nbb in
        // both nbb and ncb, 0.69 in surround and 1.0 in nc.
        DEFAULT = new ViewingConditions(n, aw, nbb, nbb, 0.69f, 1.0f, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }
    public ViewingConditions(float f, float f2, float f3, float f4, float f5, float f6, float[] fArr, float f7, float f8, float f9) {
        this.adaptingLuminance = f;
        this.achromatic = f2;
        this.nbb = f3;
        this.ncb = f4;
        this.surround = f5;
        this.nc = f6;
        // The array is stored as given, not copied, so writes to it change this instance.
        this.rgbD = fArr;
        this.fl = f7;
        this.flRoot = f8;
        this.z = f9;
    }
}
