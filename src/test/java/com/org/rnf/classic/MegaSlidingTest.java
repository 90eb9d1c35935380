package com.org.rnf.classic;

import static com.org.rnf.classic.RulesTest.evaluator;
import static com.org.rnf.classic.RulesTest.line;
import static com.org.rnf.classic.RulesTest.pay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.org.rnf.classic.helper.Constants;
import com.org.rnf.classic.pojo.CSElement;
import com.org.rnf.classic.pojo.CSHandEvaluator;
import com.org.rnf.classic.pojo.CSMatrix;
import com.org.rnf.classic.pojo.PayDataPOJO1;
import com.org.rnf.classic.screen.LobbyScreen;
import com.org.rnf.classic.screen.MegaSlotScreen;
import com.org.rnf.classic.screen.SlidingDiamondScreen;
import com.org.rnf.classic.states.State;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MegaSlidingTest extends GameTestBase {

    static final float SPIN_X = 916, SPIN_Y = 80;

    private MegaSlotScreen mega() {
        lobby();
        device.tap(510, 544);
        return blankReels((MegaSlotScreen) device.top());
    }

    private SlidingDiamondScreen sliding() {
        lobby();
        device.tap(210, 544);
        return blankReels((SlidingDiamondScreen) device.top());
    }

    /** Blanks the reel strip, so no roll holds the pair that turns the third reel for 5 s. */
    private static <T extends State> T blankReels(T screen) {
        Collections.fill(((CSMatrix) Fields.get(screen, "matrix")).getPhysicalReel(), CSElement.NOELEMENT);
        return screen;
    }

    /** Sets the roll just made: bottom, middle and top rows, reel by reel. */
    private static void setRows(State screen, int[] bottom, int[] middle, int[] top) {
        List<CSElement> elements = ((CSMatrix) Fields.get(screen, "matrix")).getResultElement();
        for (int reel = 0; reel < 3; reel++) {
            elements.get(reel * 3).initWithNumber(bottom[reel]);
            elements.get(reel * 3 + 1).initWithNumber(middle[reel]);
            elements.get(reel * 3 + 2).initWithNumber(top[reel]);
        }
    }

    /** The spin queued its slides from the roll it made; queue them again for the rows set since. */
    private static void requeueSlides(SlidingDiamondScreen screen) throws Exception {
        Method checkSliding = SlidingDiamondScreen.class.getDeclaredMethod("checkSliding");
        checkSliding.setAccessible(true);
        checkSliding.invoke(screen);
    }

    /** Starts auto spin with a long press and waits for the pause after its first spin. */
    private void autoSpinUntilPause(State screen) {
        int played = device.launcher.getGamePlayed();
        device.press(SPIN_X, SPIN_Y, 1.4);
        assertTrue(device.runUntil(() -> device.launcher.getGamePlayed() > played && !(boolean) Fields.get(screen, "isScroll"), 12));
    }

    private static long megaPay(CSHandEvaluator evaluator, int... row) {
        return pay(evaluator.evalMegaSlotLines(line(row), 1));
    }

    private static long slidingPay(CSHandEvaluator evaluator, int... row) {
        return pay(evaluator.evalSlidingDiamondLines(line(row), 1));
    }

    /** A Mega Slot spin takes the bet and pays the middle row, a wild tripling it. */
    @Test
    public void megaSpinPays() {
        MegaSlotScreen screen = mega();
        device.tap(SPIN_X, SPIN_Y);
        assertEquals(4999, device.balance());
        setRows(screen, new int[] {-4, -4, -4}, new int[] {5, 0, 5}, new int[] {-4, -4, -4});
        assertTrue(device.runUntil(() -> device.balance() == 4999 + 45, 6));
    }

    /** A long press spins on its own until a tap stops it. */
    @Test
    public void autoSpinRunsUntilStopped() {
        MegaSlotScreen screen = mega();
        device.press(SPIN_X, SPIN_Y, 1.4);
        assertTrue(Fields.get(screen, "isAutoSpin"));
        assertTrue(device.runUntil(() -> device.launcher.getGamePlayed() >= 2, 10));
        for (int i = 0; i < 2 && (boolean) Fields.get(screen, "isAutoSpin"); i++) {
            device.tap(SPIN_X, SPIN_Y);
        }
        assertFalse(Fields.get(screen, "isAutoSpin"));
    }

    /** A tap in the pause between auto spins stops them before the next one. */
    @Test
    public void autoSpinStopsInItsPause() {
        MegaSlotScreen screen = mega();
        autoSpinUntilPause(screen);
        int played = device.launcher.getGamePlayed();
        device.tap(SPIN_X, SPIN_Y);
        assertFalse(Fields.get(screen, "isAutoSpin"));
        device.run(2);
        assertEquals(played, device.launcher.getGamePlayed());
    }

    /** Leaving either machine in the pause between auto spins spins no more and frees its textures. */
    @Test
    public void leavingInAutoSpinPauseEndsIt() {
        lobby();
        for (float tile : new float[] {510, 210}) {
            int textures = Texture.getNumManagedTextures();
            device.tap(tile, 544);
            autoSpinUntilPause(device.top());
            device.tap(994, 622);
            // libGDX prints what a timer task throws; a spin on the left screen would throw.
            PrintStream stderr = System.err;
            ByteArrayOutputStream errors = new ByteArrayOutputStream();
            System.setErr(new PrintStream(errors, true));
            try {
                device.run(2);
            } finally {
                System.setErr(stderr);
            }
            assertFalse(errors.toString(), errors.toString().contains("Exception"));
            assertTrue(device.top() instanceof LobbyScreen);
            assertEquals(textures, Texture.getNumManagedTextures());
        }
    }

    /** Sliding Diamond refuses Back while its reels turn; leaving during the count-up keeps the whole win. */
    @Test
    public void slidingLeavesBetweenSpinsWithTheWholeWin() throws Exception {
        SlidingDiamondScreen screen = sliding();
        device.tap(SPIN_X, SPIN_Y);
        setRows(screen, new int[] {10, 10, 10}, new int[] {10, 6, 9}, new int[] {3, 10, 10});
        requeueSlides(screen);
        device.back();
        assertSame(screen, device.top());
        assertTrue(device.runUntil(() -> (boolean) Fields.get(screen, "isstartIncrmnt"), 8));
        device.tap(994, 622);
        assertTrue(device.top() instanceof LobbyScreen);
        assertEquals(4999 + 50, device.balance());
    }

    /** Bets step through the range only while affordable; Bet Max takes the highest affordable. */
    @Test
    public void betStepsStayAffordable() {
        prefs().edit().putLong(Constants.BALANCE, 60).commit();
        MegaSlotScreen screen = mega();
        for (int i = 0; i < 4; i++) {
            device.tap(382, 89);
        }
        assertEquals(50, (long) Fields.get(screen, "betValue"));
        device.tap(236, 89);
        assertEquals(10, (long) Fields.get(screen, "betValue"));
        device.tap(746, 89);
        assertEquals(50, (long) Fields.get(screen, "betValue"));
        device.back();
        assertTrue(device.top() instanceof LobbyScreen);
        device.tap(210, 544);
        SlidingDiamondScreen sliding = (SlidingDiamondScreen) device.top();
        device.tap(746, 89);
        assertEquals(50, (long) Fields.get(sliding, "betValue"));
    }

    /** The pay table raises the camera and back to game lowers it. */
    @Test
    public void megaPayTable() {
        MegaSlotScreen screen = mega();
        OrthographicCamera cam = Fields.get(screen, "cam");
        device.tap(84, 89);
        assertTrue(device.runUntil(() -> cam.position.y >= 384 + 652.8f, 2));
        device.tap(874, 691);
        assertTrue(device.runUntil(() -> cam.position.y <= 384, 2));
    }

    /** A top-row 3 slides its reel down before scoring, making 3/6/9, which pays 50. */
    @Test
    public void slidingSpinSlidesThenPays() throws Exception {
        SlidingDiamondScreen screen = sliding();
        device.tap(SPIN_X, SPIN_Y);
        assertEquals(4999, device.balance());
        setRows(screen, new int[] {10, 10, 10}, new int[] {10, 6, 9}, new int[] {3, 10, 10});
        requeueSlides(screen);
        assertTrue(device.runUntil(() -> device.balance() == 4999 + 50, 8));
    }

    @Test
    public void megaSlotPaytable() {
        CSHandEvaluator evaluator = evaluator(Fields.<ArrayList<PayDataPOJO1>>get(mega(), "paytableData"));
        assertEquals(15, megaPay(evaluator, 5, 5, 5));
        assertEquals(150, megaPay(evaluator, 5, -3, 5));
        assertEquals(1000, megaPay(evaluator, 0, 0, 0));
        assertEquals(4000, megaPay(evaluator, -3, -3, -3));
        assertEquals(10, megaPay(evaluator, 4, 5, 5));
        assertEquals(1, megaPay(evaluator, 1, 2, 3));
        assertEquals(1, megaPay(evaluator, 6, -4, -4));
    }

    @Test
    public void slidingDiamondPaytable() {
        CSHandEvaluator evaluator = evaluator(Fields.<ArrayList<PayDataPOJO1>>get(sliding(), "paytableData"));
        assertEquals(50, slidingPay(evaluator, 9, 9, 9));
        assertEquals(10, slidingPay(evaluator, 1, 4, 7));
        assertEquals(5, slidingPay(evaluator, 1, 2, 3));
        assertEquals(100, slidingPay(evaluator, 9, 0, 9));
        assertEquals(2000, slidingPay(evaluator, 0, 0, 0));
        assertEquals(2, slidingPay(evaluator, 5, -3, 5));
        assertEquals(5, slidingPay(evaluator, -3, 5, -3));
    }
}
