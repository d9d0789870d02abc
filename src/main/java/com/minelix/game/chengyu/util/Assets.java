/*
 * A single shared instance brings up the game's resources in three steps: init queues the atlas,
 * four sounds and one music track on a new AssetManager and returns it, the caller finishes
 * loading, and loadResources then takes them out and builds the font. Lookups such as findRegion,
 * playSound and the music calls need loadResources to have run, since their fields stay null
 * before it. Settings and the level are read from Preferences on each call and flushed on every
 * write.
 */
package com.minelix.game.chengyu.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.minelix.game.chengyu.MainGame;
import com.minelix.game.chengyu.model.ConfigEnum;
import com.minelix.game.chengyu.model.SoundEnum;
import com.minelix.game.chengyu.model.res.Res;

import java.util.EnumMap;
import java.util.Map;
import java.util.Random;

/**
 * Loads and holds the game's textures, sounds, music and font, and keeps the player's settings
 * and progress in Preferences.
 */
public class Assets {

    private static final Assets instance = new Assets();

    private static final String[] BG_IMGS = {Res.Imgs.BG1, Res.Imgs.BG2, Res.Imgs.BG3};
    private static final String[] BG_MUSICS = {Res.Audios.BG1, Res.Audios.BG2, Res.Audios.BG3};

    /**
     * Public and set by init; tests reach the running game through it.
     */
    public MainGame mainGame;

    private final Random random = new Random();
    private AssetManager assetManager;
    private Preferences preferences;
    private TextureAtlas atlas;
    private final Map<SoundEnum, Sound> sounds = new EnumMap<>(SoundEnum.class);
    private String musicPath;
    private Music music;
    private FreeTypeFontGenerator generator;
    private BitmapFont bitmapFont;

    private Assets() {
    }

    public static Assets getInstance() {
        return instance;
    }

    /**
     * Queues everything the game loads up front; the caller finishes the loading.
     */
    public AssetManager init(MainGame mainGame) {
        this.mainGame = mainGame;
        preferences = Gdx.app.getPreferences(MainGame.TAG);
        assetManager = new AssetManager();
        assetManager.load(Res.ATLAS_PATH, TextureAtlas.class);
        assetManager.load(Res.Audios.CHOOSE, Sound.class);
        assetManager.load(Res.Audios.SUCCESS, Sound.class);
        assetManager.load(Res.Audios.HIT, Sound.class);
        assetManager.load(Res.Audios.SLIDE, Sound.class);
        // one background music, chosen at random, is all a game plays
        musicPath = BG_MUSICS[random.nextInt(BG_MUSICS.length)];
        // musicPath is kept so loadResources asks for the same track that was queued here.
        assetManager.load(musicPath, Music.class);
        return assetManager;
    }

    public void loadResources() {
        atlas = assetManager.get(Res.ATLAS_PATH, TextureAtlas.class);
        sounds.put(SoundEnum.CHOOSE, assetManager.get(Res.Audios.CHOOSE, Sound.class));
        sounds.put(SoundEnum.SUCCESS, assetManager.get(Res.Audios.SUCCESS, Sound.class));
        sounds.put(SoundEnum.HIT, assetManager.get(Res.Audios.HIT, Sound.class));
        // The CLICK sound is the slide audio.
        sounds.put(SoundEnum.CLICK, assetManager.get(Res.Audios.SLIDE, Sound.class));
        music = assetManager.get(musicPath, Music.class);
        // Looping is set once here; playMusic only starts the track.
        music.setLooping(true);

        generator = new FreeTypeFontGenerator(Gdx.files.internal(Res.BITMAP_FONT_PATH));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = 40;
        // glyphs are made when a text first needs them, so every character can be shown
        parameter.incremental = true;
        bitmapFont = generator.generateFont(parameter);
    }

    public TextureAtlas.AtlasRegion findRegion(String name) {
        return atlas.findRegion(name);
    }

    public BitmapFont getBitmapFont() {
        return bitmapFont;
    }

    /**
     * One of the menu backgrounds, chosen at random.
     */
    public String getBgImg() {
        return BG_IMGS[random.nextInt(BG_IMGS.length)];
    }

    public void playSound(SoundEnum soundEnum) {
        if (isSound()) {
            // The map holds only the entries put by loadResources and is emptied by dispose, so
            // this needs loadResources to have run since the last dispose.
            sounds.get(soundEnum).play();
        }
    }

    public void playMusic() {
        // The isPlaying check makes repeated calls harmless instead of restarting the track.
        if (isMusic() && !music.isPlaying()) {
            music.play();
        }
    }

    public void startMusic() {
        saveBoolean(ConfigEnum.MUSIC, true);
        playMusic();
    }

    public void stopMusic() {
        saveBoolean(ConfigEnum.MUSIC, false);
        music.stop();
    }

    /**
     * Missing keys read as true, so a new player starts with music and sound on.
     */
    public boolean isMusic() {
        return preferences.getBoolean(ConfigEnum.MUSIC.getKey(), true);
    }

    public boolean isSound() {
        return preferences.getBoolean(ConfigEnum.SOUND.getKey(), true);
    }

    public void updateSound() {
        // Flips the stored sound setting; playSound reads it on each call.
        saveBoolean(ConfigEnum.SOUND, !isSound());
    }

    /**
     * The level to play: the one after the last level won, 1 for a new player.
     */
    public int getLevel() {
        // The stored value is the last level won, 0 when absent: after saveLevel(3) this gives 4.
        return preferences.getInteger(ConfigEnum.LEVEL.getKey(), 0) + 1;
    }

    /**
     * Records a won level.
     */
    public void saveLevel(int level) {
        // Overwrites without comparing, so saving a lower level moves progress back.
        preferences.putInteger(ConfigEnum.LEVEL.getKey(), level);
        preferences.flush();
    }

    private void saveBoolean(ConfigEnum configEnum, boolean value) {
        preferences.putBoolean(configEnum.getKey(), value);
        preferences.flush();
    }

    public void dispose() {
        if (assetManager != null) {
            // Disposing the AssetManager also frees the atlas, sounds and music it loaded.
            assetManager.dispose();
            assetManager = null;
        }
        if (bitmapFont != null) {
            bitmapFont.dispose();
            // The generator was made with the font in loadResources, so both are released
            // together.
            generator.dispose();
            bitmapFont = null;
        }
        // The map still holds the disposed sounds; clearing it drops those references.
        sounds.clear();
    }
}
