package com.callevio.detection;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sw.yckt;

/**
 * Per Android, a null return from onBind means clients cannot bind to the service.
 */
public final class NativeMountProbeService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        Object[] args = {this, intent};
        return (IBinder) yckt.ayj(NativeMountProbeService.class, args, 8002479101850185508L);
    }
}
