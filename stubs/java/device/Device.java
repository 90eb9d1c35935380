/*
 * Stand-in for the phone (stubs/, not part of the game): boots AndroidLauncher under Robolectric,
 * gives libGDX a fake GL and a 1024x768 surface, pumps frames and feeds touches and keys to the
 * game's view. Used by the console and by the tests.
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.org.rnf.classic.android.AndroidLauncher;
import com.org.rnf.classic.game.ClassicSlot;
import com.org.rnf.classic.handler.Assets;
import com.org.rnf.classic.handler.GamePreferenceHandler;
import com.org.rnf.classic.helper.SoundManager;
import com.org.rnf.classic.states.GameStateManager;
import com.org.rnf.classic.states.State;

import java.lang.reflect.Field;
import java.util.Stack;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

public class Device {

    public static final int WIDTH = 1024;
    public static final int HEIGHT = 768;

    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher launcher;
    private final AndroidGraphics graphics;
    private final GL10 gl10 = FakeGl.gl10();

    private Device(ActivityController<AndroidLauncher> controller) {
        this.controller = controller;
        this.launcher = controller.get();
        this.graphics = (AndroidGraphics) Gdx.graphics;
    }

    /** Starts the app from its launcher activity; the splash is on screen when this returns. */
    public static Device start() {
        // The game keeps singletons in static fields; a new app gets new ones.
        clearStatic(GamePreferenceHandler.class, "instance");
        clearStatic(SoundManager.class, "instance");
        clearStatic(Assets.class, "assets");
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Device device = new Device(Robolectric.buildActivity(AndroidLauncher.class).setup());
        device.graphics.setGL20(FakeGl.gl20());
        device.graphics.onSurfaceChanged(device.gl10, WIDTH, HEIGHT);
        return device;
    }

    private static void clearStatic(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One frame, then whatever the UI thread was asked to do. */
    public void frame() {
        graphics.onDrawFrame(gl10);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pumps frames for the given real time (libGDX timers run on real time). */
    public void run(double seconds) {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        do {
            frame();
            try {
                Thread.sleep(8);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.nanoTime() < end);
    }

    /** Pumps frames until the state on top is of the given class, for at most the given time. */
    public boolean runUntil(Class<? extends State> type, double seconds) {
        return runUntil(() -> type.isInstance(top()), seconds);
    }

    /** Pumps frames, one at a time, until the condition holds, for at most the given time. */
    public boolean runUntil(BooleanSupplier condition, double seconds) {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                return false;
            }
            run(0);
        }
        return true;
    }

    /** A tap at world coordinates (1024x768, origin bottom-left). */
    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frame();
        frame();
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
        frame();
    }

    /** Presses the spot for the given time before releasing it (a long press). */
    public void press(float x, float y, double seconds) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        run(seconds);
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
        frame();
    }

    private void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(t, t, action, x, HEIGHT - y, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
    }

    public void back() {
        key(KeyEvent.KEYCODE_BACK);
    }

    /** Presses and releases a key (Android key code). */
    public void key(int keyCode) {
        graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        frame();
        graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        frame();
    }

    /** The state on top of the game's state stack. */
    @SuppressWarnings("unchecked")
    public State top() {
        try {
            Field gsmField = ClassicSlot.class.getDeclaredField("gsm");
            gsmField.setAccessible(true);
            Object gsm = gsmField.get(Gdx.app.getApplicationListener());
            Field statesField = GameStateManager.class.getDeclaredField("states");
            statesField.setAccessible(true);
            Stack<State> states = (Stack<State>) statesField.get(gsm);
            return states.isEmpty() ? null : states.peek();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public long balance() {
        return launcher.getBalanceFromPref();
    }

    /** The next activity the app started, or null. */
    public Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public void stop() {
        controller.pause().stop().destroy();
    }
}
