/*
 * Holds one decoded barcode result as a message object whose nested sub-objects are read through
 * getters that fall back to a default when their field is null. Which sub-objects are present is
 * read from single bits of bitField0. Format and type ints are mapped on read, with a mapped 0
 * reported as 1. The u method dispatches the generic operations on an int code. The shared
 * DEFAULT_INSTANCE is built once in the static block and also seeds BarcodeValueBuilder.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.d2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import app.wifi.WifiUtils;

public final class BarcodeDetectionResult extends y1_2 implements x2_2
{
    /**
     * Single shared instance created in the static block and handed out by getDefaultInstance and
     * by u case 5, so a write to it would be seen by every caller that received it.
     */
    private static final BarcodeDetectionResult DEFAULT_INSTANCE;
    /**
     * Starts at 2, a value u never writes; u stores 1 or 0 by whether its argument is null, and u
     * case 0 reports whatever byte is stored.
     */
    private byte memoizedIsInitialized;
    /**
     * Presence bits read by the has methods: 0x20 sms, 0x40 email, 0x80 wifi, 0x100 phone, 0x200
     * calendarEvent, 0x400 geoPoint, 0x800 calendar, 0x1000 label, 0x2000 contactInfo.
     */
    private int bitField0;
    private UrlInfo urlInfo;
    private WifiInfo wifiInfo;
    private ImageDefault emailInfo;
    private TextDefault smsInfo;
    private BarcodeLabel labelInfo;
    private BarcodeValue calendarInfo;
    private CalendarEvent calendarEvent;
    private BarcodeUrlInfo driverLicense;
    private NetworkMessage phoneInfo;
    private s0_2 geoPoint;
    private ScanOptionsList contactInfo;
    private int format;
    private int type;
    private String rawValueText;
    private zzdf rawBytes;
    private String displayValue;
    private e2_2 pointsList;
    private d2_2 locationInfo;
    private e2_2 pointsAlt;
    private boolean isNormalized;

    private double zoom;
    private zzdf unknownFields;

    public BarcodeDetectionResult()
    {
        this.memoizedIsInitialized = 2;
        this.unknownFields = zzdf.zzb;
        this.displayValue = "";
        // pointsList and pointsAlt begin as the same e3_2.h object; setPointAt replaces only
        // pointsList when a() is false, so pointsAlt keeps the original object.
        final e3_2 pointsList = e3_2.h;
        this.pointsList = pointsList;
        this.locationInfo = z1_2.h;
        this.rawValueText = "";
        this.pointsAlt = pointsList;
        this.isNormalized = true;
        this.rawBytes = zzdf.zzb;
    }

    /**
     * Returns the stored sub-object, or UrlInfo.getDefaultInstanceForType() when the field is
     * null; the other sub-object getters below follow the same pattern with their own types.
     */
    public final UrlInfo getUrlInfo()
    {
        UrlInfo urlInfo;
        if ((urlInfo = this.urlInfo) == null)
        {
            urlInfo = UrlInfo.getDefaultInstanceForType();
        }
        return urlInfo;
    }

    public final WifiInfo getWifi()
    {
        WifiInfo wifiInfo;
        if ((wifiInfo = this.wifiInfo) == null)
        {
            wifiInfo = WifiInfo.getDefaultInstanceForType();
        }
        return wifiInfo;
    }

    public final ImageDefault getEmail()
    {
        ImageDefault emailInfo;
        if ((emailInfo = this.emailInfo) == null)
        {
            emailInfo = ImageDefault.getDefaultInstanceForType();
        }
        return emailInfo;
    }


    public final TextDefault getSms()
    {
        TextDefault smsInfo;
        if ((smsInfo = this.smsInfo) == null)
        {
            smsInfo = TextDefault.getDefaultInstanceForType();
        }
        return smsInfo;
    }

    /**
     * Returns the labelInfo field (a BarcodeLabel), not the contactInfo field; when it is null the
     * caller gets BarcodeLabel's shared DEFAULT_INSTANCE, whose two strings are empty.
     */
    public final BarcodeLabel getContactInfo()
    {
        BarcodeLabel labelInfo;
        if ((labelInfo = this.labelInfo) == null)
        {
            labelInfo = BarcodeLabel.getDefaultInstanceForType();
        }
        return labelInfo;
    }


    public final BarcodeUrlInfo getDriverLicense()
    {
        BarcodeUrlInfo driverLicense;
        if ((driverLicense = this.driverLicense) == null)
        {
            driverLicense = BarcodeUrlInfo.getDefaultInstanceForType();
        }
        return driverLicense;
    }

    public final BarcodeValue getCalendar()
    {
        BarcodeValue calendarInfo;
        if ((calendarInfo = this.calendarInfo) == null)
        {
            calendarInfo = BarcodeValue.getDefaultInstanceForType();
        }
        return calendarInfo;
    }

    public final zzdf getRawBytes()
    {
        return this.rawBytes;
    }

    public final String getDisplayValue()
    {
        return this.displayValue;
    }


    public final e2_2 getPointsList()
    {
        return this.pointsList;
    }


    public final boolean hasLabel()
    {
        return (this.bitField0 & 0x1000) != 0x0;
    }

    public final boolean hasSms()
    {
        return (this.bitField0 & 0x20) != 0x0;
    }

    public final boolean hasContactInfo()
    {
        return (this.bitField0 & 0x2000) != 0x0;
    }

    public final boolean hasEmail()
    {
        return (this.bitField0 & 0x40) != 0x0;
    }

    public final boolean hasCalendar()
    {
        return (this.bitField0 & 0x800) != 0x0;
    }

    public final boolean hasWifi()
    {
        return (this.bitField0 & 0x80) != 0x0;
    }

    public final boolean hasPhone()
    {
        return (this.bitField0 & 0x100) != 0x0;
    }

    public final boolean hasGeoPoint()
    {
        return (this.bitField0 & 0x400) != 0x0;
    }

    public final boolean hasCalendarEvent()
    {
        return (this.bitField0 & 0x200) != 0x0;
    }

    /**
     * Maps the stored int through WifiUtils.forNumber; a mapped 0 is returned as 1, so 1 stands
     * both for that mapped value and for any stored number forNumber maps to 0. ValueTypeVerifier
     * accepts exactly the stored values that avoid this fallback.
     */
    public final int getFormat()
    {
        final int format = WifiUtils.forNumber(this.format);
        if (format == 0)
        {
            return 1;
        }
        return format;
    }

    /**
     * Same shape as getFormat but mapped through SdkLogger.barcodeValueType; BarcodeFormatVerifier
     * accepts exactly the stored values whose mapping is nonzero and so skip the fallback to 1.
     */
    public final int getType()
    {
        final int type = kotlin.reflect.SdkLogger.barcodeValueType(this.type);
        if (type == 0)
        {
            return 1;
        }
        return type;
    }


    public final int getPointsCount()
    {
        return this.pointsList.size();
    }

    /**
     * Returns geoPoint, or the object from s0_2.w() when the field is null.
     */
    public final s0_2 getCodeData()
    {
        s0_2 geoPoint;
        if ((geoPoint = this.geoPoint) == null)
        {
            geoPoint = s0_2.w();
        }
        return geoPoint;
    }


    public final NetworkMessage getPhone()
    {
        NetworkMessage phoneInfo1;
        if ((phoneInfo1 = this.phoneInfo) == null)
        {
            phoneInfo1 = NetworkMessage.getDefaultInstanceForType();
        }
        return phoneInfo1;
    }

    static
    {
        // Runs at class load, so DEFAULT_INSTANCE is assigned before y1_2.q receives it together
        // with the class object.
        y1_2.q(BarcodeDetectionResult.class, DEFAULT_INSTANCE = new BarcodeDetectionResult());
    }

    @Override
    public final Object u(y1_2 arg, int methodToInvoke)
    {
        // Dispatches on methodToInvoke minus one: 1 reads memoizedIsInitialized, 3 builds the f3_2
        // descriptor, 4 a new empty instance, 5 a BarcodeValueBuilder, 6 the shared default; 2 and
        // every unlisted code store 1 or 0 by whether arg is null and return null.
        switch (methodToInvoke - 1)
        {
        case 0:
            return this.memoizedIsInitialized;
        default:
            this.memoizedIsInitialized = ((arg == null) ? (byte)0 : (byte)1);
            return null;
        case 2:
            // Among its entries are ValueTypeVerifier, BarcodeFormatVerifier and
            // BarcodeSize.class, the last one twice; the array goes to f3_2 together with
            // DEFAULT_INSTANCE.
            final Object[] info = {
                "",
                "",
                ValueTypeVerifier.INSTANCE,
                "",
                "",
                "",
                BarcodeFormatVerifier.INSTANCE,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                BarcodeSize.class,
                "",
                "",
                BarcodeSize.class,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""
            };


            final BarcodeDetectionResult defaultInstance = DEFAULT_INSTANCE;
            return new f3_2(defaultInstance,
                "",
                    info);
        case 3:
            return new BarcodeDetectionResult();
        case 4:
            return new BarcodeValueBuilder(0);
        case 5:
            return BarcodeDetectionResult.DEFAULT_INSTANCE;
        }
    }

    public static BarcodeDetectionResult getDefaultInstance()
    {
        return BarcodeDetectionResult.DEFAULT_INSTANCE;
    }

    /**
     * Writes size at index n of r.pointsList. When pointsList.a() is false the list is first
     * replaced by pointsList.c(capacity), where capacity is 10 for an empty list and double the
     * size otherwise, for example 4 points give 8; later calls reuse the new list for as long as
     * a() returns true.
     */
    public static void setPointAt(BarcodeDetectionResult r, int n, BarcodeSize size) {
        final e2_2 pointsList = r.pointsList;
        // Replace the list with a mutable copy before writing to it
        if (!pointsList.a()) {
            final int count = r.pointsList.size();
            r.pointsList = pointsList.c((count == 0) ? 10 : (count + count));
        }
        r.pointsList.set(n, size);
    }
}
