/*
 * Checks that each Parcelable bean survives a round trip through an Android Parcel under
 * Robolectric. write() flattens a value and rewinds the Parcel, so the same Parcel can be read
 * straight back. The first test compares the copy's class, the bytes left unread, and the
 * re-marshalled bytes of the copy against the original. The second test covers the glass3
 * VoiceAction's binder field. A local callback stub comes back as the same object, a plain Binder
 * is wrapped in a proxy, and a null binder is rejected.
 */
package com.qualerix.security;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Rect;
import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;
import com.qualerix.security.glass3.sdk.base.data.collect.CollectParam;
import com.qualerix.security.glass3.sdk.base.data.device.bean.AppPackageInfo;
import com.qualerix.security.glass3.sdk.base.data.device.bean.DeviceStatusInfo;
import com.qualerix.security.glass3.sdk.base.data.device.bean.GlassAppConfig;
import com.qualerix.security.glass3.sdk.base.data.device.bean.GlassAppType;
import com.qualerix.security.glass3.sdk.base.data.device.bean.ThirdPartyApp;
import com.qualerix.security.glass3.sdk.base.data.notification.bean.NotificationMessage;
import com.qualerix.security.glass3.sdk.base.data.offlineCmd.bean.VoiceAction;
import com.qualerix.security.glass3.sdk.base.data.recog.offline.bean.FaceModel;
import com.qualerix.security.glass3.sdk.base.data.recog.offline.bean.FaceRecgResult;
import com.qualerix.security.glass3.sdk.base.data.recog.offline.bean.LPRModel;
import com.qualerix.security.glass3.sdk.base.data.recog.online.bean.FaceRecognizeParam;
import com.qualerix.security.glass3.sdk.base.data.ring.bean.BluetoothDeviceBean;
import com.qualerix.security.sdk.base.common.outside.AppConfigInfo;
import com.qualerix.security.sdk.base.common.outside.CompanionAppInfo;
import com.qualerix.security.sdk.base.common.outside.Config;
import com.qualerix.security.sdk.base.common.outside.EnvInfo;
import com.qualerix.security.sdk.base.common.outside.FaceCollectInfo;
import com.qualerix.security.sdk.base.common.outside.FaceTrack;
import com.qualerix.security.sdk.base.common.outside.LPRTrack;
import com.qualerix.security.sdk.base.common.outside.LprCollectInfo;
import com.qualerix.security.sdk.base.common.outside.PersonnelInfo;
import com.qualerix.security.sdk.base.common.outside.RecognizeFaceSubmitInfo;
import com.qualerix.security.sdk.base.common.outside.RecognizePersonInfo;
import com.qualerix.security.sdk.base.common.outside.UserInfo;
import java.util.ArrayList;
import listener.VoiceCallback;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelablesTest {
    /**
     * writeParcelable records the class name ahead of the fields, which lets readParcelable find
     * the right CREATOR; flags 0 asks for no special write behaviour. Rewinding to position 0 is
     * required because reads start at the current data position, which sits at the end after
     * writing.
     */
    private static Parcel write(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(value, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void everyParcelableComesBackAsWritten() {
        BluetoothDeviceBean ring = new BluetoothDeviceBean();
        ring.setDeviceName("ring");
        ring.setAddress("AA:BB");
        DeviceStatusInfo status = new DeviceStatusInfo();
        status.setVersion("3.1");
        status.setDeviceId("G3");
        status.setCharge(true);
        status.setPowerValue(40);
        status.setBrightness(90);
        status.setCurVolume(3);
        status.setGlassRingConnected(true);
        status.setGlassRingBluetoothDeviceName("ring");
        Rect rect = new Rect(1, 2, 30, 40);
        // The same face is nested later inside FaceRecgResult, and the same rect is shared by
        // several beans, so nested Parcelables are covered as well as flat fields.
        FaceModel face = new FaceModel(640, 480, rect, 9L, 0.9f, 0.8f, 11L);
        AppConfigInfo app = new AppConfigInfo("xpert", "远程协作", 2, true);
        ArrayList<AppConfigInfo> apps = new ArrayList<>(asList(app));
        // This VoiceAction is written fully qualified because the imported simple name belongs to
        // the glass3 VoiceAction, which carries a callback and has its own test below.
        ArrayList<com.qualerix.security.sdk.base.common.outside.VoiceAction> voice =
                new ArrayList<>(asList(new com.qualerix.security.sdk.base.common.outside.VoiceAction("拍照", "pai zhao")));
        ArrayList<String> names = new ArrayList<>(asList("a", "b"));
        // Null arguments, the empty lists and the apps list passed twice to Config make the beans
        // write nulls, empty collections and repeated values, not only filled fields.
        Parcelable[] values = {
                new NotificationMessage("com.a", "A", "标题", "内容", 1700000000000L), ring, status,
                new CollectParam("t1", "f1", 0.5f, 0.7f), new FaceRecognizeParam("t1", "f1"), face,
                new FaceRecgResult(face, 9L, 0.95f, "张三"), new LPRModel(640, 480, rect, 0.8f, "京A12345", "blue"),
                new AppPackageInfo("com.a", "1.0", 3L, "A", 1L, 2L),
                new GlassAppConfig(asList(GlassAppType.XPERT, GlassAppType.TAKE_PHOTO), asList(new ThirdPartyApp("com.b", "B"))),
                new Config(2, "prod", "标题", names, new ArrayList<>(), voice, 1, apps, apps, new ArrayList<>(), app),
                new CompanionAppInfo("prod", names, new EnvInfo("dev", "10.0.0.2", "", "h5", "")),
                new PersonnelInfo("110", "张三", "http://p", null, "g", null, "h", "l", "addr", null, "s"),
                new FaceTrack(640, 480, rect, 9L, 0.9f, 11L), new LPRTrack(640, 480, rect, 0.8f, "京A12345", "blue"),
                new UserInfo("u1", "user", "token"), new RecognizeFaceSubmitInfo("lib", "0.9", null, "张三", "m", null, "b64"),
                new RecognizePersonInfo("110", "张三", "sp", "0.9", null), new LprCollectInfo("0.8", "京A12345", "blue"),
                new FaceCollectInfo(0.9f, 0.8f)};
        for (Parcelable value : values) {
            Parcel parcel = write(value);
            // The typed readParcelable overload resolves the CREATOR through the test's class
            // loader and checks the result against Parcelable.class.
            Parcelable copy = parcel.readParcelable(getClass().getClassLoader(), Parcelable.class);
            assertEquals(value.getClass(), copy.getClass());
            // No bytes may remain after reading. A reader that skips or repeats a field would
            // leave data behind or run past the end. The class's simple name labels the failure.
            assertEquals(value.getClass().getSimpleName(), 0, parcel.dataAvail());
            // The copy is marshalled again and compared byte for byte instead of using equals().
            // This catches any field lost, defaulted or reordered on the read side without
            // depending on each bean's equals implementation.
            assertArrayEquals(value.getClass().getSimpleName(), parcel.marshall(), write(copy).marshall());
        }
    }

    @Test
    public void voiceActionCarriesItsCallbackBinder() {
        // An empty Stub is a local Binder. The assertSame below expects the callback read back in
        // the same process to be the very object that was written.
        VoiceCallback callback = new VoiceCallback.Stub() {};
        Parcel parcel = write(new VoiceAction("拍照", "pai zhao", callback));
        VoiceAction copy = parcel.readParcelable(getClass().getClassLoader(), VoiceAction.class);
        assertEquals("拍照", copy.getText());
        assertEquals("pai zhao", copy.getPinyin());
        assertSame(callback, copy.getCallback());

        // The wire layout is built by hand: two strings, then a strong binder, in the order the
        // round trip above shows the writer uses. A plain Binder offers no local VoiceCallback, so
        // the reader must wrap it in Stub.Proxy, whose asBinder is that same Binder.
        Binder remote = new Binder();
        parcel = Parcel.obtain();
        parcel.writeString("拍照");
        parcel.writeString("pai zhao");
        parcel.writeStrongBinder(remote);
        parcel.setDataPosition(0);
        VoiceCallback proxy = VoiceAction.CREATOR.createFromParcel(parcel).getCallback();
        assertTrue(proxy instanceof VoiceCallback.Stub.Proxy);
        assertSame(remote, proxy.asBinder());

        // A null binder in the third slot must make createFromParcel throw
        // IllegalArgumentException. fail() catches the case where parsing succeeds instead.
        parcel = Parcel.obtain();
        parcel.writeString("a");
        parcel.writeString("b");
        parcel.writeStrongBinder(null);
        parcel.setDataPosition(0);
        try {
            VoiceAction.CREATOR.createFromParcel(parcel);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
