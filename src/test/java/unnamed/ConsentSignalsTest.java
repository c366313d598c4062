/*
 * Checks ConsentSignals over a FlagStore. With no stored flags it returns built-in JSON for both
 * the full consent check map and the consent string list. A value stored under gads:sp:json_string
 * replaces that list exactly as stored.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsentSignalsTest {
    @Test
    public void flagsDefaultToBuiltJsonAndTakeStoredValues() throws Exception {
        FlagStore store = new FlagStore();
        ConsentSignals signals = new ConsentSignals(store);
        assertEquals("[{\"consent_key\":\"gad_has_consent_for_cookies\",\"consent_value_match\":\"0\",\"consent_value_type\":1},"
                + "{\"consent_key\":\"\",\"consent_value_match\":\"1\",\"consent_value_type\":1}]",
                signals.getFullConsentCheckMap());

        JSONArray entries = new JSONArray(signals.getConsentSpString());
        // Only the count and two entries of the default list are pinned, so the other entries can
        // change without failing this test.
        assertEquals(19, entries.length());
        assertEquals("{\"\":\"IABConsent_CMPPresent\",\"type\":2}", entries.get(1).toString());
        assertEquals("{\"\":\"gad_has_consent_for_cookies\",\"type\":1}", entries.get(7).toString());

        store.values.put("gads:sp:json_string", "[]");
        assertEquals("[]", signals.getConsentSpString());
    }
}
