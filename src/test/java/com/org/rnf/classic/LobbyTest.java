/*
 * Exercises the lobby's machine tiles and bonus wheel by tapping screen coordinates and reading
 * private lobby fields through Fields. It covers the page arrows, locked and open machines,
 * unlocking machine 2 through bets on machine 1, and the timed bonus. Stored bets and the bonus
 * timer are seeded in preferences before lobby() starts the game. Output is captured where an
 * achievement unlock has to be seen in printed text.
 */
package com.org.rnf.classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.org.rnf.classic.handler.GamePreferenceHandler;
import com.org.rnf.classic.helper.Constants;
import com.org.rnf.classic.screen.GamePlayScreen;
import com.org.rnf.classic.screen.LobbyScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LobbyTest extends GameTestBase {

    /** The arrows slide all tiles a page (1024) and back. */
    @Test
    public void arrowsBrowsePages() {
        LobbyScreen lobby = lobby();
        // The first tile's x shows where the whole tile strip sits.
        TextButton[] icons = Fields.get(lobby, "btnMachineIcon");
        // Right arrow; the run that follows lets the slide finish.
        device.tap(979, 401);
        device.run(0.5);
        assertEquals(1, (int) Fields.get(lobby, "itemScrollIndex"));
        // Page 1 shifts every tile left by 1024, so 85 becomes -939, within 1.
        assertEquals(85 - 1024, icons[0].getX(), 1);
        device.tap(45, 401);
        device.run(0.5);
        assertEquals(0, (int) Fields.get(lobby, "itemScrollIndex"));
        assertEquals(85, icons[0].getX(), 1);
    }

    /** A locked machine says so; an open one starts and is remembered as played. */
    @Test
    public void lockedMachineRefusesOpenMachineStarts() {
        lobby();
        // Locked tile: a toast appears and the lobby stays on top.
        device.tap(210, 274);
        assertEquals("Machine Locked", ShadowToast.getTextOfLatestToast());
        assertTrue(device.top() instanceof LobbyScreen);
        // Open tile for machine 1, which replaces the lobby with the game screen.
        device.tap(810, 544);
        assertTrue(device.top() instanceof GamePlayScreen);
        assertEquals(1, device.launcher.getGameValueFromPref());
        // Character 2 of the played-machines string becomes '1' once this machine has been played.
        assertEquals('1', device.launcher.getTotalMachinesPlayed().charAt(2));
        // The last played theme is stored under the machine's name, Spin & Win.
        assertEquals("Spin & Win", prefs().getString(Constants.LAST_PLAYED_THEME, null));
    }

    /** The bet that reaches machine 1's threshold unlocks machine 2, with a congratulation. */
    @Test
    public void betsUnlockTheNextMachine() {
        // Machine 1's total bets start just below its threshold, so the bet of one spin crosses
        // it.
        prefs().edit().putLong(Constants.ALLBETS + 1, 2499).commit();
        lobby();
        GamePlayScreen screen = ClassicMachineTest.openMachineOne(device);
        // Capturing starts only here, so the search below sees just the text printed on unlock.
        captureOutput();
        device.tap(ClassicMachineTest.SPIN_X, ClassicMachineTest.SPIN_Y);
        // Overwrites the middle row of the roll just made before the reels stop.
        ClassicMachineTest.setMiddleRow(screen, 5, 6, -4);
        assertTrue(device.runUntil(() -> device.launcher.isMachineUnlocked(1), 4));
        assertNotNull(Fields.get(screen, "congoPopup"));
        assertTrue(output().contains("achievement unlocked CgkI5MK0-8cREAIQCw"));
    }

    /** When the timer has passed, the bonus wheel pays its amount into the balance. */
    @Test
    public void bonusWheelPays() {
        LobbyScreen lobby = lobby();
        // Bonus button; tapping it opens the wheel held in freespin.
        device.tap(866, 74);
        assertNotNull(Fields.get(lobby, "freespin"));
        // Opening the wheel moves the next bonus time more than two hours (7200000 ms) ahead.
        assertTrue(GamePreferenceHandler.getInstance().getBonusTimeToComplete() > System.currentTimeMillis() + 7200000);
        // Spins the wheel; the congratulation popup can take up to 20 to appear.
        device.tap(512, 83);
        assertTrue(device.runUntil(() -> Fields.get(lobby, "congoPopup") != null, 20));
        long amount = Fields.get(lobby, "bonusAmount");
        // The wheel pays between 10 and 500 coins, bounds included.
        assertTrue(amount >= 10 && amount <= 500);
        device.tap(512, 192);
        // Balance reaches the 5000 start plus the amount shown.
        assertTrue(device.runUntil(() -> device.balance() == 5000 + amount, 3));
        assertFalse(((TextButton) Fields.get(lobby, "btnBonus")).isVisible());
    }

    /** Before the stored end time the bonus button stays hidden behind its countdown. */
    @Test
    public void bonusWaitsForItsTimer() {
        // The game's "Timer" preference holds the bonus end time; setting it one hour ahead keeps
        // the button hidden at start.
        gamePrefs().edit().putLong("Timer", System.currentTimeMillis() + 3600000).commit();
        LobbyScreen lobby = lobby();
        assertFalse(((TextButton) Fields.get(lobby, "btnBonus")).isVisible());
    }
}
