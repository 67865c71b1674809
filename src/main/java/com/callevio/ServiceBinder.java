/*
 * Routes three transaction codes into per-client reading sessions kept in the service's shared
 * map, keyed by the caller's binder. MSG_OPEN creates a ClientSession on the service's handler
 * thread and answers 1, or 0 if the file cannot be opened. MSG_READ and MSG_CLOSE post their code
 * to that session's handler, so the file is read and the reply is sent off the binder thread. The
 * map is guarded by locking on itself.
 */
package com.callevio;

import android.os.Binder;
import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.FileNotFoundException;
import java.util.Map;

/**
 * The binder of ReadFaultSourceService. Each call carries the client's binder, the key of its
 * session; MSG_OPEN also carries the path of the file to read.
 */
final class ServiceBinder extends Binder {
    private final ReadFaultSourceService service;

    ServiceBinder(ReadFaultSourceService service) {
        this.service = service;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != ReadFaultSourceService.MSG_OPEN && code != ReadFaultSourceService.MSG_READ
                && code != ReadFaultSourceService.MSG_CLOSE) {
            return super.onTransact(code, data, reply, flags);
        }
        // The client binder must be written first in every parcel, because it is both the session
        // key and, wrapped in a Messenger, the target of each reply.
        IBinder client = data.readStrongBinder();
        Map<IBinder, ClientSession> sessions = ReadFaultSourceService.getBinderSessions(service);
        if (code == ReadFaultSourceService.MSG_OPEN) {
            String path = data.readString();
            try {
                ClientSession session = new ClientSession(
                        ReadFaultSourceService.getHandlerThread(service).getLooper(), new Messenger(client), path);
                // The session is stored only after the file opened, so a failed open leaves no
                // entry. Reopening from the same client replaces the old session in the map.
                synchronized (sessions) {
                    sessions.put(client, session);
                }
                reply.writeInt(1);
            } catch (FileNotFoundException e) {
                reply.writeInt(0);
            }
            return true;
        }
        ClientSession session;
        synchronized (sessions) {
            // MSG_CLOSE removes the session before posting, so a later MSG_READ from that client
            // finds nothing and is dropped. Unknown clients are also ignored but still answered
            // true.
            session = code == ReadFaultSourceService.MSG_CLOSE ? sessions.remove(client) : sessions.get(client);
        }
        if (session != null) {
            session.sendEmptyMessage(code);
        }
        return true;
    }
}
