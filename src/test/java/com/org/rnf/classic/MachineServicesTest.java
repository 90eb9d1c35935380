package com.org.rnf.classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;
import com.org.rnf.classic.helper.Constants;
import com.org.rnf.classic.helper.ConstantsCore;
import com.org.rnf.classic.popups.GetChipsPopup;
import com.org.rnf.classic.screen.GamePlayScreen;
import com.org.rnf.classic.utils.WebServiceDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MachineServicesTest extends GameTestBase {

    private GamePlayScreen machineOne() {
        lobby();
        return ClassicMachineTest.openMachineOne(device);
    }

    /** A win of 3x-10x the bet (both in credits, at any coin value) offers the special buy; its buy asks the store. */
    @Test
    public void specialBuyAfterModestWin() {
        GamePlayScreen screen = machineOne();
        // The server's special-buy frequency (the stand-in's config has none).
        Fields.<WebServiceDTO>get(device.launcher, "webServiceDTO").setServerBuyPopupFrequency("2");
        device.tap(640, 83);
        int textures = Texture.getNumManagedTextures();
        device.tap(ClassicMachineTest.SPIN_X, ClassicMachineTest.SPIN_Y);
        ClassicMachineTest.setMiddleRow(screen, 4, 5, 6);
        assertTrue(device.runUntil(() -> Fields.get(screen, "specialBuyPopup") != null, 5));
        device.tap(221, 144);
        assertEquals("Purchase not completed", ShadowToast.getTextOfLatestToast());
        device.tap(968, 678);
        device.frame();
        assertNull(Fields.get(screen, "specialBuyPopup"));
        assertEquals(textures, Texture.getNumManagedTextures());
    }

    /** Without the stake a spin opens low chips; its buy asks the store; close shuts it. */
    @Test
    public void lowChipsWhenBroke() {
        prefs().edit().putLong(Constants.BALANCE, 0).commit();
        GamePlayScreen screen = machineOne();
        int textures = Texture.getNumManagedTextures();
        device.tap(ClassicMachineTest.SPIN_X, ClassicMachineTest.SPIN_Y);
        assertNotNull(Fields.get(screen, "lowChipsPopup"));
        device.tap(761, 414);
        assertEquals("Purchase not completed", ShadowToast.getTextOfLatestToast());
        device.tap(879, 564);
        device.frame();
        assertNull(Fields.get(screen, "lowChipsPopup"));
        assertEquals(textures, Texture.getNumManagedTextures());
    }

    /** The machine's get-chips button opens the buy page. */
    @Test
    public void getChipsInMachine() {
        GamePlayScreen screen = machineOne();
        device.tap(29, 622);
        GetChipsPopup popup = Fields.get(screen, "getChipsPopup");
        assertNotNull(popup);
        assertEquals(1, device.launcher.getBuyButtonClickCount());
    }

    /** The fiftieth spin unlocks the spin achievement. */
    @Test
    public void fiftiethSpinUnlocksAchievement() {
        prefs().edit().putInt(Constants.GAMES_PLAYED, 49).commit();
        machineOne();
        captureOutput();
        device.tap(ClassicMachineTest.SPIN_X, ClassicMachineTest.SPIN_Y);
        assertEquals(50, device.launcher.getGamePlayed());
        assertTrue(output().contains("achievement unlocked " + ConstantsCore.achievementSpin50Times));
    }

    /** A win of ten times the stake plays the coin animation and unlocks the jackpot achievement. */
    @Test
    public void jackpotAnimationAndAchievement() {
        GamePlayScreen screen = machineOne();
        captureOutput();
        device.tap(ClassicMachineTest.SPIN_X, ClassicMachineTest.SPIN_Y);
        ClassicMachineTest.setMiddleRow(screen, 2, 2, 2);
        assertTrue(device.runUntil(() -> Fields.get(screen, "coinAnimation") != null, 5));
        assertTrue(output().contains("achievement unlocked " + ConstantsCore.achievementJackpotSinglePayline));
        device.run(3.5);
        assertNull(Fields.get(screen, "coinAnimation"));
    }
}
