/*
 * A single board or pool tile made of a background chosen by its CellType and a centred black
 * label. expectTxt is the tile's correct letter and showTxt is the letter a player placed on it.
 * updateType swaps the background and sets the label: BLANK and ANSWER are empty, CHOOSE shows the
 * placed letter in red, SUCCEED shows the expected letter, and other types keep the label's
 * current text. The size overrides keep both children matching the group's size.
 */
package com.minelix.game.chengyu.actor.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.minelix.game.chengyu.model.game.CellType;
import com.minelix.game.chengyu.util.Assets;

public class CardGroup extends Group {

    private Image bgImage;
    private Label txtLabel;
    private CellType cellType;
    private String expectTxt;
    private String showTxt;

    public CardGroup(CellType cellType, String expectTxt) {
        this.cellType = cellType;
        this.expectTxt = expectTxt;

        init();
    }

    private void init() {
        // The texture region name comes from the cell type, so each type has its own background.
        bgImage = new Image(Assets.getInstance().findRegion(cellType.getRes()));
        addActor(bgImage);

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = GameHelper.getInstance().getChengYuFont();
        labelStyle.fontColor = Color.BLACK;
        txtLabel = new Label(this.expectTxt, labelStyle);

        // The label is created before this call because the setSize override resizes both bgImage
        // and txtLabel.
        setSize(bgImage.getWidth(), bgImage.getHeight());

        txtLabel.setFontScale(1f);
        txtLabel.setAlignment(Align.center);

        // Every other type, such as NORMAL and POOL, starts out showing its expected letter.
        if (cellType == CellType.BLANK || cellType == CellType.ANSWER) {
            txtLabel.setText("");
        }

        addActor(txtLabel);
    }


    public void updateType(CellType newCellType, String newShowTxt) {
        this.cellType = newCellType;
        TextureRegion region = Assets.getInstance().findRegion(this.cellType.getRes());
        bgImage.setDrawable(new TextureRegionDrawable(region));

        this.showTxt = newShowTxt;

        // Black is restored on every update so the red of an earlier CHOOSE state does not carry
        // over. Types not handled below, such as GONE and POOL, keep their text, which lets a
        // recovered pool card show its letter again.
        txtLabel.setColor(Color.BLACK);
        if (this.cellType == CellType.BLANK || this.cellType == CellType.ANSWER) {
            txtLabel.setText("");
        } else if (this.cellType == CellType.CHOOSE) {
            txtLabel.setColor(Color.RED);
            txtLabel.setText(this.showTxt);
        } else if (this.cellType == CellType.SUCCEED) {
            txtLabel.setText(this.expectTxt);
        }
    }

    @Override
    public void setSize(float width, float height) {
        super.setSize(width, height);
        bgImage.setSize(width, height);
        txtLabel.setSize(width, height);
    }

    @Override
    public void setWidth(float width) {
        // The width and height setters both go through setSize, so the children are resized in one
        // place.
        setSize(width, getHeight());
    }

    @Override
    public void setHeight(float height) {
        setSize(getWidth(), height);
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        // super.setBounds does not call setSize, so it is called here to resize the children.
        super.setBounds(x, y, width, height);
        setSize(width, height);
    }

    public CellType getCellType() {
        return cellType;
    }

    public String getExpectTxt() {
        return expectTxt;
    }

    public String getShowTxt() {
        return showTxt;
    }
}
