/*
 * Tracks a binding to a remote service pool through its ServiceConnection callbacks. On connect,
 * the returned binder is wrapped as an IServicePool: the Stub object itself when the binder lives
 * in this process, otherwise a proxy. The bound flag is then set, the listener is told, and a
 * death recipient is registered. Binding death, null binding, unexpected disconnect and a failed
 * death link all call reset, which unlinks the recipient before clearing binder, servicePool and
 * the flag.
 */
package app.security;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import service.pool.IServicePool;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.reflect.SdkLogger;

public final class SecurityServiceClient {
    /**
     * Becomes true only after servicePool is assigned in onServiceConnected and goes back to false
     * in reset; binder and servicePool next to it are plain, non-atomic fields.
     */
    public final AtomicBoolean bound = new AtomicBoolean(false);
    /**
     * Kept so that reset can unlink the death recipient from the same binder it was linked to.
     */
    public IBinder binder;
    public Context context;

    public IServicePool servicePool;
    /**
     * Optional; every callback here that uses it checks it for null first.
     */
    public ConnectionListener listener;
    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public final void onBindingDied(ComponentName name) {
            // 核心作用：服务绑定死亡时触发，需重置状态并通知监听方（与 onServiceDisconnected 处理相同）
            SdkLogger.log(Log.WARN, "SecurityServiceClient", "服务绑定死亡：onBindingDied（服务端进程崩溃）");

            // Reset runs before the listener is notified, so the listener already sees servicePool
            // as null and bound as false.
            reset();
            if (listener != null) {
                listener.onServiceUnavailable();
            }
        }

        @Override
        public final void onNullBinding(ComponentName name) {
            // 核心作用：服务组件绑定返回 null（如服务端 onBind() 方法返回 null）
            SdkLogger.log(Log.WARN, "SecurityServiceClient", "服务绑定失败：onNullBinding（服务端未正确实现 AIDL 接口）");

            // This path only resets; unlike binding death and disconnect, the listener is not
            // notified.
            reset();
        }

        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            // 核心作用：服务绑定成功后，获取通信接口（IServicePool）并保存，标记绑定状态为 true

            SdkLogger.log(Log.DEBUG, "SecurityServiceClient", "服务绑定成功：onServiceConnected");

            // 1. 接收服务端返回的 IBinder（核心：获取与服务端通信的 “桥梁”）
            if (service != null) {
                binder = service;
                // 2. 将 IBinder 转换为 IServicePool 接口（AIDL 标准用法）
                // 先查询本地接口：
                // - 若服务端与客户端同进程，返回服务端接口的本地实现；
                // - 若不同进程，返回 Proxy 代理（用于跨进程通信）。
                IInterface localInterface = service.queryLocalInterface("com.qualerix.security.system.server.IServicePool");
                // A binder from this process returns the Stub from queryLocalInterface, because
                // Stub attaches itself under this descriptor, so calls go straight to it; a binder
                // from another process returns null there, and calls go through the proxy's
                // transact.
                servicePool = localInterface != null && localInterface instanceof IServicePool
                        ? (IServicePool) localInterface
                        : new IServicePool.Stub.WifiP2PGoServiceProxy(service);

                // 3. 标记服务绑定状态为 true（原子操作，避免并发问题）
                bound.set(true);

                // Notified only after servicePool and bound are set, so the listener can use the
                // pool at once.
                if (listener != null) {
                    listener.onServiceReady();
                }

                try {
                    // Linking happens after onServiceReady; a RemoteException resets the state,
                    // while any other exception is only logged and the client stays marked bound.
                    service.linkToDeath(deathRecipient, 0);
                    SdkLogger.log(Log.VERBOSE, "SecurityServiceClient", "死亡通知注册成功");       
                } catch (RemoteException e) {
                    // 1. RemoteException 的常见原因：
                    //    - 服务进程在调用前就已经死亡。
                    SdkLogger.log(Log.WARN, "SecurityServiceClient", 
                        "注册死亡通知失败，服务可能已经死亡: " + e.getMessage());
                        
                    // 2. 处理方案：执行重置逻辑，避免无效状态持续存在
                    SecurityServiceClient.this.reset();
                } catch (Exception e) {
                    // 捕获其他可能的异常（如系统内部错误）
                    SdkLogger.log(Log.WARN, "SecurityServiceClient", 
                        "注册死亡通知异常: " + e.getMessage());
                }
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            // 核心作用：服务意外断开后，重置所有状态，清理无效资源（避免空指针异常）
            SdkLogger.log(Log.INFO, "SecurityServiceClient", "服务意外断开：onServiceDisconnected（可能服务端异常退出）");

            // 1. 重置所有服务相关变量（防止空指针）：
            //    - servicePool：置空，避免调用不存在的服务接口；
            //    - binder：置空，清理无效的通信桥梁；
            //    - bound：标记为 false，告知应用层服务已不可用。
            reset();
            if (listener != null) {
                // Same order as binding death: state is cleared first, then the listener is told
                // the service is unavailable.
                listener.onServiceUnavailable();
            }
        }
    };

    /**
     * The same instance must be passed to both linkToDeath and unlinkToDeath, because unlinking
     * matches on the recipient object.
     */
    public final BinderDeathWatcher deathRecipient = new BinderDeathWatcher(this);
    
    // 移除死亡通知
    public final void unlinkDeath() {
        // Any exception from unlinking is caught and logged, so reset still goes on to clear the
        // fields.
        try {
            if (binder != null) {
                binder.unlinkToDeath(deathRecipient, 0);
            }
            SdkLogger.log(Log.VERBOSE, "SecurityServiceClient", "死亡通知已移除");
        } catch (Exception e) {
            SdkLogger.log(Log.INFO, "SecurityServiceClient", "移除死亡通知异常: " + e.getMessage());
        }
    }

    // 重置服务状态
    public final void reset() {
        // 释放死亡通知
        unlinkDeath();
        
        // 重置资源
        servicePool =  null;
        // Cleared only after unlinkDeath has used the binder; swapping these steps would leave the
        // recipient linked to the old binder.
        binder = null;
        bound.set(false);
        
        SdkLogger.log(Log.VERBOSE, "SecurityServiceClient", "服务状态已重置：所有接口置空，绑定状态设为 false");
    }

}
