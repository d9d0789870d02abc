/*
 * Builds a fixed-width confirmation panel: a tinted blank texture stretched to fill the group, a
 * centred message label, and Cancel and OK buttons side by side along the bottom. The panel's
 * height is worked out from the label's position, so a taller message makes a taller panel.
 * Callers attach behaviour through the getters, and changeLan reloads both button captions from
 * AppInfo.getTxt.
 */
package com.minelix.game.chengyu.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.minelix.game.chengyu.actor.game.GameHelper;
import com.minelix.game.chengyu.model.constants.AppInfo;
import com.minelix.game.chengyu.model.res.Res;
import com.minelix.game.chengyu.util.Assets;

public class DialogGroup extends Group {

    private Image bgImage;
    private MenuItemGroup okButton;
    private MenuItemGroup cancelButton;

    private Label msgLabel;

    private final Color bgColor = new Color(0xECECECF2);
    private final Color msgTextColor = new Color(0x777777FF);

    private final float btnAlpha = 0.95f;

    public DialogGroup(String msg) {
        setWidth(Res.DIALOG_WIDTH);
        init(msg);
    }

    private void init(String msg) {
        TextureRegion region = Assets.getInstance().findRegion("game_blank");
        bgImage = new Image(region);
        bgImage.setColor(bgColor);
        // The origin is set to the bottom-left before scaling, so the stretch grows right and up
        // and the image covers the group from (0,0); the x scale is the group width divided by the
        // texture width.
        bgImage.setOrigin(0, 0);
        bgImage.setScaleX(getWidth() / bgImage.getWidth());
        addActor(bgImage);

        cancelButton = new MenuItemGroup(Assets.getInstance().findRegion("menu_btn_bg"), AppInfo.getTxt("Cancel"));
        float buttonWidth = cancelButton.getWidth() * 2 / 3;
        float buttonHeight = cancelButton.getHeight() * 2 / 3;
        // w is a quarter of the width left over after both buttons. Cancel starts at 1.5w and OK
        // sits w further right, leaving 1.5w on the right: for width 500 and 150-wide buttons, w =
        // 50, Cancel spans 75 to 225, OK spans 275 to 425, and 75 is left on each side.
        float w = (getWidth() - buttonWidth * 2) / 4f;
        cancelButton.setSize(buttonWidth, buttonHeight);
        cancelButton.setPosition(w * 1.5f, 10);
        addActor(cancelButton);

        okButton = new MenuItemGroup(Assets.getInstance().findRegion("menu_btn_bg"), AppInfo.getTxt("OK"));
        okButton.setSize(buttonWidth, buttonHeight);
        okButton.setPosition(cancelButton.getX() + buttonWidth + w, 10);
        addActor(okButton);

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = GameHelper.getInstance().genFontByTxt(msg);
        labelStyle.fontColor = msgTextColor;

        msgLabel = new Label(msg, labelStyle);
        msgLabel.setFontScale(1f);
        // The label is sized to its preferred size first, so the centring on the next line uses
        // the real text width.
        msgLabel.setSize(msgLabel.getPrefWidth(), msgLabel.getPrefHeight());
        msgLabel.setX(getWidth() /2 - msgLabel.getWidth() / 2);
        msgLabel.setY(okButton.getY() + okButton.getHeight() + 50);
        addActor(msgLabel);

        // The height is 50 above the label's top, and it has to be set before setScaleY, which
        // stretches the background to that final height.
        setHeight(msgLabel.getY() + msgLabel.getHeight() + 50);
        bgImage.setScaleY(getHeight() / bgImage.getHeight());

        // The captions were already set at construction; calling changeLan again later replaces
        // them with whatever AppInfo.getTxt returns at that time.
        changeLan();
    }

    public MenuItemGroup getOkButton() {
        return okButton;
    }

    public MenuItemGroup getCancelButton() {
        return cancelButton;
    }

    public Label getMsgLabel() {
        return msgLabel;
    }

    public void changeLan() {
        okButton.setText(AppInfo.getTxt("OK"));
        cancelButton.setText(AppInfo.getTxt("Cancel"));
    }
}
