package com.telnelor.common.task;

import com.telnelor.async.AsyncJob;
import com.telnelor.async.DefaultJobRunner;
import com.telnelor.async.JobRunner;

/**
 * Lazily created singleton that starts jobs on one shared runner named "data".
 */
public class RequestCache {

    private JobRunner store;

    private static RequestCache instance;

    private RequestCache() {
        store = new DefaultJobRunner("data");
    }

    /**
     * Double-checked locking on an unvolatile field.
     */
    public static RequestCache getInstance() {
        if (instance == null) {
            synchronized (RequestCache.class) {
                if (instance == null) {
                    instance = new RequestCache();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the job's key. A job that finds an equal key already running is attached to that job
     * rather than started again.
     */
    public final String process(AsyncJob obj) {
        JobRunner runner = this.store;
        Object[] params = new Object[0];
        obj.setRunner(runner);
        String key = AsyncJob.keyOf(obj);
        // A job already running under the same key is reused
        AsyncJob running = (AsyncJob) runner.jobs.start(key, obj, params);
        if (running != obj) {
            obj.attachTo(running);
        }
        return key;
    }

}
