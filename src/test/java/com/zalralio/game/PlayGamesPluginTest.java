/*
 * Checks the PlayGames plugin's signIn call through MainActivity's bridge against the static
 * switches of PlayGamesService: whether a player is already signed in, whether a sign-in prompt is
 * accepted, and which web client ids are linked. setUp clears GamesSdk.instance and those switches
 * before each test, because static values would otherwise carry over from one test to the next.
 * start builds the activity and drains the main looper. signIn then sends one call and drains the
 * looper again, so its result is already in outcomes.
 */
package com.zalralio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.getcapacitor.JSObject;
import com.google.android.play.games.PlayGamesService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.GamesSdk;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesPluginTest {
    /**
     * setUp links this id, so a signIn with it can get a server code; any other id is unlinked.
     */
    private static final String CLIENT_ID = "1234-web.apps.googleusercontent.com";
    private final List<String> outcomes = new ArrayList<>();

    @Before
    public void setUp() {
        GamesSdk.instance.set(null);
        PlayGamesService.signedIn = false;
        PlayGamesService.acceptsSignIn = true;
        PlayGamesService.linkedClientIds.clear();
        PlayGamesService.linkedClientIds.add(CLIENT_ID);
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void signIn(MainActivity activity, String webClientId) {
        JSObject data = new JSObject();
        // A null id leaves the key out, but an empty string is still put, and the missing-id test
        // expects that empty value to count as missing.
        if (webClientId != null) {
            data.put("webClientId", webClientId);
        }
        activity.getBridge().callPluginMethod("PlayGames", "signIn", data,
                (result, error) -> outcomes.add(error == null ? "resolved " + result.getString("authCode") : "rejected " + error));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signsInExplicitlyAndResolvesTheServerCode() {
        signIn(start(), CLIENT_ID);
        assertEquals(1, outcomes.size());
        // Only the start of the auth code is checked, so the rest of the code may vary between
        // runs.
        assertTrue(outcomes.get(0), outcomes.get(0).startsWith("resolved 4/"));
        assertTrue(PlayGamesService.signedIn);
    }

    @Test
    public void missingWebClientIdRejectsBeforeAnySdkCheck() {
        MainActivity activity = start();
        // Turning the static flag off shows that an empty id is refused before the SDK state
        // matters; the finally block restores the flag even if signIn throws.
        GamesSdk.initialized = false;
        try {
            signIn(activity, "");
        } finally {
            GamesSdk.initialized = true;
        }
        assertEquals(List.of("rejected webClientId missing"), outcomes);
    }

    @Test
    public void declinedSignInRejects() {
        PlayGamesService.acceptsSignIn = false;
        signIn(start(), CLIENT_ID);
        assertEquals(List.of("rejected Play Games sign-in cancelled"), outcomes);
    }

    @Test
    public void unlinkedClientIdRejects() {
        // The player is already signed in, so the failure can come only from the unlinked client
        // id and not from a declined prompt.
        PlayGamesService.signedIn = true;
        signIn(start(), "other-client.apps.googleusercontent.com");
        assertEquals(List.of("rejected No server code"), outcomes);
    }
}
