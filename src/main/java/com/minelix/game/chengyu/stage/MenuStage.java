/*
 * Builds the main menu: a stretched background, a logo that drops in with a bounce, a start item
 * that opens the game screen, and a row of music, sound and ad buttons placed relative to that
 * item. Toggle buttons take their starting icon from the Assets singleton's state and swap it
 * after each click. The ads button and back handling cast the current screen to MenuScreen, so
 * that screen must be active; dispose releases the background texture this stage loaded itself.
 */
package com.minelix.game.chengyu.stage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.minelix.game.chengyu.MainGame;
import com.minelix.game.chengyu.actor.MenuItemGroup;
import com.minelix.game.chengyu.model.SoundEnum;
import com.minelix.game.chengyu.model.res.Res;
import com.minelix.game.chengyu.screen.GameScreen;
import com.minelix.game.chengyu.screen.MenuScreen;
import com.minelix.game.chengyu.stage.base.BaseStage;
import com.minelix.game.chengyu.util.Assets;

public class MenuStage extends BaseStage {

    private Image bgImage;
    private Image logo;
    private Image music;
    private Image sound;
    private Image ads;


    private MenuItemGroup start;

    public MenuStage(MainGame mainGame, Viewport viewport) {
        super(mainGame, viewport);
        init();
    }

    private void init() {
        //背景
        bgImage = new Image(new Texture(Gdx.files.internal(Assets.getInstance().getBgImg())));
        // With the origin at the bottom-left, the per-axis scale stretches the image from the
        // stage corner to fill its width and height exactly, ignoring aspect ratio.
        bgImage.setOrigin(0, 0);
        bgImage.setScale(this.getWidth() / bgImage.getWidth(), this.getHeight() / bgImage.getHeight());
        addActor(bgImage);

        //标题
        logo = new Image(Assets.getInstance().findRegion("logo"));
        logo.setSize(300, 106);
        logo.setX(getWidth() / 2 - logo.getWidth() / 2);
        // Starting with its bottom on the stage's top edge keeps the logo just out of view until
        // initLogoAction brings it down.
        logo.setY(getHeight());
        addActor(logo);

        //开始游戏控件
        start = new MenuItemGroup(Assets.getInstance().findRegion("tip"), "开始游戏");
        start.setSize(320, 85.797104f);
        // A third of the way up the stage; the music, sound and ad buttons are all placed from
        // this item's position, so it is placed first.
        start.setPosition(getWidth() / 2 - start.getWidth() / 2, getHeight() / 3);
        start.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                getMainGame().setScreen(new GameScreen(getMainGame()));
                Assets.getInstance().playSound(SoundEnum.CLICK);
            }
        });
        addActor(start);

        // Must run after the logo's size and X are set, since the animation reads both to compute
        // its target.
        initLogoAction();

        music = new Image(Assets.getInstance().findRegion(Assets.getInstance().isMusic() ? "musicOn_btn" : "musicOff_btn"));
        music.setSize(Res.GameDisplay.menu_btn_size, Res.GameDisplay.menu_btn_size);
        // Sits 40 units in from the start item's left edge and 1.2 button heights below its
        // bottom.
        music.setPosition(start.getX() + 40, start.getY() - music.getHeight() * 1.2f);
        music.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The state is read before toggling, so this one branch decides both the new music
                // state and the matching icon.
                if (Assets.getInstance().isMusic()) {
                    Assets.getInstance().stopMusic();
                    music.setDrawable(new TextureRegionDrawable(Assets.getInstance().findRegion("musicOff_btn")));
                } else {
                    Assets.getInstance().startMusic();
                    music.setDrawable(new TextureRegionDrawable(Assets.getInstance().findRegion("musicOn_btn")));
                }
                Assets.getInstance().playSound(SoundEnum.CLICK);
            }
        });

        sound = new Image(Assets.getInstance().findRegion(Assets.getInstance().isSound() ? "soundsOn_btn" : "soundsOff_btn"));
        sound.setSize(60, 50);
        sound.setPosition(music.getX() + music.getWidth() * 1.5f, music.getY() + 5);
        sound.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Unlike the music button, the setting is flipped first and the icon is chosen
                // from the state read afterwards.
                Assets.getInstance().updateSound();
                if (Assets.getInstance().isSound()) {
                    sound.setDrawable(new TextureRegionDrawable(Assets.getInstance().findRegion("soundsOn_btn")));
                } else {
                    sound.setDrawable(new TextureRegionDrawable(Assets.getInstance().findRegion("soundsOff_btn")));
                }
                Assets.getInstance().playSound(SoundEnum.CLICK);
            }
        });

        ads = new Image(Assets.getInstance().findRegion("videoAds_btn"));
        // Copies the sound button's size and its 1.5-width step so the three buttons form an
        // evenly spaced row.
        ads.setSize(sound.getWidth(), sound.getHeight());
        ads.setPosition(sound.getX() + sound.getWidth() * 1.5f, sound.getY());
        ads.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((MenuScreen) getMainGame().getScreen()).setShowMenuVideoAdsStage(true);
                Assets.getInstance().playSound(SoundEnum.CLICK);
            }
        });

        addActor(music);
        addActor(sound);
        addActor(ads);

        addListener(new InputListenerImpl());
    }

    @Override
    public void dispose() {
        super.dispose();
        // The background's texture is this stage's own, loaded in init.
        ((TextureRegionDrawable) bgImage.getDrawable()).getRegion().getTexture().dispose();
    }

    private void initLogoAction() {
        // Centers the logo in the upper half: with a stage height of 800 and logo height 106 this
        // is 400 + (400 - 106) / 2 = 547.
        float toHeight = getHeight() / 2 + (getHeight() / 2 - logo.getHeight()) / 2;
        float toX = logo.getX();

        // The moves overshoot to 25 below the target, rebound 12 above, dip 6 below and settle on
        // it; each duration is a multiple of the frame delta at construction, so at 60 frames per
        // second the first lasts about 0.25 seconds.
        MoveToAction m1 = Actions.moveTo(toX, toHeight - 25, Gdx.graphics.getDeltaTime() * 15);
        MoveToAction m2 = Actions.moveTo(toX, toHeight + 12, Gdx.graphics.getDeltaTime() * 8);
        MoveToAction m3 = Actions.moveTo(toX, toHeight - 6, Gdx.graphics.getDeltaTime() * 4);
        MoveToAction m4 = Actions.moveTo(toX, toHeight, Gdx.graphics.getDeltaTime() * 4);

        SequenceAction s = Actions.sequence(m1, m2, m3, m4);
        logo.addAction(s);
    }

    private class InputListenerImpl extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Returning true claims every touch that reaches the stage root, so it counts as
            // handled by this stage.
            return true;
        }

        @Override
        public boolean keyUp(InputEvent event, int keycode) {
            // Both the device back key and the A key open the exit confirmation; returning true
            // stops the key from going further.
            if (keycode == Input.Keys.BACK || keycode == Input.Keys.A) {
                ((MenuScreen) getMainGame().getScreen()).setShowExitConfirmStage(true);
                return true;
            }

            return super.keyUp(event, keycode);
        }
    }

}
