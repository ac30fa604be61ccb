// Stand-in (stubs/) for the ad service's request builder: it keeps the extras handed to it.
package I0;

import android.os.Bundle;

public final class f_2 {
    public final Bundle extras = new Bundle();

    public f_2(int unused) {
    }

    public f_2 i(Bundle networkExtras) {
        extras.putAll(networkExtras);
        return this;
    }
}
