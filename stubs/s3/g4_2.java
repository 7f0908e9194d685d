// Stand-in for a Play-services measurement internal logger (R8 short name).
package s3;

public class g4_2 {
    public g4_2 g() {
        return this;
    }

    public final Level x = new Level();

    public static class Level {
        public void c(String tag, String message) {
        }
    }
}
