// Stand-in for the glasses' media server camera (IMediaServer, served by the security server under
// "Media"). Its NV21 export shows one image: a QR code made with zxing from a
// payload, centred on white at the size the client asks for. The frame is written into two
// SharedMemory regions handed over by onCameraOpened (callback code 1); then, at the asked fps, each
// frame is announced by code 10 (buffer index, width, height), the index alternating 0/1.
// With unavailableAnswers > 0 a start is instead answered by onError(-1, "MediaService not
// available") (code 4), as a server whose camera is not ready yet.
// Hand it in: SecurityServerStandIn.mediaServer = new MediaServerStandIn(payload).
package com.qualerix.security.system.server.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SharedMemory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.qualerix.security.glass3.sdk.base.data.media.CameraShareConfig;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class MediaServerStandIn extends IMediaServer.Stub {
    static final String CALLBACK = "com.qualerix.security.system.server.media.callback.ICameraShareCallback";

    public final String payload;
    public volatile int unavailableAnswers;
    public volatile CameraShareConfig config;
    private volatile IBinder client;
    private Thread sender;

    public MediaServerStandIn(String payload) {
        this.payload = payload;
    }

    /** NV21 of the QR code, half the shorter side wide, centred on white, neutral chroma. */
    public static byte[] qrFrame(String payload, int width, int height) {
        int side = Math.min(width, height) / 2;
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(payload, BarcodeFormat.QR_CODE, side, side);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, 0, width * height, (byte) 255);
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
        int left = (width - matrix.getWidth()) / 2;
        int top = (height - matrix.getHeight()) / 2;
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                if (matrix.get(x, y)) {
                    frame[(top + y) * width + left + x] = 0;
                }
            }
        }
        return frame;
    }

    @Override
    public synchronized void startCameraNv21Export(IBinder callback, CameraShareConfig config) throws RemoteException {
        this.config = config;
        if (unavailableAnswers > 0) {
            unavailableAnswers--;
            Parcel data = obtain();
            data.writeInt(-1);
            data.writeString("MediaService not available");
            send(callback, 4, data);
            return;
        }
        stopCameraShare(client);
        client = callback;
        sender = new Thread(() -> share(callback, config), "MediaServerStandIn");
        sender.setDaemon(true);
        sender.start();
    }

    @Override
    public synchronized void stopCameraShare(IBinder callback) {
        client = null;
        if (sender != null) {
            sender.interrupt();
            sender = null;
        }
    }

    private void share(IBinder callback, CameraShareConfig config) {
        int width = config.getWidth();
        int height = config.getHeight();
        byte[] frame = qrFrame(payload, width, height);
        try {
            SharedMemory[] regions = {SharedMemory.create("nv21_0", frame.length), SharedMemory.create("nv21_1", frame.length)};
            for (SharedMemory region : regions) {
                ByteBuffer buffer = region.mapReadWrite();
                buffer.put(frame);
                SharedMemory.unmap(buffer);
            }
            Parcel opened = obtain();
            opened.writeInt(width);
            opened.writeInt(height);
            opened.writeTypedObject(regions[0], 0);
            opened.writeTypedObject(regions[1], 0);
            send(callback, 1, opened);
            long period = 1000L / Math.max(1, config.getFps());
            for (int index = 0; client == callback; index ^= 1) {
                Parcel data = obtain();
                data.writeInt(index);
                data.writeInt(width);
                data.writeInt(height);
                send(callback, 10, data);
                Thread.sleep(period);
            }
        } catch (Exception e) {
            // Interrupted by stopCameraShare, or the client is gone: the export ends.
        }
    }

    private static Parcel obtain() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(CALLBACK);
        return data;
    }

    private static void send(IBinder callback, int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            callback.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
