/*
 * Runs the supervisor's queued handler messages on its looper thread. What 0 unbinds and forgets a
 * connection record that no client holds, and what 1 forces a disconnect callback on a record
 * still in state 3 when its connect wait ends. Both take the lock on the supervisor's connections
 * map, the same lock bind holds, so a message and a bind on the same config never interleave. Any
 * other what returns false, leaving the message unhandled here.
 */
package app.connection;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public final class ClientMessageHandler implements Handler.Callback {
    public final ClientSupervisor supervisor;

    public ClientMessageHandler(ClientSupervisor supervisor) {
        this.supervisor = supervisor;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what != 0) {
            if (message.what != 1) {
                return false;
            }
            // Message 1: the bind did not get its ServiceConnection callback in time
            synchronized (this.supervisor.connections) {
                ConnectionConfig config = (ConnectionConfig) message.obj;
                ConnectionRecord record = this.supervisor.connections.get(config);
                if (record != null && record.state == 3) {
                    Log.e("GmsClientSupervisor", "Timeout waiting for ServiceConnection callback " + config, new Exception());
                    ComponentName componentName = record.componentName;
                    if (componentName == null) {
                        // No component name has been reported yet, so one is built from the
                        // config's package with the class name unknown, giving
                        // onServiceDisconnected a non-null name.
                        componentName = new ComponentName(Checks.checkNotEmpty(config.packageName), "unknown");
                    }
                    record.onServiceDisconnected(componentName);
                }
            }
        } else {
            // Message 0: drop a connection that no client uses any more
            synchronized (this.supervisor.connections) {
                ConnectionConfig config = (ConnectionConfig) message.obj;
                ConnectionRecord record = this.supervisor.connections.get(config);
                if (record != null && record.clients.isEmpty()) {
                    if (record.bound) {
                        // Cancels any pending what-1 timeout for this config before unbinding.
                        record.supervisor.handler.removeMessages(1, record.config);
                        record.supervisor.connectionTracker.unbindService(record.supervisor.context, record);
                        record.bound = false;
                        // State 2 marks the record as unbound; bind treats that state as needing a
                        // fresh connect.
                        record.state = 2;
                    }
                    // The record leaves the map even when it was not bound, so the next bind for
                    // this config creates a new record.
                    this.supervisor.connections.remove(config);
                }
            }
        }
        return true;
    }
}
