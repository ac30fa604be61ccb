// Stand-in (stubs/): the dialog's light or dark look.
package M0;

public enum r_2 {
    LIGHT,
    DARK
}
