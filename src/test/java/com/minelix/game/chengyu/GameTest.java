package com.minelix.game.chengyu;

import android.view.KeyEvent;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.google.android.gms.ads.MobileAds;
import com.minelix.game.chengyu.actor.game.CardGroup;
import com.minelix.game.chengyu.model.game.CellType;
import com.minelix.game.chengyu.screen.GameScreen;
import com.minelix.game.chengyu.screen.MenuScreen;
import com.minelix.game.chengyu.stage.AdsConfirmStage;
import com.minelix.game.chengyu.stage.GameStage;
import com.minelix.game.chengyu.stage.GameWinStage;
import com.minelix.game.chengyu.util.Assets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import renderer.GlThread;

import static com.minelix.game.chengyu.Finder.all;
import static com.minelix.game.chengyu.Finder.region;
import static com.minelix.game.chengyu.Finder.regions;
import static com.minelix.game.chengyu.Finder.stage;
import static com.minelix.game.chengyu.Finder.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Level 1: 万马奔腾 along the bottom row, 马到成功 up from its 马, 望子成龙 across that 成;
 * the blanks are 奔, 成 and 万.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private GlThread phone;

    @After
    public void noFill() {
        // Fill is reset after each test, so only a test that turns it on sees a rewarded video.
        MobileAds.setFillForTests(false);
    }

    private void start() {
        phone = GlThread.launch();
        // Every test begins on the menu of a fresh launch.
        phone.tap(text("开始游戏"));
    }

    private static List<CardGroup> cards(int group) {
        // Actor 0 of the game stage holds the board cells, and actor 1 holds the pool cards.
        GameStage stage = ((GameScreen) Assets.getInstance().mainGame.getScreen()).getGameStage();
        return all(stage.getActors().get(group), actor -> actor instanceof CardGroup).stream()
                .map(actor -> (CardGroup) actor).collect(Collectors.toList());
    }

    private static CardGroup cell(String word) {
        // Cells are found by the character they need, not the one they show. get throws when there
        // is none.
        return cards(0).stream().filter(card -> card.getExpectTxt().equals(word)).findFirst().get();
    }

    private static CardGroup card(String word) {
        return cards(1).stream().filter(card -> card.getExpectTxt().equals(word)).findFirst().get();
    }

    /** Places the word in the cell, as the player does: the cell, then the pool card. */
    private void fill(String cell, String word) {
        phone.tap(cell(cell));
        phone.tap(card(word));
    }

    private static long count(CellType type) {
        return cards(0).stream().filter(card -> card.getCellType() == type).count();
    }

    /** 开始游戏 opens the board of the saved level with its blanks, cursor, pool and tip. */
    @Test
    public void startShowsTheBoard() throws Exception {
        start();
        assertTrue(stage() instanceof GameStage);
        assertNotNull(text("第1关"));
        // Three blanks: the cursor on one, the other two unselected.
        assertEquals(2, regions("cell_unselect").size());
        assertEquals(1, regions("cell_target").size());
        // The pool lists the missing characters in this order.
        assertEquals(List.of("奔", "成", "万"), cards(1).stream().map(CardGroup::getExpectTxt).collect(Collectors.toList()));
        assertNotNull(region("adsTip_btn"));

        // the background is drawn in world units, so its far corner is the screen's
        MainGame game = Assets.getInstance().mainGame;
        Field batch = GameScreen.class.getDeclaredField("batch");
        batch.setAccessible(true);
        Vector3 corner = new Vector3(game.getWorldWidth(), game.getWorldHeight(), 0)
                .prj(((SpriteBatch) batch.get(game.getScreen())).getProjectionMatrix());
        // The world's far corner projects to (1, 1) in device coordinates, so the batch covers
        // exactly the world.
        assertEquals(1, corner.x, 1e-5);
        assertEquals(1, corner.y, 1e-5);
    }

    /** A wrong character shows red and comes back when tapped; an idiom completed turns green. */
    @Test
    public void fillCells() {
        start();
        // Tapping a blank moves the cursor there; the other two stay BLANK.
        phone.tap(cell("万"));
        assertEquals(CellType.ANSWER, cell("万").getCellType());
        assertEquals(2, count(CellType.BLANK));

        int sounds = phone.soundsPlayed();
        // 奔 is wrong for 万's cell. It is placed anyway, its card is used up, the cursor moves on,
        // and one sound plays.
        phone.tap(card("奔"));
        assertEquals(CellType.CHOOSE, cell("万").getCellType());
        assertEquals("奔", cell("万").getShowTxt());
        assertEquals(CellType.GONE, card("奔").getCellType());
        assertEquals(CellType.ANSWER, cell("奔").getCellType());
        assertEquals(sounds + 1, phone.soundsPlayed());

        // Tapping a filled cell returns its card to the pool and puts the cursor back on that
        // cell.
        phone.tap(cell("万"));
        assertEquals(CellType.POOL, card("奔").getCellType());
        assertEquals(CellType.ANSWER, cell("万").getCellType());

        phone.tap(card("万"));
        phone.tap(cell("奔"));
        sounds = phone.soundsPlayed();
        // This completes 万马奔腾, so both the choose and the hit sounds play.
        phone.tap(card("奔"));
        for (String word : new String[]{"万", "马", "奔", "腾"}) {
            assertEquals(CellType.SUCCEED, cell(word).getCellType());
        }
        // 到 belongs only to 马到成功, which is still open.
        assertEquals(CellType.NORMAL, cell("到").getCellType());
        assertEquals("the choice and the hit", sounds + 2, phone.soundsPlayed());
    }

    /** The last cell, crossing two idioms, wins; progress is saved; 下一关 opens the next level. */
    @Test
    public void winLeadsToTheNextLevel() {
        start();
        fill("万", "万");
        fill("奔", "奔");
        fill("成", "成");
        // The three idioms have twelve characters but share 马 and 成: 4 + 3 + 3 = 10.
        assertEquals(10, count(CellType.SUCCEED));
        assertTrue(stage() instanceof GameWinStage);
        for (String idiom : new String[]{"万马奔腾", "马到成功", "望子成龙"}) {
            assertNotNull(text(idiom));
        }

        phone.tap(text("下一关"));
        assertTrue(stage() instanceof GameStage);
        assertNotNull(text("第2关"));
        assertEquals(5, cards(1).size());

        for (String word : new String[]{"无", "心", "发", "光", "风"}) {
            fill(word, word);
        }
        // A second win must not add a second listener to the reused button.
        assertEquals("one listener on 下一关 however many wins", 1, text("下一关").getParent().getListeners().size);
        phone.tap(text("下一关"));
        assertNotNull(text("第3关"));

        // A fresh launch resumes at the saved level.
        start();
        assertNotNull(text("第3关"));
    }

    /** The back key on the win overlay also leads to the next level. */
    @Test
    public void backOnTheWinOverlay() {
        start();
        fill("万", "万");
        fill("奔", "奔");
        fill("成", "成");
        phone.press(KeyEvent.KEYCODE_BACK);
        assertTrue(stage() instanceof GameStage);
        assertNotNull(text("第2关"));
    }

    /** A level past the last one in the data plays a level of the data again. */
    @Test
    public void levelPastTheData() {
        phone = GlThread.launch();
        // The last level won is set to 3, so the game opens level 4. That is (4 - 1) % 3 = 0,
        // level 1's data again.
        Assets.getInstance().saveLevel(3);
        phone.tap(text("开始游戏"));
        assertNotNull(text("第4关"));
        assertEquals(List.of("奔", "成", "万"), cards(1).stream().map(CardGroup::getExpectTxt).collect(Collectors.toList()));
    }

    /** The tip button asks; cancel and back close; OK fills the cursor cell from the pool. */
    @Test
    public void hintFillsTheCursorCell() {
        start();
        phone.tap(region("adsTip_btn"));
        assertTrue(stage() instanceof AdsConfirmStage);
        phone.tap(text("取消"));
        assertTrue(stage() instanceof GameStage);
        phone.tap(region("adsTip_btn"));
        phone.press(KeyEvent.KEYCODE_BACK);
        assertTrue(stage() instanceof GameStage);

        // The cursor is put on 成's cell first, so the hint fills that cell.
        phone.tap(cell("成"));
        phone.tap(region("adsTip_btn"));
        phone.tap(text("确定"));
        phone.settle();
        // With no ad to show, the hint is still granted.
        assertEquals("提示成功", ShadowToast.getTextOfLatestToast());
        assertTrue(stage() instanceof GameStage);
        assertEquals(CellType.SUCCEED, cell("成").getCellType());
        assertEquals(CellType.GONE, card("成").getCellType());
    }

    /** With a rewarded video to show, the hint is granted through it. */
    @Test
    public void hintThroughRewardedVideo() {
        MobileAds.setFillForTests(true);
        start();
        phone.tap(cell("万"));
        phone.tap(region("adsTip_btn"));
        phone.tap(text("确定"));
        phone.settle();
        // The reward produces exactly one toast.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("万", cell("万").getShowTxt());
    }

    /** The hint takes back a misplaced copy of the needed character, then fills the freed cell. */
    @Test
    public void hintRollsBackAMisplacedCharacter() {
        start();
        // The 成 card sits in 万's cell while the cursor goes to 成's cell, which needs it.
        fill("万", "成");
        phone.tap(cell("成"));
        phone.tap(region("adsTip_btn"));
        phone.tap(text("确定"));
        phone.settle();
        assertEquals(CellType.POOL, card("成").getCellType());
        assertEquals(CellType.GONE, card("万").getCellType());
        assertEquals("万", cell("万").getShowTxt());
    }

    /** The home buttons of the board and of the win overlay lead to the menu. */
    @Test
    public void homeButtons() {
        start();
        phone.tap(region("mainPage_btn"));
        assertTrue(Assets.getInstance().mainGame.getScreen() instanceof MenuScreen);

        phone.tap(text("开始游戏"));
        fill("万", "万");
        fill("奔", "奔");
        fill("成", "成");
        // This is the win overlay's home button, not the board's.
        phone.tap(region("mainPage_btn"));
        assertTrue(Assets.getInstance().mainGame.getScreen() instanceof MenuScreen);
    }
}
