package com.callevio;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;

/**
 * One client's open file, read on the service's handler thread. Each MSG_READ sends the client
 * the next block under LOOKUP_KEY; the block is empty at the end of the file.
 */
final class ClientSession extends Handler {
    private static final int BLOCK_SIZE = 8192;

    private final Messenger client;
    final FileInputStream file;

    ClientSession(Looper looper, Messenger client, String path) throws FileNotFoundException {
        super(looper);
        this.client = client;
        this.file = new FileInputStream(path);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == ReadFaultSourceService.MSG_READ) {
            try {
                byte[] block = new byte[BLOCK_SIZE];
                int length = Math.max(file.read(block), 0);
                Bundle data = new Bundle();
                data.putByteArray(ReadFaultSourceService.LOOKUP_KEY, Arrays.copyOf(block, length));
                Message answer = Message.obtain(null, ReadFaultSourceService.MSG_READ);
                answer.setData(data);
                client.send(answer);
            } catch (IOException | RemoteException e) {
                close();
            }
        } else if (msg.what == ReadFaultSourceService.MSG_CLOSE) {
            close();
        }
    }

    void close() {
        try {
            file.close();
        } catch (IOException ignored) {
            // Closing is all that is left to do with the file.
        }
    }
}
