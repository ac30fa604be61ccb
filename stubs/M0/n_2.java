// Stand-in (stubs/): the callback of a dialog button.
package M0;

import androidx.annotation.NonNull;

public interface n_2 {
    void onClick(@NonNull o_2 dialog, @NonNull e_2 which);
}
