/*
 * Receives incoming binder calls for a camera surface-share callback interface, decodes each
 * numbered transaction's arguments and mostly just logs them. Only the instance-id query touches
 * other state: it reads exportId from the CameraShareHelper reached through the SurfaceCallback
 * subclass and sends it back. Each recognized code writes a no-exception header, and unknown codes
 * fall through to Binder's default handling after the when.
 */
package app.media.callback

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import app.camera.CameraShareHelper
import kotlin.reflect.SdkLogger

/**
 * Binder stub for ICameraSurfaceCallback.
 * Handles the surface-share callbacks of [CameraShareHelper].
 */
abstract class CameraSurfaceCallbackStub : Binder(), IInterface {

    /**
     * Binds this object to the surface descriptor for local lookups; the string must match the one
     * the remote side writes as its interface token.
     */
    init {
        attachInterface(this, "com.qualerix.security.system.server.media.callback.ICameraSurfaceCallback")
    }

    final override fun asBinder(): IBinder = this

    abstract fun onPlaneData(param: Int, api: Int, paymentLevel: Int)

    @Throws(RemoteException::class)
    final override fun onTransact(
        code: Int,
        data: Parcel,
        reply: Parcel?,
        flags: Int
    ): Boolean {
        // A null reply throws here, before even the interface query is answered.
        val reply = reply!!
        val descriptor = "com.qualerix.security.system.server.media.callback.ICameraSurfaceCallback"

        // Answered without enforceInterface, because the query carries no descriptor header.
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString(descriptor)
            return true
        }

        when (code) {
            1 -> { // onCameraOpened
                data.enforceInterface(descriptor)
                val width = data.readInt()
                val height = data.readInt()
                SdkLogger.log(Log.VERBOSE, "CameraShareHelper", "surface onCameraOpened: ${width}x$height")
                reply.writeNoException()
                return true
            }
            2 -> { // onCameraClosed
                data.enforceInterface(descriptor)
                SdkLogger.log(Log.VERBOSE, "CameraShareHelper", "surface onCameraClosed")
                reply.writeNoException()
                return true
            }
            3 -> { // onError
                data.enforceInterface(descriptor)
                val errorCode = data.readInt()
                // A null message makes the non-null assertion throw, so the error is neither
                // logged nor acknowledged.
                val message = data.readString()!!
                SdkLogger.log(Log.WARN, "CameraShareHelper", "surface onError: code=$errorCode, msg=$message")
                reply.writeNoException()
                return true
            }
            4 -> { // getInstanceId
                data.enforceInterface(descriptor)
                // Requires the concrete subclass to be CameraShareHelper.SurfaceCallback. For
                // example, an empty exportId read at millisecond 678 is returned as
                // "surface_fallback_678".
                val instanceId = (this as CameraShareHelper.SurfaceCallback).helper.exportId
                // An empty instance id is replaced by a time-based one
                val result = if (instanceId.isEmpty()) "surface_fallback_" + System.currentTimeMillis() else instanceId
                reply.writeNoException()
                reply.writeString(result)
                return true
            }
            5 -> { // onSurfaceShareConfigChanged
                data.enforceInterface(descriptor)
                val width = data.readInt()
                val height = data.readInt()
                val appliedFps = data.readInt()
                // EIS arrives as an int where nonzero means enabled; like the other config fields,
                // it is only logged here.
                val appliedEisEnabled = data.readInt() != 0
                // Priority 2 equals Log.VERBOSE.
                SdkLogger.log(
                    2, "CameraShareHelper",
                    "surface onSurfaceShareConfigChanged: ${width}x$height, fps=$appliedFps, eis=$appliedEisEnabled"
                )
                reply.writeNoException()
                return true
            }
            6 -> { // onZoomLevelChanged
                data.enforceInterface(descriptor)
                val zoomLevel = data.readInt()
                SdkLogger.log(Log.VERBOSE, "CameraShareHelper", "surface onZoomLevelChanged: zoom=$zoomLevel")
                reply.writeNoException()
                return true
            }
        }
        // Reached only for codes outside 1 to 6, because every branch above returns.
        return super.onTransact(code, data, reply, flags)
    }
}
