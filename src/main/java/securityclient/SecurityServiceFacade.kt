/*
 * Binds to a fixed security-service component and turns the service binders it hands out into
 * typed interfaces for this app. All state sits in the shared `client`: `bind` fills in its
 * context and listener and sends the bind request through `client.connection`. `getService` and
 * `initLogger` only work once `client.servicePool` is non-null; this object reads that field but
 * never assigns it. Each pool request sends the caller's pid, uid and package name. `release`
 * unbinds, then clears the context, so `bind` must be called again before the pool can be used.
 */
package securityclient

import aichat.AiChatService
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.IBinder
import android.os.IInterface
import android.os.Process
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import app.security.ConnectionListener
import app.security.SecurityServiceClient
import asr.AsrService
import bluetooth.BluetoothService
import collect.CollectService
import com.blankj.utilcode.util.Utils
import com.qualerix.glass.melvitra.ScanEventCallback
import com.qualerix.logger.manager.LogcatConfig
import com.qualerix.security.system.server.media.IMediaServer
import common.CommonInfoService
import device.DeviceService
import filesystem.FileSystemService
import identification.IdentificationService
import kotlin.reflect.SdkLogger
import message.MessageService
import notification.NotificationService
import offlinecmd.OfflineCmdService
import offlinefeature.OfflineFeatureRecService
import offlinerec.OfflineRecService
import offlinetts.OfflineTtsService
import onlinerec.OnlineRecService
import org.apache.log4j.Level
import org.apache.log4j.LogManager
import org.apache.log4j.PatternLayout
import org.apache.log4j.RollingFileAppender
import org.apache.log4j.helpers.LogLog
import ring.BluetoothRingService
import track.TrackService
import translate.TranslateService
import tts.TtsService
import wifip2p.WifiP2PGoService
import java.io.File

/**
 * 服务连接门面（单例）
 * 
 * 封装 SecurityServiceClient，提供统一的服务连接和查询接口。
 */
object SecurityServiceFacade {

    /**
     * Every `SdkLogger.log` call in this object uses this tag; `initRKLogger` logs through `Log.e`
     * with other tags instead.
     */
    private const val TAG = "SecurityServiceClient"

    @JvmField
    val client: SecurityServiceClient = SecurityServiceClient()

    /**
     * 绑定安全服务
     * 
     * @param context 上下文
     * @param listener 扫描回调
     */
    @JvmStatic
    fun bind(context: Context, listener: ConnectionListener) {
        // A repeat `bind` while the flag is set does nothing; the flag is not set here, so this
        // only covers calls made after it has been set.
        if (client.bound.get()) {
            SdkLogger.log(Log.VERBOSE, TAG, "无需重复绑定：服务已绑定")
            return
        }

        try {
            // The application context is stored, not the caller's, so the client does not keep an
            // Activity alive; it is later used for the package name and for unbinding.
            client.context = context.applicationContext
            // An explicit component is needed because Android refuses to bind services through
            // implicit intents; the package and class must match the installed server.
            val intent = Intent().apply {
                component = ComponentName(
                    "com.qualerix.security.system.server",
                    "com.qualerix.security.system.server.SecurityCoreService"
                )
            }

            // The listener is stored before `bindService` so that it is already in place if the
            // connection's callbacks use it.
            client.listener = listener
            // A false result, meaning the service was not found or could not be bound, is only
            // logged; client state is left as set above.
            val bindSuccess = client.context?.bindService(
                intent, 
                client.connection, 
                Context.BIND_AUTO_CREATE
            )
            
            SdkLogger.log(Log.DEBUG, TAG, "绑定服务请求发送：bindSuccess = $bindSuccess")
        } catch (e: Exception) {
            SdkLogger.log(Log.WARN, TAG, "绑定服务异常：${e.message}", e)
            // If binding throws, `reset` clears the client so a later `bind` starts from a clean
            // state.
            client.reset()
        }
    }

    /**
     * 查询服务（按类型）
     * 
     * @param clazz 服务类类型
     * @param serviceName 服务名称（别名）
     * @return IInterface 对象，查询失败返回 null
     */
    @JvmStatic
    fun getService(clazz: Class<*>, serviceName: String): IInterface? {
        // The pool is read once into a local, so the null check and the query below use the same
        // reference even if the field changes meanwhile.
        val pool = client.servicePool
        
        if (pool == null) {
            SdkLogger.log(Log.WARN, TAG, "查询服务失败：mServicePool 为空（服务未绑定）")
            return null
        }

        // This caller identity goes with every query; when the context is null, the package name
        // is sent as an empty string.
        val ownerPid = Process.myPid()
        val ownerUid = Process.myUid()
        val ownerName = client.context?.packageName ?: ""

        return try {
            // A `RemoteException` or other failure here is caught below and turned into a null
            // result.
            val serviceBinder: IBinder? = pool.queryService(ownerName, ownerPid, ownerUid, serviceName)
            
            if (serviceBinder == null) {
                SdkLogger.log(Log.INFO, TAG, "服务查询失败：返回 null - $serviceName")
                return null
            }

            // 先取本进程内的实现，否则包装为远程代理
            val targetService: IInterface? = when (clazz) {
                // `queryLocalInterface` returns an object only when the binder lives in this
                // process under that descriptor; otherwise it returns null and the binder is
                // wrapped in a proxy. Each descriptor string must match the one the server
                // registers.
                IMediaServer::class.java -> {
                    val iface = serviceBinder.queryLocalInterface("com.qualerix.security.system.server.media.IMediaServer")
                    if (iface is IMediaServer) iface else IMediaServer.Stub.Proxy2(serviceBinder)
                }
                MessageService::class.java -> {
                    val iface = serviceBinder.queryLocalInterface("com.qualerix.security.system.server.message.IMessageServer")
                    if (iface is MessageService) iface else MessageService.MessageServiceStub.MessageServiceProxy(serviceBinder)
                }
                CommonInfoService::class.java -> {
                    val iface = serviceBinder.queryLocalInterface("com.qualerix.security.system.server.common.ICommonInfoServer")
                    if (iface is CommonInfoService) iface else CommonInfoService.CommonInfoServiceStub.CommonInfoServiceProxy(serviceBinder)
                }
                DeviceService::class.java -> {
                    val iface = serviceBinder.queryLocalInterface("com.qualerix.security.system.server.device.IDeviceService")
                    if (iface is DeviceService) iface else DeviceService.DeviceServiceStub.DeviceServiceProxy(serviceBinder)
                }
                FileSystemService::class.java -> {
                    val iface = serviceBinder.queryLocalInterface("com.qualerix.security.system.server.fileSystem.IFileSystemService")
                    if (iface is FileSystemService) iface else FileSystemService.FileSystemServiceStub.FileSystemServiceProxy(serviceBinder)
                }
                NotificationService::class.java -> {
                    val iface = serviceBinder.queryLocalInterface("com.qualerix.security.system.server.notification.INotificationService")
                    if (iface is NotificationService) iface else NotificationService.NotificationServiceStub.NotificationServiceProxy(serviceBinder)
                }
                CollectService::class.java -> {
                    val iface = serviceBinder.queryLocalInterface("com.qualerix.security.system.server.collect.ICollectService")
                    if (iface is CollectService) iface else CollectService.CollectServiceStub.CollectServiceProxy(serviceBinder)
                }
                IdentificationService::class.java -> {
                    val iface = serviceBinder.queryLocalInterface("com.qualerix.security.system.server.identification.IIdentificationService")
                    if (iface is IdentificationService) iface else IdentificationService.IdentificationServiceStub.IdentificationServiceProxy(serviceBinder)
                }
                AsrService::class.java -> {
                    val iface = serviceBinder.queryLocalInterface("com.qualerix.security.system.server.asr.IAsrService")
                    if (iface is AsrService) iface else AsrService.AsrServiceStub.AsrServiceProxy(serviceBinder)
                }
                TtsService::class.java -> {
                    val iface = serviceBinder.queryLocalInterface("com.qualerix.security.system.server.tts.ITtsService")
                    if (iface is TtsService) iface else TtsService.TtsServiceStub.TtsServiceProxy(serviceBinder)
                }
                OfflineCmdService::class.java -> {
                    val iface = serviceBinder.queryLocalInterface("com.qualerix.security.system.server.offlineCmd.IOfflineCmdService")
                    if (iface is OfflineCmdService) iface else OfflineCmdService.OfflineCmdServiceStub.OfflineCmdServiceProxy(serviceBinder)
                }
                OnlineRecService::class.java -> {
                    val iface = serviceBinder.queryLocalInterface("com.qualerix.security.system.server.recog.online.IOnlineRecService")
                    if (iface is OnlineRecService) iface else OnlineRecService.OnlineRecServiceStub.OnlineRecServiceProxy(serviceBinder)
                }
                OfflineRecService::class.java -> {
                    val iface = serviceBinder.queryLocalInterface("com.qualerix.security.system.server.recog.offline.IOfflineRecServer")
                    if (iface is OfflineRecService) iface else OfflineRecService.OfflineRecServiceStub.OfflineRecServiceProxy(serviceBinder)
                }
                OfflineFeatureRecService::class.java -> {
                    val iface = serviceBinder.queryLocalInterface("com.qualerix.security.system.server.recog.offline.feature.IOfflineFeatureRecService")
                    if (iface is OfflineFeatureRecService) iface else OfflineFeatureRecService.OfflineFeatureRecServiceStub.OfflineFeatureRecServiceProxy(serviceBinder)
                }
                OfflineTtsService::class.java -> {
                    val iface = serviceBinder.queryLocalInterface("com.qualerix.security.system.server.tts.offline.IOfflineTtsService")
                    if (iface is OfflineTtsService) iface else OfflineTtsService.OfflineTtsServiceStub.OfflineTtsServiceProxy(serviceBinder)
                }
                TrackService::class.java -> {
                    val iface = serviceBinder.queryLocalInterface("com.qualerix.security.system.server.track.ITrackService")
                    if (iface is TrackService) iface else TrackService.TrackServiceStub.TrackServiceProxy(serviceBinder)
                }
                AiChatService::class.java -> {
                    val iface = serviceBinder.queryLocalInterface("com.qualerix.security.system.server.aichat.IAiChatService")
                    if (iface is AiChatService) iface else AiChatService.AiChatServiceStub.AiChatServiceProxy(serviceBinder)
                }
                TranslateService::class.java -> {
                    val iface = serviceBinder.queryLocalInterface("com.qualerix.security.system.server.translate.ITranslateService")
                    if (iface is TranslateService) iface else TranslateService.TranslateServiceStub.TranslateServiceProxy(serviceBinder)
                }
                BluetoothService::class.java -> {
                    val iface = serviceBinder.queryLocalInterface("com.qualerix.security.system.server.bluetooth.IBTService")
                    if (iface is BluetoothService) iface else BluetoothService.BluetoothServiceStub.BluetoothServiceProxy(serviceBinder)
                }
                WifiP2PGoService::class.java -> {
                    val iface = serviceBinder.queryLocalInterface("com.qualerix.security.system.server.wifip2p.IWifiP2PGoService")
                    if (iface is WifiP2PGoService) iface else WifiP2PGoService.WifiP2PGoServiceStub.WifiP2PGoServiceProxy(serviceBinder)
                }
                BluetoothRingService::class.java -> {
                    val iface = serviceBinder.queryLocalInterface("com.qualerix.security.system.server.ring.IBluetoothRingService")
                    if (iface is BluetoothRingService) iface else BluetoothRingService.BluetoothRingServiceStub.BluetoothRingServiceProxy(serviceBinder)
                }
                else -> {
                    SdkLogger.log(Log.INFO, TAG, "未知的服务类型：${clazz.simpleName}")
                    null
                }
            }

            // Every matched branch yields either the local object or a new proxy, so null reaches
            // here only from the unknown-type branch, which then logs twice.
            if (targetService != null) {
                SdkLogger.log(Log.DEBUG, TAG, "服务查询成功：$serviceName (${clazz.simpleName})")
                targetService
            } else {
                SdkLogger.log(Log.INFO, TAG, "服务转换失败：$serviceName")
                null
            }
        } catch (e: Exception) {
            // An exception returns null, the same result as a missing pool or binder, so callers
            // cannot tell these cases apart from the return value.
            e.printStackTrace()
            SdkLogger.log(Log.WARN, TAG, "查询服务异常：${e.message}", e)
            null
        }
    }

    /**
     * 初始化日志并设置扫描回调
     */
    @JvmStatic
    @Throws(RemoteException::class)
    fun initLogger(callback: ScanEventCallback) {
        // This gives "QualerixMelviTra.txt", the file name used both for the module's log file and
        // in the logger config.
        val fileName = "QualerixMelviTra" + ".txt"
        // Logging is set up before the pool check, so it is configured even when the service is
        // not yet bound.
        initRKLogger(fileName)
        
        // 设置扫描回调
        if (client.servicePool == null) {
            // Returning here means the callback is never registered or stored; the caller has to
            // call `initLogger` again once the pool is available.
            SdkLogger.log(Log.WARN, TAG, "查询服务失败：mServicePool 为空（服务未绑定）")
            return
        }

        val ownerPid = Process.myPid()
        val ownerUid = Process.myUid()
        val packageName = client.context?.packageName ?: ""

        // The same pid, uid and package triple used by `getService` identifies the owner of the
        // scan callback.
        client.servicePool?.setScanCallback(ownerPid, ownerUid, packageName, callback)
    }

    /**
     * 解绑服务并释放客户端状态
     */
    @JvmStatic
    fun release() {
        // The inner check repeats the bound test and also requires a context, since
        // `unbindService` needs one.
        if (client.bound.get()) {
            if (client.bound.get() && client.context != null) {
                try {
                    // The death link is removed before unbinding, so tearing down the connection
                    // on purpose is not reported as a service death.
                    client.unlinkDeath()
                    client.context?.unbindService(client.connection)
                    client.listener = null
                    SdkLogger.log(Log.DEBUG, TAG, "服务解绑成功")
                } catch (e: IllegalArgumentException) {
                    // `unbindService` throws `IllegalArgumentException` when the connection is not
                    // registered with the system, so that case is logged at a lower level.
                    SdkLogger.log(Log.INFO, TAG, "解绑失败：服务未绑定（", e)
                } catch (e: Exception) {
                    SdkLogger.log(Log.WARN, TAG, "解绑服务异常：${e.message}", e)
                } finally {
                    // `finally` resets the client whatever the unbind outcome, so a failed unbind
                    // does not leave the bound flag set.
                    client.reset()
                }
            } else {
                SdkLogger.log(Log.VERBOSE, TAG, "无需解绑：服务未绑定或上下文为空")
            }
        }
        // This reset runs even when nothing was bound, and the context is cleared afterwards, so
        // every release ends in the same empty state.
        client.reset()
        client.context = null
        SdkLogger.log(Log.VERBOSE, TAG, "release")
    }

    /**
     * 初始化 Open-SDK 全局 logger
     */
    private fun initRKLogger(fileName: String) {
        // The public Downloads directory can be null when external storage is unavailable, so it
        // is checked before use.
        val appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        
        // Returning here leaves all SdkLogger settings as they were before this call.
        if (appDir == null) {
            Log.e("Open-SDK", "initRKLogger failed: downloads directory unavailable")
            return
        }
        
        // The directory is created only if missing; the method continues if it already exists or
        // `mkdirs` succeeds.
        val targetDir = File(appDir, "glass3Log")
        if (!targetDir.exists() && !targetDir.mkdirs()) {
            Log.e("Open-SDK", "initRKLogger failed: cannot create ${targetDir.absolutePath}")
            return
        }
        
        // For the name passed by `initLogger`, this resolves to
        // Downloads/glass3Log/QualerixMelviTra.txt.
        val targetFile = File(targetDir, fileName)
        val filePath = targetFile.absolutePath
        
        // 使用 Open-SDK 内置的 LogcatConfig 来配置
        val config = LogcatConfig().apply {
            this.fileName = fileName
            this.filePath = filePath
            this.filterLevel = Log.VERBOSE  // 输出所有级别日志: VERBOSE=2, DEBUG=3, INFO=4, WARN=5, ERROR=6
            this.module = "QualerixMelviTra"
            this.isSaveLogInfo = true
        }

        // `app` is used only by the fallback branch below, which runs only when `config.filePath`
        // is empty.
        val app = Utils.getApp()
        // An empty module leaves SdkLogger.tag unchanged.
        if (!TextUtils.isEmpty(config.module)) {
            SdkLogger.tag = config.module
        }
        // Any level above 1 replaces `SdkLogger.level`; with VERBOSE (2) set above, the level
        // becomes 2.
        if (config.filterLevel > 1) {
            SdkLogger.level = config.filterLevel
        }
        // Copied only after SdkLogger.tag may have been replaced above.
        SdkLogger.printTag = SdkLogger.tag
        // `showPid` and `showTid` are not set on the config above, so they take whatever values
        // `LogcatConfig` starts with.
        SdkLogger.showPid = config.isShowPid
        SdkLogger.showTid = config.isShowTid

        // 只在首次且需要保存日志时创建独立的文件 appender
        if (config.isSaveLogInfo && SdkLogger.logger == null) {
            val logPath = if (TextUtils.isEmpty(config.filePath)) {
                val externalFilesDir = app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                if (externalFilesDir == null) {
                    Log.e(SdkLogger.tag, "External storage unavailable, cannot create log file")
                    return
                }
                externalFilesDir.absolutePath + File.separator + config.fileName
            } else {
                config.filePath
            }
            val logFile = File(logPath)
            val parentFile = logFile.parentFile
            if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) {
                Log.e(SdkLogger.tag, "Failed to create log directory: " + parentFile.absolutePath)
                return
            }
            val layout = PatternLayout("%d %-5p [%t] %m%n")
            try {
                val appender = RollingFileAppender()
                appender.setName("Open_SDK_Appender")
                appender.setFile(logFile.absolutePath)
                appender.setLayout(layout)
                // `fileCacheSize` is turned from bytes into whole megabytes by integer division,
                // so 10,485,760 becomes "10MB" and any value under 1,048,576 becomes "0MB".
                appender.setMaxFileSize("${config.fileCacheSize / 1024L / 1024L}MB")
                // `fileNum` caps the number of rolled backup files kept beside the active log.
                appender.setMaxBackupIndex(config.fileNum)
                // Immediate flush writes each event to disk right away, so recent lines survive a
                // crash at the cost of more writes.
                appender.setImmediateFlush(true)
                appender.setAppend(true)
                // `activateOptions` applies the settings above and opens the file, so it must run
                // after every setter.
                appender.activateOptions()
                // The log4j logger is named after `SdkLogger.tag`, which is "QualerixMelviTra"
                // once the module has been applied above.
                val logger = LogManager.getLogger(SdkLogger.tag)
                SdkLogger.logger = logger
                // With additivity off, events are not passed to the root logger's appenders and go
                // only to this file; the log4j level is DEBUG, separate from `SdkLogger.level`.
                logger.setAdditivity(false)
                logger.setLevel(Level.DEBUG)
                logger.addAppender(appender)
            } catch (e: Exception) {
                // If the appender fails before `SdkLogger.logger` is assigned, the logger stays
                // null and the next `initRKLogger` call tries again.
                Log.e(SdkLogger.tag, "Failed to create independent log appender", e)
                LogLog.error("SL Appender init error", e)
            }
        }
    }
}
