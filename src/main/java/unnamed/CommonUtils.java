/*
 * Small helpers shared by the libraries: null checks, atomic cells, string joining, cursor
 * columns, failure results and font-family XML parsing.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.database.Cursor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public final class CommonUtils {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private CommonUtils() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static AtomicValue atomicOf(Object initial) {
        return new AtomicValue(initial);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static ads_mobile_sdk.dn2 failureOf(Exception exception) {
        return new ads_mobile_sdk.dn2(exception);
    }

    public static int columnIndexOrThrow(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }

    /**
     * Reads a font-family resource: each font child gives its font resource, weight (400 when
     * absent) and style (1 is italic), from the android or the app namespace. Returns null when
     * the root tag is not font-family.
     */
    public static FontFamilyEntry parseFontFamily(XmlResourceParser parser, Resources res) throws XmlPullParserException, IOException {
        int type;
        do {
            type = parser.next();
        } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
        if (type != XmlPullParser.START_TAG || !"font-family".equals(parser.getName())) {
            return null;
        }
        FontFamilyEntry family = new FontFamilyEntry();
        int depth = parser.getDepth();
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT && (type != XmlPullParser.END_TAG || parser.getDepth() > depth)) {
            if (type == XmlPullParser.START_TAG && "font".equals(parser.getName())) {
                int font = parser.getAttributeResourceValue(ANDROID_NS, "font", parser.getAttributeResourceValue(APP_NS, "font", 0));
                int weight = parser.getAttributeIntValue(ANDROID_NS, "fontWeight", parser.getAttributeIntValue(APP_NS, "fontWeight", 400));
                int style = parser.getAttributeIntValue(ANDROID_NS, "fontStyle", parser.getAttributeIntValue(APP_NS, "fontStyle", 0));
                if (font != 0) {
                    family.add(font, weight, style == 1);
                }
            }
        }
        return family;
    }
}
