// Stand-in for a Play-services measurement internal service (R8 short name): its logger and its worker.
package s3;

public class x6_2 {
    public g4_2 C;

    public Worker c() {
        return new Worker();
    }

    public static class Worker {
        public void u(Runnable task) {
            task.run();
        }
    }
}
