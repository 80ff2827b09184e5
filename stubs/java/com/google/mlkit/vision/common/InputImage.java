// Stands in for ML Kit's InputImage made from an NV21 byte buffer: the frame bytes and their size
// (zxing finds a QR code at any rotation, so the rotation is not kept).
package com.google.mlkit.vision.common;

import java.nio.ByteBuffer;

public final class InputImage {
    private final ByteBuffer byteBuffer;
    private final int width;
    private final int height;

    public InputImage(ByteBuffer byteBuffer, int width, int height, int rotationDegrees) {
        this.byteBuffer = byteBuffer;
        this.width = width;
        this.height = height;
    }

    public ByteBuffer getByteBuffer() {
        return byteBuffer;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
