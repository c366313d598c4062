/*
 * Types of the diagnostic events that the SDK glue reports.
 */
package unnamed;

public enum DiagnosticEventType {
    DIAGNOSTIC_EVENT_TYPE_NATIVE_MODULE_DISCOVERY_STARTED,
    DIAGNOSTIC_EVENT_TYPE_NATIVE_MODULE_DISCOVERY_COMPLETED_TIME
}
