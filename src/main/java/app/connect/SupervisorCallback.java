/*
 * Handles two message codes over the supervisor's shared map of connection states, each under a
 * lock on that map. Code 0 drops an idle entry, unbinding it first if it is still bound. Code 1
 * logs a timed-out connection attempt and reports it as a disconnect. Any other code returns
 * false, so the Handler falls back to its own handling.
 */
package app.connect;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Objects;

public final class SupervisorCallback implements Handler.Callback {
    public final ConnectionSupervisor supervisor;

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        ConnectionState connectionState;
        switch (message.what) {
            case 0:
                synchronized (supervisor.connections) {
                    BaseSupervisor.ConnectionKey connectionKey = (BaseSupervisor.ConnectionKey) message.obj;
                    connectionState = supervisor.connections.get(connectionKey);
                    // Only an entry with no pending callers is released; a missing entry or one
                    // still in use is left alone.
                    if (connectionState != null && connectionState.pending.isEmpty()) {
                        if (connectionState.bound) {
                            // Cancel the pending timeout and unbind the idle connection.
                            connectionState.supervisor.handler.removeMessages(1, connectionState.key);
                            ConnectionSupervisor owner = connectionState.supervisor;
                            owner.connectionTracker.unbindService(owner.context, connectionState);
                            connectionState.bound = false;
                            connectionState.status = 2;
                        }
                        // Removal happens whether or not the entry was bound, so an unbound idle
                        // entry is also dropped.
                        supervisor.connections.remove(connectionKey);
                    }
                }
                return true;
            case 1:
                synchronized (supervisor.connections) {
                    BaseSupervisor.ConnectionKey connectionKey2 = (BaseSupervisor.ConnectionKey) message.obj;
                    connectionState = supervisor.connections.get(connectionKey2);
                    // Only an entry in status 3 is treated as timed out; otherwise the message is
                    // ignored.
                    if (connectionState != null && connectionState.status == 3) {
                        String valueOf = String.valueOf(connectionKey2);
                        // The capacity adds the 47 characters of the fixed prefix to the key text,
                        // so a 20-character key gives 67.
                        String text = new StringBuilder(valueOf.length() + 47).append("Timeout waiting for ServiceConnection callback ").append(valueOf).toString();
                        Exception exc = new Exception();
                        Log.e("GmsClientSupervisor", text, exc);
                        ComponentName componentName = connectionState.componentName;
                        if (componentName == null) {
                            Objects.requireNonNull(connectionKey2);
                            componentName = null;
                        }
                        // Without a known component, a name made of the key's package and the
                        // class name "unknown" is reported instead.
                        if (componentName == null) {
                            String str = connectionKey2.packageName;
                            Objects.requireNonNull(str, "null reference");
                            componentName = new ComponentName(str, "unknown");
                        }
                        connectionState.onServiceDisconnected(componentName);
                    }
                }
                return true;
            default:
                return false;
        }
    }

    public SupervisorCallback(ConnectionSupervisor connectionSupervisor) {
        supervisor = connectionSupervisor;
    }
}
