// Stand-in (stubs/): turns on edge-to-edge with the given bar styles, under the name the app's code
// uses; it hands on to androidx.activity's EdgeToEdge.enable.
package androidx.activity;

public final class n_2 {
    private n_2() {
    }

    public static void a(ComponentActivity activity, F_2 statusBar, F_2 navigationBar) {
        EdgeToEdge.enable(activity, statusBar.style, navigationBar.style);
    }
}
