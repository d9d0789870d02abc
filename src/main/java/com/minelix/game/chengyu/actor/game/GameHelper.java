package com.minelix.game.chengyu.actor.game;

import com.alibaba.fastjson2.JSON;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.minelix.game.chengyu.data.modal.LevelConf;
import com.minelix.game.chengyu.data.modal.LevelItem;
import com.minelix.game.chengyu.model.res.Res;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Level data and the fonts of the board: the level being played, its cell size and the idioms
 * that may be formed on it.
 */
public class GameHelper {

    /**
     * Read once, on the first getItem, and kept until clear().
     */
    private static final String LEVELS_PATH = "data/levels.json";

    private static final GameHelper instance = new GameHelper();

    private List<LevelConf> confs;
    private LevelItem current;
    private int cellSize;

    private FreeTypeFontGenerator generator;
    private BitmapFont chengYuFont;
    private final Map<String, BitmapFont> txtFonts = new HashMap<>();

    private GameHelper() {
    }

    public static GameHelper getInstance() {
        return instance;
    }

    /**
     * The level's configuration; the levels past the last one in the data play the data again.
     */
    public LevelItem getItem(int level) {
        if (confs == null) {
            confs = JSON.parseArray(Gdx.files.internal(LEVELS_PATH).readString("UTF-8"), LevelConf.class);
        }
        LevelItem item = new LevelItem();
        item.setLvl(level);
        // Levels wrap around the data. With three levels, level 4 gives index (4 - 1) % 3 = 0,
        // which is level 1's data. The level must be 1 or more, since level 0 gives index -1 and
        // get throws. Empty data makes the % throw.
        item.setConf(confs.get((level - 1) % confs.size()));
        // getLevel and contain both answer for the item last returned here.
        current = item;
        return item;
    }

    /**
     * The level of the item last given, or null before any.
     */
    public Integer getLevel() {
        return current == null ? null : current.getLvl();
    }

    public boolean contain(String txt) {
        // Needs an exact match with one whole idiom in the list. It is false before any item is
        // given.
        return current != null && current.getConf().getIdiom().contains(txt);
    }

    public int getCellSize() {
        return cellSize;
    }

    public void setCellSize(int cellSize) {
        this.cellSize = cellSize;
    }

    /**
     * Font of the cells; its glyphs are made as characters first show.
     */
    public BitmapFont getChengYuFont() {
        if (chengYuFont == null) {
            FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
            parameter.size = 36;
            parameter.incremental = true;
            chengYuFont = getGenerator().generateFont(parameter);
        }
        return chengYuFont;
    }

    /**
     * A font holding the glyphs of the text, made once per text.
     */
    public BitmapFont genFontByTxt(String txt) {
        // The whole text is the key, so the same characters in another order make another font.
        BitmapFont font = txtFonts.get(txt);
        if (font == null) {
            FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
            parameter.size = 32;
            // Only these characters get glyphs; any other character in the text will not draw.
            parameter.characters = txt;
            font = getGenerator().generateFont(parameter);
            txtFonts.put(txt, font);
        }
        return font;
    }

    private FreeTypeFontGenerator getGenerator() {
        if (generator == null) {
            // One generator serves both the cell font and the text fonts; clear() disposes it.
            generator = new FreeTypeFontGenerator(Gdx.files.internal(Res.BITMAP_FONT_PATH));
        }
        return generator;
    }

    /**
     * Releases the fonts and forgets the level data.
     */
    public void clear() {
        // The fonts go before the generator, since the incremental cell font makes new glyphs from
        // it.
        for (BitmapFont font : txtFonts.values()) {
            font.dispose();
        }
        txtFonts.clear();
        if (chengYuFont != null) {
            chengYuFont.dispose();
            chengYuFont = null;
        }
        if (generator != null) {
            generator.dispose();
            generator = null;
        }
        // The next getItem reads the level file again.
        confs = null;
        current = null;
    }
}
