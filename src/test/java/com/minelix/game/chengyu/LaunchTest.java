/*
 * Launches the game through Robolectric with GlThread, which brings up the surface and draws a
 * first frame, then checks what start-up and dispose leave behind. Each test calls launch itself,
 * and the assertions read libGDX statics such as Gdx.input, so they see the most recently launched
 * game.
 */
package com.minelix.game.chengyu;

import android.app.Activity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.google.android.gms.ads.MobileAds;
import com.minelix.game.chengyu.screen.MenuScreen;
import com.minelix.game.chengyu.stage.MenuStage;
import com.minelix.game.chengyu.util.Assets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import renderer.GlThread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The Robolectric runner supplies the Android classes that the launcher, the preferences and the
 * ads SDK need.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** The launcher starts the game on the menu, with music, a stored id and ads. */
    @Test
    public void launchShowsTheMenu() {
        GlThread phone = GlThread.launch();

        MainGame game = (MainGame) phone.activity.getApplicationListener();
        assertTrue(game.getScreen() instanceof MenuScreen);
        assertTrue(Gdx.input.getInputProcessor() instanceof MenuStage);
        assertTrue(Gdx.input.isCatchBackKey());
        // The key is missing if start-up stored no id, and the empty default then fails the prefix
        // check below.
        String uuid = phone.activity.getSharedPreferences("CONFIG", Activity.MODE_PRIVATE).getString("uuid", "");
        // The id is passed as the assertion message, so a failure shows the value that was stored.
        assertTrue(uuid, uuid.startsWith("G-fruit-d-"));
        assertTrue(phone.musicPlaying());
        // The ads SDK's status stays null until initialize has run, so a non-null value shows the
        // launcher started the ads.
        assertNotNull(MobileAds.getInitializationStatus());
    }

    /** Disposing the game releases the menu's stage and the loaded textures. */
    @Test
    public void disposeReleasesMenuAndAssets() {
        GlThread phone = GlThread.launch();
        // The menu stage is kept before dispose so the same stage can be checked afterwards.
        MenuStage menu = (MenuStage) Gdx.input.getInputProcessor();
        Texture atlas = Assets.getInstance().findRegion("logo").getTexture();
        // A non-zero handle shows the atlas texture was uploaded. After dispose the handle reads
        // 0.
        assertTrue(atlas.getTextureObjectHandle() != 0);

        phone.activity.getApplicationListener().dispose();
        assertEquals(0, menu.getActors().size);
        assertEquals(0, atlas.getTextureObjectHandle());
    }
}
