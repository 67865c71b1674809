/*
 * Drives ReadFaultSourceService through its raw binder as a client would. Each call writes the
 * client Messenger's binder, plus the path for MSG_OPEN, transacts, then drains the service's
 * handler thread and the main looper, so any reply has arrived before the test looks. Replies land
 * in a main-thread handler that appends each block and counts them.
 */
package com.callevio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ReadFaultSourceServiceTest {
    private final ServiceController<ReadFaultSourceService> controller =
            Robolectric.buildService(ReadFaultSourceService.class).create();
    private final ReadFaultSourceService service = controller.get();
    private final IBinder binder = service.onBind(new Intent());
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private int blocks;
    private final Messenger client = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            assertEquals(ReadFaultSourceService.MSG_READ, msg.what);
            byte[] block = msg.getData().getByteArray(ReadFaultSourceService.LOOKUP_KEY);
            received.writeBytes(block);
            // An empty block sets blocks to -1, which ends the read loop. For example, 20000 bytes
            // arrive as blocks of 8192, 8192 and 3616 and then an empty one, so blocks goes 1, 2,
            // 3, -1.
            blocks = block.length == 0 ? -1 : blocks + 1;
        }
    });

    private int transact(int code, String path) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeStrongBinder(client.getBinder());
        if (path != null) {
            data.writeString(path);
        }
        binder.transact(code, data, reply, 0);
        // The handler thread is idled first because the session sends its answer from there. Only
        // then does the main looper hold the message to deliver.
        shadowOf(ReadFaultSourceService.getHandlerThread(service).getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        reply.setDataPosition(0);
        // MSG_READ and MSG_CLOSE write nothing into the reply, so an empty parcel is reported as
        // -1. Only MSG_OPEN gives a real 1 or 0.
        return reply.dataSize() == 0 ? -1 : reply.readInt();
    }

    private File tempFile(int size) throws Exception {
        byte[] content = new byte[size];
        // A fixed seed gives the same file contents on every run.
        new Random(1).nextBytes(content);
        File file = File.createTempFile("source", ".bin");
        file.deleteOnExit();
        Files.write(file.toPath(), content);
        return file;
    }

    @Test
    public void aClientReadsAFileBackBlockByBlockAndCloses() throws Exception {
        File file = tempFile(20000);
        assertEquals(1, transact(ReadFaultSourceService.MSG_OPEN, file.getPath()));
        // Ten reads cap the loop in case the end block never comes; 20000 bytes need four.
        for (int reads = 0; reads < 10 && blocks >= 0; reads++) {
            transact(ReadFaultSourceService.MSG_READ, null);
        }
        assertArrayEquals(Files.readAllBytes(file.toPath()), received.toByteArray());
        transact(ReadFaultSourceService.MSG_CLOSE, null);
        assertTrue(ReadFaultSourceService.getBinderSessions(service).isEmpty());
    }

    @Test
    public void openingAMissingFileAnswersZeroAndKeepsNoSession() throws Exception {
        assertEquals(0, transact(ReadFaultSourceService.MSG_OPEN, "/no/such/file"));
        assertTrue(ReadFaultSourceService.getBinderSessions(service).isEmpty());
    }

    @Test
    public void destroyingTheServiceClosesOpenSessions() throws Exception {
        transact(ReadFaultSourceService.MSG_OPEN, tempFile(10).getPath());
        ClientSession session = ReadFaultSourceService.getBinderSessions(service)
                .get(client.getBinder());
        controller.destroy();
        // Destroying the service must close each session's file, seen here as a closed channel,
        // and empty the map.
        assertFalse(session.file.getChannel().isOpen());
        assertTrue(ReadFaultSourceService.getBinderSessions(service).isEmpty());
    }
}
