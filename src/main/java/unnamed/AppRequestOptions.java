/*
 * Narrows the fluent option methods of ms1 to this type: each override calls its superclass
 * version and casts the result, so a chain of calls keeps an AppRequestOptions. Each cast succeeds
 * only when the superclass hands back an instance of this class. A few methods take a different
 * route: g stores its strategy through v, y goes through A with true, k sets u itself, and clone
 * returns what d_3 returns.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/** @noinspection NullableProblems*/
public final class AppRequestOptions extends ms1 {

    @Override
    public final dl C() {
        return (AppRequestOptions) super.C();
    }

    /**
     * Merges in another ms1 through the superclass a and returns the result as this type.
     */
    public final AppRequestOptions applyOptions(ms1 options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public final dl a(dl other) {
        return (AppRequestOptions) super.a(other);
    }

    @Override
    public final dl b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public final Object clone() {
        return (AppRequestOptions) super.d_3();
    }

    @Override
    public final dl d_3() {
        return (AppRequestOptions) super.d_3();
    }

    @Override
    public final dl e(Class cls) {
        return (AppRequestOptions) super.e(cls);
    }

    @Override
    public final dl f(CacheStrategy strategy) {
        return (AppRequestOptions) super.f(strategy);
    }

    @Override
    public final dl g(SampleSizeStrategy strategy) {
        return (AppRequestOptions) v(SampleSizeStrategy.STRATEGY_OPTION, strategy);
    }

    /**
     * Marks this instance by setting u to true and returns it, without calling the superclass k.
     */
    @Override
    public final dl k() {
        this.u = true;
        return this;
    }

    @Override
    public final dl l() {
        return (AppRequestOptions) super.l();
    }

    @Override
    public final dl m() {
        return (AppRequestOptions) super.m();
    }

    @Override
    public final dl n() {
        return (AppRequestOptions) super.n();
    }

    @Override
    public final dl p(int width, int height) {
        return (AppRequestOptions) super.p(width, height);
    }

    @Override
    public final dl q(int value) {
        return (AppRequestOptions) super.q(value);
    }

    @Override
    public final dl r(Drawable drawable) {
        return (AppRequestOptions) super.r(drawable);
    }

    @Override
    public final dl s() {
        return (AppRequestOptions) super.s();
    }

    @Override
    public final dl v(ug1 key, Object value) {
        return (AppRequestOptions) super.v(key, value);
    }

    @Override
    public final dl w(px0 setting) {
        return (AppRequestOptions) super.w(setting);
    }

    @Override
    public final dl x() {
        return (AppRequestOptions) super.x();
    }

    @Override
    public final dl y(wm transformation) {
        return (AppRequestOptions) A(transformation, true);
    }
}
