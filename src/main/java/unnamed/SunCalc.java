/*
 * Computes the sunrise and sunset for a given time, latitude and longitude, as values on the same
 * scale as time. It sets status to 0 when time lies strictly between them and to 1 otherwise. On
 * days with no crossing, both times are set to -1. calculate overwrites the fields in place.
 */
package unnamed;

public final class SunCalc {

  public static final SunCalc UNSET = new SunCalc(-9223372036854775807L, -3, -1L);

  public long sunrise;
  public long sunset;
  public int status;

  public static SunCalc current;

  public SunCalc(long sunrise, int status, long sunset) {
    this.status = status;
    this.sunrise = sunrise;
    this.sunset = sunset;
  }

  public void calculate(long time, double latitude, double longitude) {
    long J2000 = 946728000000L;
    // days since J2000
    float n = (time - J2000) / 8.64E07F;
    // mean anomaly
    float M = 0.01720197F * n + 6.24006F;
    double meanAnomaly = M;
    // equation of center, term by term
    double centerTerm1 = Math.sin(meanAnomaly) * 0.03341960161924362 + meanAnomaly;
    double centerTerm2 = Math.sin(2.0F * M) * 0.00034906598739326 + centerTerm1;
    // ecliptic longitude
    double L = Math.sin(M * 3.0F) * 5.236000106378924e-06 + centerTerm2 + 1.796593063 + 3.141592653589793;
    double lngFraction = -longitude / 360.0;
    // J rounds the shifted day count to a whole day and then adds the longitude shift back, which
    // ties the noon estimate to a single day.
    double J = Math.round(n - 0.0009F - lngFraction) + 0.0009F + lngFraction;
    double noonWithAnomaly = Math.sin(meanAnomaly) * 0.0053 + J;
    double julianSunNoon = Math.sin(2.0 * L) * -0.0069 + noonWithAnomaly;
    double sinL = Math.sin(L);
    // solar declination
    double declination = Math.asin(Math.sin(0.4092797040939331) * sinL);
    double latitudeRad = 0.01745329238474369 * latitude;
    double sinH0 = Math.sin(-0.10471975803375244);
    double sinLatitude = Math.sin(latitudeRad);
    double numerator = sinH0 - Math.sin(declination) * sinLatitude;
    double cosLatitude = Math.cos(latitudeRad);
    double delta = numerator / (Math.cos(declination) * cosLatitude);
    // acos needs delta strictly between -1 and 1. Outside that range there is no crossing, so
    // status becomes 1 when delta is at least 1 and 0 when delta is at most -1.
    if (delta >= 1.0) {
      this.status = 1;
      this.sunrise = -1L;
      this.sunset = -1L;
      return;
    }
    if (delta <= -1.0) {
      this.status = 0;
      this.sunrise = -1L;
      this.sunset = -1L;
      return;
    }
    // w is a fraction of a day. Sunrise and sunset lie w before and after julianSunNoon, are
    // scaled back by 8.64E07 and offset by J2000, so they are 2w days apart.
    double w = (float) (Math.acos(delta) / 6.283185307179586);
    this.sunrise = Math.round((julianSunNoon - w) * 8.64E07) + J2000;
    this.sunset = Math.round((julianSunNoon + w) * 8.64E07) + J2000;
    // status is 0 only when time is after the computed sunrise and before the computed sunset;
    // otherwise it is 1.
    if (this.sunrise < time && this.sunset > time) {
      this.status = 0;
      return;
    }
    this.status = 1;
  }

  public SunCalc() {}
}
