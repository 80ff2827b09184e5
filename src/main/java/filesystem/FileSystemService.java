package filesystem;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Client side of the security server's IFileSystemService (com.qualerix.security.system.server.fileSystem.IFileSystemService); looked up through SecurityServiceFacade.getService. */
public interface FileSystemService extends IInterface {

    abstract class FileSystemServiceStub extends Binder implements FileSystemService {

        /** Wraps the binder of the service when it lives in another process. */
        public static final class FileSystemServiceProxy implements FileSystemService {
            public final IBinder remote;

            public FileSystemServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
