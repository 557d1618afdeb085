package com.telnelor.common.task;

import com.telnelor.task.DefaultTaskStarter;
import com.telnelor.task.ManagedTask;
import com.telnelor.task.TaskHost;

/**
 * Lazily created singleton that starts jobs on one shared runner named "data".
 */
public class RequestCache {

    private TaskHost store;

    private static volatile RequestCache instance;

    private RequestCache() {
        store = new DefaultTaskStarter("data");
    }

    /**
     * Double-checked locking on a volatile field.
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
    public final String process(ManagedTask obj) {
        TaskHost runner = this.store;
        Object[] params = new Object[0];
        obj.setHost(runner);
        String key = ManagedTask.buildTag(obj);
        // A job already running under the same key is reused
        ManagedTask running = (ManagedTask) runner.dispatcher.execute(key, obj, params);
        if (running != obj) {
            obj.link(running);
        }
        return key;
    }

}
