// Stand-in (stubs/): a system-bar style from two scrim colours, under the name the app's code uses;
// it hands on to androidx.activity's SystemBarStyle.auto.
package androidx.activity;

public final class F_2 {
    final SystemBarStyle style;

    private F_2(SystemBarStyle style) {
        this.style = style;
    }

    public static F_2 a(int lightScrim, int darkScrim) {
        return new F_2(SystemBarStyle.auto(lightScrim, darkScrim));
    }
}
