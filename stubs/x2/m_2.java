// Stand-in for a Play-services internal two-argument remote call interface (R8 short name).
package x2;

public interface m_2 {
    void accept(Object client, Object completionSource);
}
