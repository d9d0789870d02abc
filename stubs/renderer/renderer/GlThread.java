/*
 * Stand-in for the phone's renderer and touch screen under Robolectric, where the GL surface never
 * comes up: it launches the activity, plays libGDX's GL thread (surface created, surface changed
 * at the display's size, then a frame at a time) and turns a tap on an actor or a key press into
 * the Android events that libGDX's input reads. It also reads what the phone would let a person
 * hear: the background music and the count of sound effects played.
 */
package renderer;

import android.os.Looper;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.android.AndroidMusic;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.minelix.game.chengyu.AndroidLauncher;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import static org.robolectric.Shadows.shadowOf;

public class GlThread {

    /**
     * Unlike a driver's GL10, no call draws anything; glGetString gives a fixed name.
     */
    private static final GL10 GL = (GL10) Proxy.newProxyInstance(GlThread.class.getClassLoader(),
            new Class<?>[]{GL10.class}, (proxy, method, args) ->
                    method.getName().equals("glGetString") ? "OpenGL ES 2.0 stand-in" : null);

    public final AndroidLauncher activity;
    private final AndroidGraphics graphics;
    private final View view;
    private long downTime;

    /**
     * Starts the game as the phone does and shows its first frame.
     */
    public static GlThread launch() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        return new GlThread(Robolectric.buildActivity(AndroidLauncher.class).setup());
    }

    private GlThread(ActivityController<AndroidLauncher> controller) {
        activity = controller.get();
        graphics = (AndroidGraphics) activity.getGraphics();
        view = graphics.getView();
        graphics.onSurfaceCreated(GL, null);
        Display display = activity.getWindowManager().getDefaultDisplay();
        graphics.onSurfaceChanged(GL, display.getWidth(), display.getHeight());
        frame();
    }

    /**
     * Frames run only when called, unlike libGDX's GL thread, which keeps drawing on its own.
     */
    public void frame() {
        graphics.onDrawFrame(GL);
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            frame();
        }
    }

    /**
     * Runs what the activity's handler has been sent, then a frame.
     */
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        frame();
    }

    /**
     * A finger down and up on the actor's centre, each handed to the game in a frame.
     */
    public void tap(Actor actor) {
        Vector2 point = actor.getStage().stageToScreenCoordinates(
                actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
        downTime = System.currentTimeMillis();
        touch(MotionEvent.ACTION_DOWN, point);
        touch(MotionEvent.ACTION_UP, point);
    }

    private void touch(int action, Vector2 point) {
        MotionEvent event = MotionEvent.obtain(downTime, System.currentTimeMillis(), action, point.x, point.y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        frame();
    }

    /**
     * A key pressed and let go, with an Android key code.
     */
    public void press(int keyCode) {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        frame();
    }

    public boolean musicPlaying() {
        for (Object music : (List<?>) field(Gdx.audio, "musics")) {
            if (((AndroidMusic) music).isPlaying()) {
                return true;
            }
        }
        return false;
    }

    public int soundsPlayed() {
        return ((List<?>) field(Shadow.extract(field(Gdx.audio, "soundPool")), "playedSounds")).size();
    }

    private static Object field(Object object, String name) {
        try {
            Field field = object.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
