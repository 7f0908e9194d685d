// Stand-in for a Play-services internal class (R8 short name) that DelegateHolder reads: its connection.
package x2;

public class e0 {
    public y0_2 v;
}
