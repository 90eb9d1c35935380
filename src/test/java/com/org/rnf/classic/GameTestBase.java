package com.org.rnf.classic;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.org.rnf.classic.screen.LobbyScreen;

import device.Device;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import server.AppConfigServer;

/** Starts the game on the device stand-in, optionally with the server stand-in, and stops both. */
public abstract class GameTestBase {

    protected Device device;
    protected AppConfigServer server;
    private PrintStream stdout;
    private ByteArrayOutputStream output;

    @After
    public void stopGame() {
        if (device != null) {
            device.stop();
        }
        if (server != null) {
            server.stop();
        }
        if (stdout != null) {
            System.setOut(stdout);
        }
    }

    /** The launcher's stored values; set them before the game starts to set up a player. */
    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    /** The game's own libGDX preferences (timers, music, popup counts). */
    protected static SharedPreferences gamePrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.org.rnf.classic", Context.MODE_PRIVATE);
    }

    protected void startServer() throws IOException {
        server = AppConfigServer.start();
    }

    /** Starts the game and waits for the lobby. */
    protected LobbyScreen lobby() {
        device = Device.start();
        assertTrue(device.runUntil(LobbyScreen.class, 5));
        return (LobbyScreen) device.top();
    }

    /** From here on, what the stand-ins print is kept for {@link #output()}. */
    protected void captureOutput() {
        stdout = System.out;
        output = new ByteArrayOutputStream();
        System.setOut(new PrintStream(output, true));
    }

    protected String output() {
        return output.toString();
    }
}
