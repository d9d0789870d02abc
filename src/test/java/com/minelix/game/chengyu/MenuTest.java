/*
 * Drives the menu as a player would, using GlThread taps, key presses and frames and Finder
 * lookups by region name or label text. Each step is checked against the stage on top and the
 * audio state. Music and sound choices are tested across a second launch in the same test, which
 * reads the preferences the first launch saved.
 */
package com.minelix.game.chengyu;

import android.view.KeyEvent;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.minelix.game.chengyu.model.EventEnum;
import com.minelix.game.chengyu.stage.ExitConfirmStage;
import com.minelix.game.chengyu.stage.MenuStage;
import com.minelix.game.chengyu.stage.MenuVideoAdsStage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import renderer.GlThread;

import static com.minelix.game.chengyu.Finder.region;
import static com.minelix.game.chengyu.Finder.regions;
import static com.minelix.game.chengyu.Finder.stage;
import static com.minelix.game.chengyu.Finder.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /** Background, the logo dropping into place, the start button and three small buttons. */
    @Test
    public void menuShowsItsControls() {
        GlThread phone = GlThread.launch();
        MenuStage menu = (MenuStage) stage();
        Image background = (Image) menu.getActors().first();
        // The background is scaled to cover the whole stage, so its size times its scale matches
        // the stage within 0.01.
        assertEquals(menu.getWidth(), background.getWidth() * background.getScaleX(), 0.01f);
        assertEquals(menu.getHeight(), background.getHeight() * background.getScaleY(), 0.01f);

        Actor logo = region("logo");
        // Sixty frames give the logo's drop time to finish, so it is checked at rest.
        phone.frames(60);
        // The logo is centred in the upper half of the stage. For a stage 800 high and a logo 100
        // high, this gives 400 + (400 − 100) / 2 = 550.
        float top = menu.getHeight() / 2 + (menu.getHeight() / 2 - logo.getHeight()) / 2;
        assertEquals(top, logo.getY(), 0.01f);

        assertNotNull(text("开始游戏"));
        assertNotNull(region("musicOn_btn"));
        assertNotNull(region("soundsOn_btn"));
        assertNotNull(region("videoAds_btn"));
    }

    /** The music button stops and starts the music, and the choice outlives the game. */
    @Test
    public void musicToggleIsRemembered() {
        GlThread phone = GlThread.launch();
        phone.tap(region("musicOn_btn"));
        assertFalse(phone.musicPlaying());
        // After the tap, the on-button has been replaced and no actor uses its region any more.
        assertTrue(regions("musicOn_btn").isEmpty());

        // The second launch runs in the same application, so it reads the music choice stored by
        // the first.
        phone = GlThread.launch();
        assertFalse(phone.musicPlaying());
        phone.tap(region("musicOff_btn"));
        assertTrue(phone.musicPlaying());
        assertNotNull(region("musicOn_btn"));
    }

    /** The sound button silences the effects, and the choice outlives the game. */
    @Test
    public void soundToggleIsRemembered() {
        GlThread phone = GlThread.launch();
        phone.tap(region("soundsOn_btn"));
        // Switching effects off plays no effect, not even for that tap.
        assertEquals(0, phone.soundsPlayed());

        phone = GlThread.launch();
        phone.tap(region("soundsOff_btn"));
        // The count comes from the second launch's audio, so 1 means the tap that switched effects
        // back on played one effect.
        assertEquals(1, phone.soundsPlayed());
        assertNotNull(region("soundsOn_btn"));
    }

    /** Back opens the exit dialog; cancel and back close it; OK finishes the game. */
    @Test
    public void exitDialog() {
        GlThread phone = GlThread.launch();
        // The back key reaches the stage because the launch catches it.
        phone.press(KeyEvent.KEYCODE_BACK);
        assertTrue(stage() instanceof ExitConfirmStage);
        assertNotNull(text("退出游戏?"));
        phone.tap(text("取消"));
        assertTrue(stage() instanceof MenuStage);

        // A key other than back opens the exit dialog as well.
        phone.press(KeyEvent.KEYCODE_A);
        assertTrue(stage() instanceof ExitConfirmStage);
        phone.press(KeyEvent.KEYCODE_BACK);
        assertTrue(stage() instanceof MenuStage);

        phone.press(KeyEvent.KEYCODE_BACK);
        phone.tap(text("确定"));
        // Finishing the activity goes through its handler, so the main looper has to run before
        // isFinishing can be true.
        phone.settle();
        assertTrue(phone.activity.isFinishing());
    }

    /** The video button asks for support; OK runs the ad chain, thanks and closes. */
    @Test
    public void supportDialog() {
        GlThread phone = GlThread.launch();
        phone.tap(region("videoAds_btn"));
        assertTrue(stage() instanceof MenuVideoAdsStage);
        phone.tap(text("取消"));
        assertTrue(stage() instanceof MenuStage);
        phone.tap(region("videoAds_btn"));
        phone.press(KeyEvent.KEYCODE_BACK);
        // Back closes this dialog just as cancel does.
        assertTrue(stage() instanceof MenuStage);

        phone.tap(region("videoAds_btn"));
        phone.tap(text("确定"));
        // No code here calls setFillForTests, so every ad load in this run reports no fill. The
        // toast and the return to the menu are what remain after that.
        phone.settle();
        assertEquals("您的支持是我们更新的动力", ShadowToast.getTextOfLatestToast());
        assertTrue(stage() instanceof MenuStage);
    }

    /** The first EXIST event asks for a second press. */
    @Test
    public void existEventAsksAgain() {
        GlThread phone = GlThread.launch();
        ((MainGame) phone.activity.getApplicationListener()).publish(this, EventEnum.EXIST);
        phone.settle();
        assertEquals("再按一次退出游戏", ShadowToast.getTextOfLatestToast());
        // One EXIST event only shows the toast and leaves the activity running.
        assertFalse(phone.activity.isFinishing());
    }
}
