// Stand-in for the Play Games service on the device, which signs the player in for a game and
// hands out server auth codes. Its answers come from the request and these settings: whether a
// player is signed in, whether the player accepts when an explicit sign-in asks, the player id,
// and the OAuth web client ids linked to the game.
package com.google.android.play.games;

import java.util.HashSet;
import java.util.Set;

public final class PlayGamesService {
    public static boolean signedIn;
    public static boolean acceptsSignIn = true;
    public static String playerId = "player-1";
    public static final Set<String> linkedClientIds = new HashSet<>();

    private static int runs;

    /**
     * Answers a sign-in for a game with a new game run token, or null when no player is signed in.
     * An explicit sign-in asks the player, who signs in when acceptsSignIn.
     */
    public static String authenticate(String packageName, boolean explicit) {
        if (!signedIn && explicit && acceptsSignIn) {
            signedIn = true;
        }
        return signedIn ? packageName + "/" + playerId + "/" + ++runs : null;
    }

    /** Answers a server auth code, or null when no player is signed in or the id is not linked. */
    public static String requestServerAuthCode(String gameRunToken, String clientId) {
        if (!signedIn || gameRunToken == null || !linkedClientIds.contains(clientId)) {
            return null;
        }
        return "4/" + Integer.toHexString((gameRunToken + "|" + clientId).hashCode());
    }
}
