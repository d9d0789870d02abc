/*
 * Starts the game on the stand-in phone: AndroidLauncher under Robolectric, its surface brought
 * up by GlThread, a few seconds of frames, and what the screen shows printed.
 * Run: mvn -q test -Dtest=PlayGame -Dsurefire.failIfNoSpecifiedTests=false
 */
package renderer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.minelix.game.chengyu.Finder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PlayGame {

    @Test
    public void play() {
        ShadowLog.stream = System.out;
        GlThread phone = GlThread.launch();
        phone.frames(120);
        Stage stage = (Stage) Gdx.input.getInputProcessor();
        System.out.println("Showing " + phone.activity.getApplicationListener().getClass().getSimpleName()
                + " > " + ((com.badlogic.gdx.Game) phone.activity.getApplicationListener()).getScreen().getClass().getSimpleName()
                + " on a " + Gdx.graphics.getWidth() + "x" + Gdx.graphics.getHeight() + " screen, music "
                + (phone.musicPlaying() ? "playing" : "off"));
        print(stage.getRoot(), "");
    }

    private static void print(Actor actor, String indent) {
        System.out.println(indent + actor.getClass().getSimpleName()
                + (actor instanceof Label ? " \"" + ((Label) actor).getText() + "\"" : "")
                + (Finder.regionOf(actor) != null ? " " + Finder.regionOf(actor) : "")
                + String.format(" at (%.0f, %.0f) size %.0fx%.0f", actor.getX(), actor.getY(), actor.getWidth(), actor.getHeight()));
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                print(child, indent + "  ");
            }
        }
    }
}
