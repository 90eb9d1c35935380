package com.org.rnf.classic;

import static org.junit.Assert.assertTrue;

import com.org.rnf.classic.screen.LobbyScreen;
import com.org.rnf.classic.screen.SplashScreen;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The launcher starts the splash, which hands over to the lobby after a second. */
    @Test
    public void launchShowsSplashThenLobby() {
        Device device = Device.start();
        assertTrue(device.top() instanceof SplashScreen);
        assertTrue(device.runUntil(LobbyScreen.class, 5));
        device.stop();
    }
}
