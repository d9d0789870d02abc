package com.minelix.game.chengyu.stage.base;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.minelix.game.chengyu.MainGame;

/**
 * A stage that knows its game and can be hidden.
 */
public class BaseStage extends Stage {

    private MainGame mainGame;

    /**
     * Stages start shown.
     */
    private boolean visible = true;

    public BaseStage(MainGame mainGame, Viewport viewport) {
        super(viewport);
        this.mainGame = mainGame;
    }

    public MainGame getMainGame() {
        return mainGame;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Acts and draws only while visible.
     */
    public void autoDraw() {
        // A hidden stage skips act() as well, so its actions are paused, not just undrawn.
        if (visible) {
            act();
            draw();
        }
    }
}
