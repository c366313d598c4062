/*
 * The holder a Play Games sign-in was started from, handed back with each sign-in result; the
 * plugin reads it as the TaggedHolder that keeps the games manager and the GamesClient.
 */
package unnamed;

public interface GamesSource {
}
