// Stand-in for the Play-services location API object (R8 short name) whose attribution tag DelegateHolder reads.
package q3;

public class a_2 {
    public String b;
}
