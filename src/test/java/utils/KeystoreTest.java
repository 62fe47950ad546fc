/*
 * Checks Keystore defaults and their lifetime. An absent string is null, getSound defaults to
 * "false", getInt to 0 and getGridInt to 6. Stored values read back, remove() drops the "Keys"
 * entry but keeps the sound flag, and clear restores every default.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeystoreTest {

    @Test
    public void keepsStringsAndIntsWithTheirDefaultsUntilRemovedOrCleared() {
        Keystore keystore = Keystore.getInstance(RuntimeEnvironment.getApplication());
        // Clears first so values stored earlier cannot hide the defaults.
        keystore.clear();
        assertNull(keystore.get(Constant.SOUND));
        assertEquals("false", keystore.getSound(Constant.SOUND));
        assertEquals(0, keystore.getInt(Constant.TOTAL_TIME));
        assertEquals(6, keystore.getGridInt(Constant.ROW_COUNT));

        keystore.put(Constant.SOUND, "true");
        keystore.put("Keys", "kept until remove");
        keystore.putInt(Constant.ROW_COUNT, 8);
        assertEquals("true", keystore.getSound(Constant.SOUND));
        assertEquals(8, keystore.getGridInt(Constant.ROW_COUNT));

        // remove takes no key. It drops "Keys" while the sound value survives.
        keystore.remove();
        assertNull(keystore.get("Keys"));
        assertEquals("true", keystore.get(Constant.SOUND));

        keystore.clear();
        // After clear, both the sound flag and the grid size read their defaults again.
        assertEquals("false", keystore.getSound(Constant.SOUND));
        assertEquals(6, keystore.getGridInt(Constant.ROW_COUNT));
    }
}
