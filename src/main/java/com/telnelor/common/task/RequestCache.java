/*
 * Singleton that runs ManagedTasks on one shared task host named "data". process attaches the
 * host, derives the task's tag, submits the task under that tag and returns the tag as its key.
 */
package com.telnelor.common.task;

import com.telnelor.task.DefaultTaskHost;
import com.telnelor.task.ManagedTask;
import com.telnelor.task.TaskHost;

public class RequestCache {

    private TaskHost host;

    private static volatile RequestCache instance;

    private RequestCache() {
        host = new DefaultTaskHost("data");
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

    public final String process(ManagedTask task) {
        task.setHost(host);
        String key = ManagedTask.buildTag(task);
        // A job already running under the same key is reused
        ManagedTask running = (ManagedTask) host.dispatcher.execute(key, task, new Object[0]);
        // A different task coming back means another task already holds this key, so the submitted
        // task is linked to it.
        if (running != task) {
            task.link(running);
        }
        return key;
    }

}
