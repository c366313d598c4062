/*
 * The shared empty list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * One immutable empty list, shared so callers need not create their own.
 */
public final class EmptyListHolder {
    public static final List INSTANCE = Collections.emptyList();

    private EmptyListHolder() {
    }
}
