/*
 * A listenable future whose listeners run on the executor given with each one, once it settles.
 */
package unnamed;

import androidx.work.impl.utils.futures.AbstractFuture;

public abstract class BaseFuture extends AbstractFuture<Object> {
}
