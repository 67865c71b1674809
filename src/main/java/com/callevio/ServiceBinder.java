package com.callevio;

import android.os.Binder;

final class ServiceBinder extends Binder {
    private final ReadFaultSourceService service;

    ServiceBinder(ReadFaultSourceService service) {
        this.service = service;
    }
}
