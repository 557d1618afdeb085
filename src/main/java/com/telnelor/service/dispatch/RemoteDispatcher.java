/*
 * Looks up the RequestHandler registered for a Remote's getWhat() value and submits the pair,
 * wrapped in a DispatchTask, to this PoolExecutor's "Request" pool.
 */
package com.telnelor.service.dispatch;

import com.telnelor.handler.RequestHandler;
import com.telnelor.common.AppGlobals;
import com.telnelor.executor.PoolConfig;
import com.telnelor.executor.PoolExecutor;
import com.telnelor.service.Remote;
import com.telnelor.util.Logger;

/*
 *
 * 远端调用调度器
 *
 */
final public class RemoteDispatcher extends PoolExecutor {

    public RemoteDispatcher() {
        super("Request",new PoolConfig(2,false),false);
    }

    final public void dispatch(Remote remote) {
        if(remote==null)return;
        // The handler is looked up by the value of remote.getWhat().
        RequestHandler handler = AppGlobals.Registry.handlers.find(remote.getWhat());
        // Both early returns drop the remote silently: a null remote or one with no registered
        // handler is neither logged nor reported.
        if(handler==null)return;
        // Logged before execute, so this entry marks submission of the task, not its completion.
        Logger.debug("core", "dispatch remote: " + remote);
        execute(new DispatchTask(this,handler,remote));
    }
}
