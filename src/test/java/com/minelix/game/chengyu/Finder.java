/*
 * Test helpers that walk the actor tree of the stage holding input, matching images by atlas
 * region name or labels by text. The single-result lookups throw AssertionError unless exactly one
 * actor matches, which also catches duplicates.
 */
package com.minelix.game.chengyu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Finds actors by what a player sees: an image of an atlas region, or a text.
 */
public final class Finder {

    private Finder() {
    }

    public static Stage stage() {
        // Assumes the input processor is a Stage; anything else fails the cast.
        return (Stage) Gdx.input.getInputProcessor();
    }

    public static String regionOf(Actor actor) {
        // Only an Image drawn from a TextureRegionDrawable whose region is an AtlasRegion has a
        // name; every other actor gives null, which no name equals.
        if (actor instanceof Image && ((Image) actor).getDrawable() instanceof TextureRegionDrawable
                && ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion() instanceof TextureAtlas.AtlasRegion) {
            return ((TextureAtlas.AtlasRegion) ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion()).name;
        }
        return null;
    }

    /**
     * Depth first, the root before its children, children in order.
     */
    public static List<Actor> all(Actor root, Predicate<Actor> test) {
        List<Actor> found = new ArrayList<>();
        if (test.test(root)) {
            found.add(root);
        }
        if (root instanceof Group) {
            for (Actor child : ((Group) root).getChildren()) {
                found.addAll(all(child, test));
            }
        }
        return found;
    }

    /** The images of the region on the stage that has input. */
    public static List<Actor> regions(String name) {
        return all(stage().getRoot(), actor -> name.equals(regionOf(actor)));
    }

    public static Actor region(String name) {
        List<Actor> found = regions(name);
        if (found.size() != 1) {
            // The message gives the count, for example 0 images of cell_target when the image is
            // missing.
            throw new AssertionError(found.size() + " images of " + name);
        }
        return found.get(0);
    }

    /** The label showing the text on the stage that has input. */
    public static Label text(String text) {
        // textEquals compares the label's whole text, so a label with more text around the wanted
        // text does not match.
        List<Actor> found = all(stage().getRoot(), actor -> actor instanceof Label && ((Label) actor).textEquals(text));
        if (found.size() != 1) {
            throw new AssertionError(found.size() + " labels of " + text);
        }
        return (Label) found.get(0);
    }
}
