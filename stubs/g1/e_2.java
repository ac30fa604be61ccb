// Stand-in (stubs/) for the ad service's request, built from I0.f_2.
package g1;

import android.os.Bundle;

public final class e_2 {
    public final Bundle extras;

    public e_2(I0.f_2 builder) {
        extras = builder.extras;
    }
}
