/*
 * Publishes a binder that controls StrictMode, creating a new StrictModeBinder bound to this
 * service for each onBind. Body.clinit fills policyTag with the class's own fully qualified name.
 */
package com.callevio.detection.control;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sw.yckt;

public final class StrictModeControlService extends Service {
    /**
     * Each StrictModeBinder reply carries this value, so changing it changes what every later
     * client receives.
     */
    public static String policyTag;

    static {
        yckt.ayj(StrictModeControlService.class, new Object[0], 7892978900952210447L);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Object[] args = {this, intent};
        return (IBinder) yckt.ayj(StrictModeControlService.class, args, 2335429710518686743L);
    }

    static final class Body {
        static void clinit() {
            policyTag = StrictModeControlService.class.getName();
        }

        static IBinder onBind(StrictModeControlService service, Intent intent) {
            return new StrictModeBinder(service);
        }
    }
}
