/*
 * Checks that SwitchRunnable with variant byte 16 writes a session's user id, custom keys and
 * rollout assignments as JSON files in that session's folder. It goes through RolloutsHolder,
 * RolloutsStateStore and a SessionFileStore rooted in a temporary folder. One test reads the three
 * files back, and the other shows that empty inputs create no files and that a state write that
 * cannot open its target leaves nothing at that path.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RolloutsStateTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private RolloutsHolder holder() {
        // A fresh store chain for each test, rooted in the rule's folder, which JUnit deletes
        // after each test.
        return new RolloutsHolder(new RolloutsStateStore(new SessionFileStore(folder.getRoot())));
    }

    /**
     * Files land under the session id as a subfolder, here always "s1".
     */
    private String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(folder.getRoot(), "s1/" + name).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void aNewSessionGetsItsUserKeysAndRolloutState() throws Exception {
        RolloutsHolder holder = holder();
        holder.valueReference.set("user-7", false);

        // The session id "s1" names the folder that read() looks in.
        new SwitchRunnable(holder, "s1", Map.of("level", "3"), List.of(Map.of("rolloutId", "r1", "variantId", "b")), (byte) 16).run();

        assertEquals("{\"userId\":\"user-7\"}", read("user-data"));
        assertEquals("{\"level\":\"3\"}", read("keys"));
        JSONObject rollout = new JSONObject(read("rollouts-state")).getJSONArray("rolloutsState").getJSONObject(0);
        assertEquals("r1", rollout.getString("rolloutId"));
        assertEquals("b", rollout.getString("variantId"));
    }

    @Test
    public void emptyInputsWriteNothingAndAFailedStateWriteLeavesNoStateBehind() {
        RolloutsHolder holder = holder();
        // An empty key map and an empty rollout list create neither the user-data file nor the
        // keys file.
        new SwitchRunnable(holder, "s1", Map.of(), List.of(), (byte) 16).run();
        assertFalse(new File(folder.getRoot(), "s1/user-data").exists());
        assertFalse(new File(folder.getRoot(), "s1/keys").exists());

        // A folder where the state file should go cannot be opened for writing.
        File state = new File(folder.getRoot(), "s1/rollouts-state");
        state.mkdirs();
        new SwitchRunnable(holder, "s1", Map.of(), List.of(Map.of("rolloutId", "r1")), (byte) 16).run();
        // Even the blocking directory is gone afterwards, so the failed write removes whatever sat
        // at the state path.
        assertFalse(state.exists());
    }
}
