/*
 * The web runtime hosting the page.
 */
package unnamed;

public enum PlatformKind {
    CAPACITOR,
    CORDOVA
}
