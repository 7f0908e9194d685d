// Stand-in for a Play-services internal connection type (R8 short name) that DelegateHolder asks a().
package x2;

public interface y0_2 {
    boolean a();
}
