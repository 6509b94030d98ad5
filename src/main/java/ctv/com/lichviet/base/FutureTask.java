/*
 * Runs a TaskChecker on the main looper at a fixed delay a limited number of times, then makes one
 * final finishing call.
 */
package ctv.com.lichviet.base;

import android.content.Context;
import android.os.Handler;

public class FutureTask {
    public Handler handler = null;
    public Runnable task = null;
    public long interval = 1000;
    public int repeat = 1;

    public FutureTask(Context context,final TaskChecker taskChecker) {
        handler = new Handler(context.getMainLooper());
        task =new Runnable() {
            @Override
            public void run() {
                long remaining=taskChecker.doCheck(false);
                // Reschedules only while the checker reports time left and repeats remain. With
                // repeat 2 and time left, there are two calls with false, then one with true.
                if(remaining > 0 && (--repeat) > 0) {
                    handler.postDelayed(task,interval);
                } else {
                    taskChecker.doCheck(true);
                }
            }
        };
    }
    public void start() {
        start(1000);
    }
    public void start(long interval) {start(interval,1);}
    public void start(long interval, int repeat) {
        this.interval = interval;
        this.repeat = repeat;
        // The first tick runs one interval after start, not at once; stop removes any pending
        // tick.
        handler.postDelayed(task, interval);
    }
    public void stop() {
        handler.removeCallbacks(task);
    }

    public interface TaskChecker {
        public long doCheck(boolean isFinished);
    }
}
