/*
 * Receives incoming binder calls for a camera-share callback interface and turns each numbered
 * transaction into work on the owning CameraShareHelper and, when one is set, on its frame
 * listener. onTransact reads the arguments from the parcel in the sender's order. It then swaps
 * the helper's shared-memory planes, forwards configuration or frame notices, or only logs. The
 * concrete subclass must be a CameraShareHelper.ShareCallback and any frame listener a
 * LocalQrScanner.CameraShareErrorListener, because the handlers cast to both. Most codes end by
 * writing a no-exception header to the reply.
 */
package app.media.callback

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.os.SharedMemory
import app.camera.CameraShareHelper
import kotlin.reflect.SdkLogger
import qrscan.CallbackRunnable
import qrscan.LocalQrScanner

/**
 * Binder stub for ICameraShareCallback.
 * Handles the NV21 shared-memory callbacks of [CameraShareHelper].
 */
abstract class CameraShareCallbackStub : Binder(), IInterface {

    /**
     * Registers this object under the descriptor, so a local queryLocalInterface with the same
     * string returns it directly instead of a proxy.
     */
    init {
        attachInterface(this, "com.qualerix.security.system.server.media.callback.ICameraShareCallback")
    }

    final override fun asBinder(): IBinder = this

    @Throws(RemoteException::class)
    final override fun onTransact(
        code: Int,
        data: Parcel,
        reply: Parcel?,
        flags: Int
    ): Boolean {
        // The reply is treated as required: a null one throws here, before any code is dispatched.
        val reply = reply!!
        val descriptor = "com.qualerix.security.system.server.media.callback.ICameraShareCallback"

        // The interface query is answered before enforceInterface, because the querying side sends
        // no descriptor header.
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString(descriptor)
            return true
        }

        return when (code) {
            1 -> { // onCameraOpened
                data.enforceInterface(descriptor)
                val width = data.readInt()
                val height = data.readInt()
                // Both planes must be present. A null SharedMemory in either slot throws before
                // the helper is touched, so a half-read open changes no state.
                val yBuffer = data.readTypedObject(SharedMemory.CREATOR)!!
                val uvBuffer = data.readTypedObject(SharedMemory.CREATOR)!!

                SdkLogger.log(Log.VERBOSE, "CameraShareHelper", "nv21 onCameraOpened: ${width}x$height")
                val helper = (this as CameraShareHelper.ShareCallback).helper
                // The new Y and UV buffers replace the helper's current ones before any listener
                // hears of the open, so the scanner works from the fresh buffers.
                CameraShareHelper.replaceSharedMemory(helper, yBuffer, uvBuffer)
                val listener = helper.frameListener
                if (listener != null) {
                    // A frame listener of any other type throws ClassCastException here, after the
                    // buffers have already been swapped.
                    val cameraListener = listener as LocalQrScanner.CameraShareErrorListener
                    val scanner = cameraListener.owner
                    // The counter reset and updateOverlaySize both run on the binder thread,
                    // before the runnable is posted to the scanner's handler.
                    scanner.cameraShareRetries = 0
                    scanner.updateOverlaySize()
                    scanner.mainHandler.post(CallbackRunnable(cameraListener))
                }

                reply.writeNoException()
                true
            }
            2 -> { // onNv21Configured
                data.enforceInterface(descriptor)
                val width = data.readInt()
                val height = data.readInt()
                val fps = data.readInt()
                // The trailing long is read and dropped so the parcel is consumed in the sender's
                // layout; its value is not used.
                data.readLong()
                (this as CameraShareHelper.ShareCallback).onNv21Configured(width, height, fps)
                reply.writeNoException()
                true
            }
            3 -> { // onCameraClosed
                data.enforceInterface(descriptor)
                SdkLogger.log(Log.VERBOSE, "CameraShareHelper", "nv21 onCameraClosed")
                reply.writeNoException()
                true
            }
            4 -> { // onError
                data.enforceInterface(descriptor)
                val errorCode = data.readInt()
                val message = data.readString()!!
                SdkLogger.log(Log.WARN, "CameraShareHelper", "nv21 onError: code=$errorCode, msg=$message")
                // Errors reach the listener only when one is set; otherwise they are just logged.
                val listener = (this as CameraShareHelper.ShareCallback).helper.frameListener
                if (listener != null) {
                    (listener as LocalQrScanner.CameraShareErrorListener).onError(errorCode, message)
                }
                reply.writeNoException()
                true
            }
            5 -> { // getSessionId
                data.enforceInterface(descriptor)
                // For example, an empty id read at millisecond 12345 makes the reply
                // "nv21_fallback_12345"; a non-empty id is returned as it is.
                val sessionId = (this as CameraShareHelper.ShareCallback).helper.sessionId
                // An empty session id is replaced by a time-based one
                val result = if (sessionId.isEmpty()) "nv21_fallback_" + System.currentTimeMillis() else sessionId
                reply.writeNoException()
                // The string follows the no-exception header, and a reader must take them in that
                // order.
                reply.writeString(result)
                true
            }
            6 -> { // onNv21Configured, one-way: no reply is written
                // Parses and forwards the arguments exactly as code 2 does, including discarding
                // the trailing long.
                data.enforceInterface(descriptor)
                val width = data.readInt()
                val height = data.readInt()
                val fps = data.readInt()
                data.readLong()
                (this as CameraShareHelper.ShareCallback).onNv21Configured(width, height, fps)
                true
            }
            7 -> { // onNv21ExportResolutionChanged
                data.enforceInterface(descriptor)
                val width = data.readInt()
                val height = data.readInt()
                // As with an open, a null plane throws before anything is replaced.
                val yBuffer = data.readTypedObject(SharedMemory.CREATOR)!!
                val uvBuffer = data.readTypedObject(SharedMemory.CREATOR)!!
                val appliedFps = data.readInt()
                // Priority 2 is the value of Log.VERBOSE, so this logs at the same level as the
                // open message.
                SdkLogger.log(
                    2, "CameraShareHelper",
                    "nv21 onNv21ExportResolutionChanged: ${width}x$height, appliedFps=$appliedFps"
                )
                // Unlike the open path, only the overlay size is refreshed here: the retry counter
                // is left alone and nothing is posted to the main handler.
                val helper = (this as CameraShareHelper.ShareCallback).helper
                CameraShareHelper.replaceSharedMemory(helper, yBuffer, uvBuffer)
                val listener = helper.frameListener
                if (listener != null) {
                    val scanner = (listener as LocalQrScanner.CameraShareErrorListener).owner
                    scanner.updateOverlaySize()
                }
                reply.writeNoException()
                true
            }
            8 -> { // onNv21ExportRuntimeParamsChanged
                data.enforceInterface(descriptor)
                val appliedFps = data.readInt()
                // The EIS flag travels as an int, and any nonzero value counts as enabled. These
                // runtime parameters are only logged, not applied to the helper.
                val appliedEisEnabled = data.readInt() != 0
                SdkLogger.log(
                    2, "CameraShareHelper",
                    "nv21 onNv21ExportRuntimeParamsChanged: fps=$appliedFps, eis=$appliedEisEnabled"
                )
                reply.writeNoException()
                true
            }
            9 -> { // onZoomLevelChanged
                data.enforceInterface(descriptor)
                val zoomLevel = data.readInt()
                SdkLogger.log(Log.VERBOSE, "CameraShareHelper", "nv21 onZoomLevelChanged: zoom=$zoomLevel")
                reply.writeNoException()
                true
            }
            10 -> { // onNv21FrameAvailable
                data.enforceInterface(descriptor)
                val bufferIndex = data.readInt()
                val width = data.readInt()
                val height = data.readInt()
                (this as CameraShareHelper.ShareCallback).helper.frameCallback.onPlaneData(bufferIndex, width, height)
                reply.writeNoException()
                true
            }
            else -> super.onTransact(code, data, reply, flags)
        } // end when
    }
}
