package com.org.rnf.classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.org.rnf.classic.game.FreeSpin;
import com.org.rnf.classic.helper.Constants;
import com.org.rnf.classic.helper.DataInitialization;
import com.org.rnf.classic.pojo.CSElement;
import com.org.rnf.classic.screen.GamePlayScreen;
import com.org.rnf.classic.screen.LobbyScreen;

import device.Device;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassicMachineTest extends GameTestBase {

    static final float SPIN_X = 906, SPIN_Y = 80;

    /** Boots to the lobby and opens classic machine 1 (top right tile of the first page). */
    static GamePlayScreen openMachineOne(Device device) {
        assertTrue(device.runUntil(LobbyScreen.class, 5));
        device.tap(810, 544);
        assertTrue(device.top() instanceof GamePlayScreen);
        return blankReels((GamePlayScreen) device.top());
    }

    /**
     * Blanks the machine's reel strips. A roll with a pair of 1s or 2s on reels 1 and 2 turns the
     * third reel for 5 s and refuses an early stop; tests set the rows they need after the tap.
     */
    static GamePlayScreen blankReels(GamePlayScreen screen) {
        DataInitialization data = Fields.get(screen, "dataInitialization");
        Collections.fill(Fields.<List<Integer>>get(data, "physicalReelHigh"), CSElement.NOELEMENT);
        Collections.fill(Fields.<List<Integer>>get(data, "physicalReelLow"), CSElement.NOELEMENT);
        return screen;
    }

    /** Makes the middle row of the roll just made show the given symbols. */
    static void setMiddleRow(GamePlayScreen screen, int... numbers) {
        DataInitialization data = Fields.get(screen, "dataInitialization");
        List<CSElement> elements = data.matrix.getResultElement();
        for (int reel = 0; reel < 3; reel++) {
            elements.get(reel * 3 + 1).initWithNumber(numbers[reel]);
        }
    }

    private GamePlayScreen machineOne() {
        lobby();
        return openMachineOne(device);
    }

    /** Opens machine 2, unlocked by machine 1's bets. */
    private GamePlayScreen machineTwo() {
        prefs().edit().putLong(Constants.ALLBETS + 1, 2500).commit();
        lobby();
        device.tap(210, 274);
        return blankReels((GamePlayScreen) device.top());
    }

    private boolean spinning(GamePlayScreen screen) {
        return Fields.get(screen, "isScroll");
    }

    /** A spin takes the stake at once and, when the reels stop, pays 1/1/1 its 1000. */
    @Test
    public void spinTakesStakeAndPaysTheResult() {
        GamePlayScreen screen = machineOne();
        device.tap(SPIN_X, SPIN_Y);
        assertEquals(4999, device.balance());
        setMiddleRow(screen, 1, 1, 1);
        assertTrue(device.runUntil(() -> device.balance() == 4999 + 1000, 5));
    }

    /** Spin while the reels turn stops them at once and pays. */
    @Test
    public void secondTapStopsReelsEarly() {
        GamePlayScreen screen = machineOne();
        device.tap(SPIN_X, SPIN_Y);
        setMiddleRow(screen, 2, 2, 2);
        device.run(0.7);
        device.tap(SPIN_X, SPIN_Y);
        assertFalse(spinning(screen));
        assertEquals(250, (long) Fields.get(screen, "winAmount"));
    }

    /** Bet One cycles 1-2-3-1 and is refused mid-spin; Max Bet sets 3 and spins. */
    @Test
    public void betOneAndMaxBet() {
        GamePlayScreen screen = machineOne();
        device.tap(261, 89);
        device.tap(261, 89);
        assertEquals(3, (int) Fields.get(screen, "betValue"));
        device.tap(261, 89);
        assertEquals(1, (int) Fields.get(screen, "betValue"));
        device.tap(736, 89);
        assertEquals(3, (int) Fields.get(screen, "betValue"));
        assertTrue(spinning(screen));
        assertEquals(4997, device.balance());
        device.tap(261, 89);
        assertEquals(3, (int) Fields.get(screen, "betValue"));
    }

    /** Plus and minus step the coin value; it is stored for the machine and sets the stake. */
    @Test
    public void coinValueSetsStake() {
        GamePlayScreen screen = machineOne();
        device.tap(640, 83);
        device.tap(640, 83);
        device.tap(640, 83);
        device.tap(386, 83);
        assertEquals(5, (long) Fields.get(screen, "tableValue"));
        assertEquals(2, device.launcher.getTableValueFromPref(1));
        device.tap(SPIN_X, SPIN_Y);
        assertEquals(4995, device.balance());
    }

    /** A three-line machine plays 1 to 3 lines, and the stake follows the lines. */
    @Test
    public void paylinesUpAndDown() {
        lobby();
        device.tap(510, 274);
        GamePlayScreen screen = (GamePlayScreen) device.top();
        assertEquals(3, (int) Fields.get(screen, "totalActivePaylines"));
        for (int i = 0; i < 3; i++) {
            device.tap(512, 56);
        }
        assertEquals(1, (int) Fields.get(screen, "totalActivePaylines"));
        device.tap(512, 88);
        assertEquals(2, (int) Fields.get(screen, "totalActivePaylines"));
        device.tap(923, 61);
        assertEquals(4998, device.balance());
    }

    /** The pay table raises the camera; back to game lowers it. */
    @Test
    public void payTableAndBack() {
        GamePlayScreen screen = machineOne();
        OrthographicCamera cam = Fields.get(screen, "cam");
        device.tap(109, 89);
        assertTrue(device.runUntil(() -> cam.position.y >= 384 + 652.8f, 2));
        device.tap(874, 691);
        assertTrue(device.runUntil(() -> cam.position.y <= 384, 2));
        assertFalse(Fields.get(screen, "isPaytableVisible"));
    }

    /** A bonus symbol on an even machine spins the wheel for free spins, which cost nothing. */
    @Test
    public void bonusWheelGivesFreeSpins() {
        GamePlayScreen screen = machineTwo();
        device.tap(SPIN_X, SPIN_Y);
        setMiddleRow(screen, -2, 5, 6);
        assertTrue(device.runUntil(() -> Fields.get(screen, "freespin") != null, 3));
        FreeSpin wheel = Fields.get(screen, "freespin");
        Fields.set(wheel, "random", 10);
        device.tap(512, 384);
        assertTrue(device.runUntil(() -> Fields.get(screen, "congoPopup") != null, 20));
        assertEquals(8, (int) Fields.get(screen, "freeSpinValue"));
        device.tap(512, 192);
        device.run(0.5);
        long balance = device.balance();
        device.tap(SPIN_X, SPIN_Y);
        assertEquals(7, (int) Fields.get(screen, "freeSpinValue"));
        assertEquals(balance, device.balance());
    }

    /** The Lobby button leaves the machine, which frees its textures. */
    @Test
    public void lobbyButtonReturns() {
        lobby();
        int textures = Texture.getNumManagedTextures();
        openMachineOne(device);
        device.tap(994, 622);
        assertTrue(device.top() instanceof LobbyScreen);
        assertEquals(textures, Texture.getNumManagedTextures());
    }

    /** Spin during a win's count-up credits the rest of that win first. */
    @Test
    public void spinDuringCountUpKeepsTheWin() {
        GamePlayScreen screen = machineOne();
        device.tap(SPIN_X, SPIN_Y);
        setMiddleRow(screen, 4, 5, 6);
        assertTrue(device.runUntil(() -> (boolean) Fields.get(screen, "isstartIncrmnt"), 3));
        device.tap(SPIN_X, SPIN_Y);
        assertEquals(4999 + 3 - 1, device.balance());
    }

    /** makeUserLose gives up after 31 rerolls when every roll wins, and starts the count anew. */
    @Test
    public void makeUserLoseIsBounded() throws Exception {
        prefs().edit().putLong(Constants.ALLBETS + 4, 7500).commit();
        lobby();
        device.tap(979, 401);
        device.run(0.5);
        device.tap(211, 544);
        GamePlayScreen screen = (GamePlayScreen) device.top();
        assertEquals(5, (int) Fields.get(screen, "machineIndex"));
        DataInitialization data = Fields.get(screen, "dataInitialization");
        data.matrix.setPhysicalReel(new ArrayList<>(Collections.nCopies(36, 1)));
        Method makeUserLose = GamePlayScreen.class.getDeclaredMethod("makeUserLose");
        makeUserLose.setAccessible(true);
        makeUserLose.invoke(screen);
        assertEquals(0, (int) Fields.get(screen, "lossecalled"));
        assertNotNull(Fields.get(screen, "handOut"));
    }

    /** At Max Bet a line of 1s adds the machine's top-win bonus; the balance moves by credits x coin value. */
    @Test
    public void topWinBonusAtMaxBetAndCoinValue() {
        GamePlayScreen screen = machineTwo();
        device.tap(640, 83);
        device.tap(736, 89);
        assertEquals(5000 - 6, device.balance());
        setMiddleRow(screen, 1, 1, 1);
        assertTrue(device.runUntil(() -> device.balance() == 5000 - 6 + 2 * (3 * 1000 + 1000), 6));
    }
}
