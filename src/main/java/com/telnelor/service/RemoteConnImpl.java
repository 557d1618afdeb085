/*
 * Service-side IRemoteConn: each call is logged, then send goes to the owning CoreService's
 * dispatcher, while register and unregister edit its callbacks list.
 */
package com.telnelor.service;

final class RemoteConnImpl extends RemoteConnStub {

    final CoreService service;

    RemoteConnImpl(CoreService service) {
        this.service = service;
    }

    @Override
    public final void send(Remote remote) {
        CoreService.logMessage("===========send============"+remote);
        service.dispatcher.dispatch(remote);
    }

    @Override
    public final void unregister(RemoteConnCall callback) {
        CoreService.logMessage("===========unregister============"+callback);
        // A null binder in the transaction arrives here as null and is skipped instead of reaching
        // the callback list.
        if(callback!=null){
            this.service.callbacks.unregister(callback);
        }
    }

    @Override
    public final void register(RemoteConnCall callback) {
        CoreService.logMessage("===========register============"+callback);
        if(callback!=null){
            this.service.callbacks.register(callback);
        }
    }
}
