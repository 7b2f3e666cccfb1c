package playcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BinderProxyTest {
    /** Service side: the stub checks the token, then this reads the call. */
    static final class Service extends BinderStub {
        int code;
        int flags;
        String packageName;
        List<Bundle> bundles;
        Bundle bundle;
        IBinder callback;

        Service(String descriptor) {
            super(descriptor);
        }

        @Override
        public boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
            this.code = code;
            this.flags = flags;
            packageName = in.readString();
            if (code == 14) {
                bundles = in.createTypedArrayList(Bundle.CREATOR);
            }
            assertEquals(1, in.readInt());
            bundle = Bundle.CREATOR.createFromParcel(in);
            callback = in.readStrongBinder();
            return true;
        }
    }

    static final class Callback extends BinderStub implements AppUpdateCallback, AssetModuleCallback {
        Callback() {
            super("callback");
        }
    }

    private static Bundle bundle(String value) {
        Bundle b = new Bundle();
        b.putString("k", value);
        return b;
    }

    @Test
    public void appUpdateProxyWritesUpdateInfoRequest() throws Exception {
        Service service = new Service("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        Callback callback = new Callback();
        new AppUpdateServiceProxy(service).requestUpdateInfo("com.example", bundle("v"), callback);

        assertEquals(2, service.code);
        assertEquals(IBinder.FLAG_ONEWAY, service.flags);
        assertEquals("com.example", service.packageName);
        assertEquals("v", service.bundle.getString("k"));
        assertSame(callback, service.callback);
    }

    @Test
    public void assetModuleProxyWritesBundleListThenBundle() throws Exception {
        Service service = new Service("com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
        Callback callback = new Callback();
        new AssetModuleServiceProxy(service).requestDownloadSizes("com.example",
                Arrays.asList(bundle("a"), bundle("b")), bundle("c"), callback);

        assertEquals(14, service.code);
        assertEquals("b", service.bundles.get(1).getString("k"));
        assertEquals("c", service.bundle.getString("k"));
        assertSame(callback, service.callback);
    }
}
