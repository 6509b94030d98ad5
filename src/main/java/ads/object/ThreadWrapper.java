/*
 * Pairs a Thread with an Integer status in public mutable fields.
 */
package ads.object;

public class ThreadWrapper {
    public Thread thread;
    public Integer status;

    public ThreadWrapper(Thread thread, Integer status) {
        this.thread = thread;
        this.status = status;
    }
}
