/*
 * A button-like group made of a background image with a centred caption drawn at 0.6 font scale,
 * first sized to the texture region's pixel size. The size setters are overridden to pass every
 * new size to both children, so the caption stays centred when a caller such as DialogGroup
 * shrinks the button.
 */
package com.minelix.game.chengyu.actor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.minelix.game.chengyu.util.Assets;

public class MenuItemGroup extends Group {

    private Image bg;
    private Label label;

    public MenuItemGroup(TextureRegion region, String text) {
        init(region, text);
    }
    
    private void init(TextureRegion region, String text) {
    	// This first setSize runs before bg and label exist, which is why the setSize override
    	// checks label for null.
    	setSize(region.getRegionWidth(), region.getRegionHeight());

        bg = new Image(region);
        addActor(bg);
        
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = Assets.getInstance().getBitmapFont();
        
        label = new Label(text, labelStyle);
        label.setFontScale(0.6f);
        // The label fills the whole group, so Align.center centres the text within the button's
        // bounds.
        label.setSize(getWidth(), getHeight());
        label.setAlignment(Align.center);
        addActor(label);
    }

    public void setText(String text) {
        label.setText(text);
    }

    @Override
    public void setHeight(float height) {
        // Unlike setSize, setHeight and setWidth use label and bg without a null check, so they
        // depend on init having created both children.
        super.setHeight(height);
        label.setHeight(height);
        bg.setHeight(height);
    }

    @Override
    public void setWidth(float width) {
        super.setWidth(width);
        label.setWidth(width);
        bg.setWidth(width);
    }

    @Override
    public void setSize(float width, float height) {
        super.setSize(width, height);

        // called from Group's constructor path before the children exist
        if (label != null) {
            label.setSize(width, height);
            bg.setSize(width, height);
        }
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        // super.setBounds stores the new size without going through setSize, so setSize is called
        // again here to resize the children as well.
        super.setBounds(x, y, width, height);
        setSize(width, height);
    }

    public Label getLabel() {
        return label;
    }
}
