/*
 * Checks that the device id is created once, saved under "uuid" in the CONFIG preferences and read
 * back later. It also checks the format of random ids and the phone model string.
 */
package com.minelix.game.chengyu.helper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DevHelperTest {

    /** A device id is stored on first use and kept; random ids and the phone model. */
    @Test
    public void ids() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences shared = context.getSharedPreferences("CONFIG", Activity.MODE_PRIVATE);
        // Clearing the cached id makes getOrInitUuid go to the preferences, which start empty
        // here.
        DevHelper.uuid = null;
        DevHelper.getOrInitUuid(context, shared);
        String stored = shared.getString("uuid", "");
        // The id is "G-fruit-d-" followed by exactly 32 lowercase hex digits.
        assertTrue(stored, stored.matches("G-fruit-d-[0-9a-f]{32}"));

        // The cache is cleared again. Matching the stored value shows the id was read back rather
        // than created anew.
        DevHelper.uuid = null;
        DevHelper.getOrInitUuid(context, shared);
        assertEquals(stored, DevHelper.uuid);
        assertEquals(stored, shared.getString("uuid", ""));

        assertTrue(DevHelper.randUid().matches("G-fruit-r-[0-9a-f]{32}"));
        assertFalse(DevHelper.buildPhoneModel().contains(" "));
    }
}
