/*
 * Supplies consent-related configuration as JSON strings. Each getter builds an array of entries
 * and passes its text to getFlag, together with a flag name, as the default value.
 * createConsentEntry turns a numeric value type and a key into one entry of the first array.
 */
package unnamed;

public final class ConsentSignals extends ConfigFlagReader {
    /**
     * Entries are added in a fixed order, and the array keeps that order in the resulting string.
     */
    public final String getConsentSpString() {
        JsonArrayNode array = new JsonArrayNode();
        array.add(createConsentEntry(2, ""));
        array.add(createConsentEntry(4, "IABConsent_CMPPresent"));
        array.add(createConsentEntry(3, ""));
        array.add(createConsentEntry(2, "IABConsent_ConsentString"));
        array.add(createConsentEntry(3, ""));
        array.add(createConsentEntry(2, ""));
        array.add(createConsentEntry(2, ""));
        array.add(createConsentEntry(3, "gad_has_consent_for_cookies"));
        array.add(createConsentEntry(2, "IABConsent_ParsedPurposeConsents"));
        array.add(createConsentEntry(2, "personalized_ad_status"));
        array.add(createConsentEntry(3, "IABTCF_PolicyVersion"));
        array.add(createConsentEntry(2, "IABUSPrivacy_String"));
        array.add(createConsentEntry(2, "IABTCF_PurposeConsents"));
        array.add(createConsentEntry(3, ""));
        array.add(createConsentEntry(2, "IABConsent_SubjectToGDPR"));
        array.add(createConsentEntry(2, ""));
        array.add(createConsentEntry(2, "IABConsent_ParsedVendorConsents"));
        array.add(createConsentEntry(3, ""));
        array.add(createConsentEntry(2, ""));
        return (String) getFlag("gads:sp:json_string", array.toString(), ads_mobile_sdk.is.a$29);
    }

    /**
     * Builds two entries, each giving a consent key, the string value that counts as a match and a
     * value type of 1.
     */
    public final String getFullConsentCheckMap() {
        JsonArrayNode array = new JsonArrayNode();
        JsonObjectNode entry = new JsonObjectNode();
        entry.addProperty("consent_key", "gad_has_consent_for_cookies");
        entry.addProperty("consent_value_match", "0");
        // addNumber takes the value first and the property name second, the reverse of
        // addProperty.
        entry.addNumber(1, "consent_value_type");
        array.add(entry);
        JsonObjectNode entry2 = new JsonObjectNode();
        entry2.addProperty("consent_key", "");
        entry2.addProperty("consent_value_match", "1");
        entry2.addNumber(1, "consent_value_type");
        array.add(entry2);
        return (String) getFlag("gads:full_consent_check_map", array.toString(), ads_mobile_sdk.is.a$29);
    }

    /**
     * Maps valueType 1 to -1, 2 to 0, 3 to 1 and 4 to 2, storing the result under "type". Any
     * other valueType throws a NullPointerException through throw null. Example: (3,
     * "IABTCF_PolicyVersion") yields type 1.
     */
    public static JsonObjectNode createConsentEntry(int valueType, String key) {
        int type;
        JsonObjectNode entry = new JsonObjectNode();
        entry.addProperty("", key);
        entry.addProperty("", key);
        if (valueType == 1) {
            type = -1;
        } else if (valueType != 2) {
            if (valueType == 3) {
                type = 1;
            } else if (valueType == 4) {
                type = 2;
            } else {
                throw null;
            }
        } else {
            type = 0;
        }
        entry.addNumber(type, "type");
        return entry;
    }

    public ConsentSignals(FlagStore store) {
        super(store);
    }
}
