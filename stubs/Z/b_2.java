// Stand-in (stubs/): the view-model creation extras type that ChangelogDialog returns; it is
// androidx.lifecycle's CreationExtras.
package Z;

import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class b_2 extends CreationExtras {
}
