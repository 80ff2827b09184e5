/*
 * Receives camera frame planes from a media service through shared memory and passes them to a QR
 * scanner. replaceSharedMemory maps new luma and chroma regions read-only. While exporting is set,
 * frameCallback's onPlaneData copies the chosen plane into a reused byte array and, once the lock
 * is released, hands it to the scanner to crop, show and decode. releaseNv21Export clears the
 * flag, asks the Media service to stop sharing, then unmaps and closes the regions and drops the
 * arrays and listener. One lock orders the copy, the swap and the release.
 */
package app.camera

import android.os.SharedMemory
import android.util.Log
import app.media.callback.CameraShareCallbackStub
import app.media.callback.CameraSurfaceCallbackStub
import com.qualerix.security.system.server.media.IMediaServer
import kotlin.concurrent.withLock
import kotlin.reflect.SdkLogger
import qrscan.LocalQrScanner
import securityclient.SecurityServiceFacade
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock

internal class CameraShareHelper {

    /**
     * frameCallback casts whichever listener is set to the scanner's error-listener type to reach
     * the scanner itself.
     */
    interface FrameListener {
        fun onError(errorCode: Int, errorMessage: String)
    }

    @JvmField
    var frameListener: FrameListener? = null

    init {
        AtomicBoolean(false)
    }

    /**
     * onPlaneData returns at once while this is false, and releaseNv21Export's getAndSet lets its
     * teardown run once per true-to-false change.
     */
    @JvmField
    val exporting = AtomicBoolean(false)
    var lumaMemory: SharedMemory? = null
    var chromaMemory: SharedMemory? = null
    var lumaBuffer: ByteBuffer? = null
    var chromaBuffer: ByteBuffer? = null
    var lumaBytes: ByteArray? = null
    var chromaBytes: ByteArray? = null
    val lock = ReentrantLock()

    inner class ShareCallback : CameraShareCallbackStub() {
        val helper get() = this@CameraShareHelper

        fun onNv21Configured(width: Int, height: Int, fps: Int) {
            SdkLogger.log(Log.VERBOSE, "CameraShareHelper", "nv21 onNv21Configured: ${width}x$height, fps=$fps")
        }
    }

    abstract inner class SurfaceCallback : CameraSurfaceCallbackStub() {
        val helper get() = this@CameraShareHelper
    }

    @JvmField
    val callbackStub = ShareCallback()

    val frameCallback: CameraSurfaceCallbackStub = object : SurfaceCallback() {
        override fun onPlaneData(param: Int, api: Int, paymentLevel: Int) {
            if (!exporting.get()) return

            // Copy the plane out of shared memory while holding the lock, then hand it on outside it
            val data = lock.withLock {
                // param 0 selects the luma mapping and any other value the chroma one; a null
                // mapping, before replaceSharedMemory or after release, drops the frame.
                val buf = if (param == 0) lumaBuffer else chromaBuffer
                if (buf == null) return
                if (api <= 0 || paymentLevel <= 0) return
                // Computed in Long, e.g. api 640 and paymentLevel 480 give 460800, so an oversized
                // frame is rejected rather than wrapping.
                val frameSize = api.toLong() * paymentLevel.toLong() * 3L / 2L
                if (frameSize > Int.MAX_VALUE) return
                val size = frameSize.toInt()
                // Each plane keeps one array, reallocated only when the size changes, so the next
                // frame overwrites the array returned here.
                val bytes = if (param == 0) {
                    if (lumaBytes == null || lumaBytes!!.size != size) lumaBytes = ByteArray(size)
                    lumaBytes!!
                } else {
                    if (chromaBytes == null || chromaBytes!!.size != size) chromaBytes = ByteArray(size)
                    chromaBytes!!
                }
                buf.position(0)
                // Capping at capacity avoids an underflow when the mapping is smaller, leaving the
                // array's tail from earlier frames.
                buf.get(bytes, 0, minOf(size, buf.capacity()))
                bytes
            }

            // Frames are skipped while the scanner is stopped or paused.
            frameListener?.let { listener ->
                val scanner = (listener as LocalQrScanner.CameraShareErrorListener).owner
                if (!scanner.stopped && !scanner.paused) {
                    val preview = scanner.cropToSquare(data, api, paymentLevel)
                    scanner.previewView.showFrame(preview, scanner.frameWidth, scanner.frameHeight)
                    scanner.onFrame(preview, scanner.frameWidth, scanner.frameHeight)
                }
            }
        }
    }

    val sessionId = UUID.randomUUID().toString()

    val exportId = UUID.randomUUID().toString()

    companion object {
        fun replaceSharedMemory(
            helper: CameraShareHelper,
            newLuma: SharedMemory,
            newChroma: SharedMemory
        ) {
            // Old buffers are unmapped before their memory is closed; a failure there is only
            // logged, so the new regions are still mapped.
            helper.lock.withLock {
                try {
                    helper.lumaBuffer?.let { SharedMemory.unmap(it) }
                    helper.chromaBuffer?.let { SharedMemory.unmap(it) }
                    helper.lumaMemory?.close()
                    helper.chromaMemory?.close()
                } catch (e: Exception) {
                    SdkLogger.log(Log.WARN, "CameraShareHelper", "releaseOldSharedMemory error: ${e.message}")
                }
                helper.lumaMemory = newLuma
                helper.chromaMemory = newChroma
                helper.lumaBuffer = newLuma.mapReadOnly()
                helper.chromaBuffer = newChroma.mapReadOnly()
            }
        }
    }

    fun releaseNv21Export() {
        // Later or concurrent calls return here, and clearing the flag also stops onPlaneData from
        // handling further frames.
        if (!exporting.getAndSet(false)) return
        SdkLogger.log(Log.VERBOSE, "CameraShareHelper", "releaseNv21Export")

        try {
            val service = SecurityServiceFacade.getService(IMediaServer::class.java, "Media") as IMediaServer?
            service?.stopCameraShare(frameCallback)
        } catch (e: Exception) {
            SdkLogger.log(Log.WARN, "CameraShareHelper", "stopCameraNv21Export failed: ${e.message}")
        }

        // All fields are nulled even if unmap or close throws, so later frames find null buffers
        // and return.
        lock.withLock {
            try {
                lumaBuffer?.let { SharedMemory.unmap(it) }
                chromaBuffer?.let { SharedMemory.unmap(it) }
                lumaMemory?.close()
                chromaMemory?.close()
            } catch (e: Exception) {
                SdkLogger.log(Log.WARN, "CameraShareHelper", "releaseNv21SharedMemory error: ${e.message}")
            }
            lumaBuffer = null
            chromaBuffer = null
            lumaMemory = null
            chromaMemory = null
            lumaBytes = null
            chromaBytes = null
        }

        frameListener = null
    }
}
