// Stand-in for a Play-services internal interface (R8 short name) with t() and a().
package y2;

public interface b0 {
    void t();

    boolean a();
}
