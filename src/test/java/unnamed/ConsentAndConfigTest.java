/*
 * Checks two uses of MultiTypeCallback. Built with byte 4, it holds four consent statuses and
 * prints them as a digit string. Wrapped around a CursorQuery with byte 0, it reads a content
 * provider's key and value rows into a map whose class depends on the row count. ConfigProvider is
 * a provider whose query result is set through its static rows field before each call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConsentAndConfigTest {
    @Test
    public void consentCodesMapToStatusesInTheString() {
        MultiTypeCallback consent = new MultiTypeCallback((byte) 4);
        // A fresh holder prints a leading 1 followed by a 0 for each of the four statuses.
        assertEquals("10000", consent.toString());
        consent.setConsentFromCode(ConsentType.AD_STORAGE, -30);
        consent.setConsentFromCode(ConsentType.ANALYTICS_STORAGE, -10);
        consent.setConsentFromCode(ConsentType.AD_USER_DATA, -20);
        consent.setConsentFromCode(ConsentType.AD_PERSONALIZATION, 30);
        // In call order, codes -30, -10, -20 and 30 give the digits 3, 2, 1 and 4 after the
        // leading 1.
        assertEquals("13214", consent.toString());
        // An unknown code overwrites the earlier status with UNSET.
        consent.setConsentFromCode(ConsentType.AD_STORAGE, 7);
        consent.setConsentFromCode(ConsentType.AD_USER_DATA, 0);
        // Code 7 turns the AD_STORAGE digit to 0, while code 0 leaves the AD_USER_DATA digit at 1,
        // the same digit -20 gave.
        assertEquals("10214", consent.toString());
    }

    /** Answers with the number of key/value rows set in rows, or with no cursor when rows is negative. */
    public static class ConfigProvider extends ContentProvider {
        /**
         * Static so the test can change the answer after Robolectric has created the provider; a
         * negative value makes query return null.
         */
        static int rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (rows < 0) {
                return null;
            }
            // Each row has exactly two values, so the caller's projection must name exactly two
            // columns or addRow throws.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < rows; i++) {
                cursor.addRow(new Object[] {"key" + i, "value" + i});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void queryReadsRowsIntoMapSizedByCount() {
        Robolectric.setupContentProvider(ConfigProvider.class, "test.config");
        MultiTypeCallback query = new MultiTypeCallback(new CursorQuery(RuntimeEnvironment.getApplication().getContentResolver(), Uri.parse("content://test.config/values")), (byte) 0);

        ConfigProvider.rows = -1;
        // Both a missing cursor and an empty cursor return the shared Collections.EMPTY_MAP
        // instance itself, not a new empty map.
        assertSame(Collections.EMPTY_MAP, query.queryToMap());
        ConfigProvider.rows = 0;
        assertSame(Collections.EMPTY_MAP, query.queryToMap());

        ConfigProvider.rows = 2;
        Map small = (Map) query.queryToMap();
        // Two rows go into a PackedMap, which still compares equal to an ordinary map holding the
        // same pairs.
        assertTrue(small instanceof PackedMap);
        assertEquals(Map.of("key0", "value0", "key1", "value1"), small);

        ConfigProvider.rows = 257;
        Map large = (Map) query.queryToMap();
        // With 257 rows the result is a HashMap instead, so the switch between map classes happens
        // somewhere above two rows and at or below 257.
        assertTrue(large instanceof HashMap);
        assertEquals(257, large.size());
        assertEquals("value256", large.get("key256"));
    }
}
