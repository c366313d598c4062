/*
 * A sequence that cuts itself to its first lines, as LimitingSequence does for others.
 */
package unnamed;

public interface TakeableSequence {
    Iterable<String> take();
}
