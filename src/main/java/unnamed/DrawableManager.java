/*
 * Process-wide owner of the drawable resource cache; callers lock it around lookups.
 */
package unnamed;

public final class DrawableManager {
    private static DrawableManager instance;
    public final DrawableResources resourceManager = new DrawableResources();

    public static synchronized DrawableManager get() {
        if (instance == null) {
            instance = new DrawableManager();
        }
        return instance;
    }
}
