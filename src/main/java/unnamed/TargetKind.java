/*
 * What a native UI controller projects.
 */
package unnamed;

public enum TargetKind {
    VIEW
}
