package com.org.rnf.classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.org.rnf.classic.helper.DataInitialization;
import com.org.rnf.classic.pojo.CSElement;
import com.org.rnf.classic.screen.GamePlayScreen;
import com.org.rnf.classic.screen.LobbyScreen;

import device.Device;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassicMachineTest {

    static final float SPIN_X = 906, SPIN_Y = 80;

    private Device device;

    @After
    public void stop() {
        device.stop();
    }

    /** Boots to the lobby and opens classic machine 1 (top right tile of the first page). */
    static GamePlayScreen openMachineOne(Device device) {
        assertTrue(device.runUntil(LobbyScreen.class, 5));
        device.tap(810, 544);
        assertTrue(device.top() instanceof GamePlayScreen);
        return (GamePlayScreen) device.top();
    }

    /** Makes the middle row of the roll just made show the given symbols. */
    static void setMiddleRow(GamePlayScreen screen, int... numbers) {
        DataInitialization data = Fields.get(screen, "dataInitialization");
        List<CSElement> elements = data.matrix.getResultElement();
        for (int reel = 0; reel < 3; reel++) {
            elements.get(reel * 3 + 1).initWithNumber(numbers[reel]);
        }
    }

    /** J19: a spin takes the stake at once and, when the reels stop, pays 1/1/1 its 1000. */
    @Test
    public void spinTakesStakeAndPaysTheResult() {
        device = Device.start();
        GamePlayScreen screen = openMachineOne(device);
        device.tap(SPIN_X, SPIN_Y);
        assertEquals(4999, device.balance());
        setMiddleRow(screen, 1, 1, 1);
        device.run(3);
        assertEquals(4999 + 1000, device.balance());
    }
}
