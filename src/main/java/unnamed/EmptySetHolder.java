/*
 * The shared empty set.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * One immutable empty set, shared so callers need not create their own.
 */
public final class EmptySetHolder {
    public static final Set INSTANCE = Collections.emptySet();

    private EmptySetHolder() {
    }
}
