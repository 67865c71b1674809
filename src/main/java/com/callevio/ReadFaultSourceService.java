package com.callevio;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.HandlerThread;
import android.os.IBinder;

import com.sw.yckt;

import java.util.HashMap;
import java.util.Map;

public final class ReadFaultSourceService extends Service {
    static final int MSG_OPEN = 1;
    static final int MSG_READ = 2;
    static final int MSG_CLOSE = 3;
    static final String LOOKUP_KEY = yckt.au(2835823672269563700L);
    private HandlerThread handlerThread;
    private final Map<IBinder, ClientSession> binderSessions = new HashMap<>();
    private final Binder binder = new ServiceBinder(this);

    // Accessors for the binder, which lives in its own class.
    public static HandlerThread getHandlerThread(ReadFaultSourceService service) {
        return service.handlerThread;
    }

    public static Map<IBinder, ClientSession> getBinderSessions(ReadFaultSourceService service) {
        return service.binderSessions;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handlerThread = new HandlerThread(yckt.au(2835823672269563706L));
        handlerThread.start();
    }

    @Override
    public void onDestroy() {
        // Binder calls arrive on other threads and HashMap is not thread-safe, so sessions are
        // closed and cleared while holding the map's own lock. Code that reaches the map through
        // getBinderSessions must lock the same object.
        synchronized (binderSessions) {
            for (ClientSession clientSession : binderSessions.values()) {
                clientSession.close();
            }
            binderSessions.clear();
        }
        // quitSafely ends the thread once messages already due have been handled; messages posted
        // after this are dropped.
        handlerThread.quitSafely();
        super.onDestroy();
    }
}
