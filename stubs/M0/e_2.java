// Stand-in (stubs/): which dialog button was pressed.
package M0;

public enum e_2 {
    POSITIVE,
    NEGATIVE
}
