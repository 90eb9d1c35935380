/*
 * Checks the slot payout rules and helpers through the game's own classes. Single-row lines are
 * evaluated against a machine's paytable from DataInitialization, and the paid lines are summed to
 * credits at bet 1. evaluator() sets the paytable and both evaluation flags on the getInstance
 * object before every evaluation, so these settings never carry over between cases. Other tests
 * roll a weighted CSMatrix reel, check that a low reel and low weights are swapped in together,
 * and check count-up steps and timer text.
 */
package com.org.rnf.classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.org.rnf.classic.helper.ConstantsPayLine;
import com.org.rnf.classic.helper.DataInitialization;
import com.org.rnf.classic.pojo.CSAppHelper;
import com.org.rnf.classic.pojo.CSElement;
import com.org.rnf.classic.pojo.CSHandEvaluator;
import com.org.rnf.classic.pojo.CSHandOut;
import com.org.rnf.classic.pojo.CSLine;
import com.org.rnf.classic.pojo.CSMatrix;
import com.org.rnf.classic.pojo.CSPaidLine;
import com.org.rnf.classic.pojo.PayDataPOJO;
import com.org.rnf.classic.pojo.PayDataPOJO1;
import com.org.rnf.classic.utils.UtilitiesCore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The rules the machines pay by, with worked examples at bet 1. */
public class RulesTest {

    /**
     * Builds a list holding one line, number 1, with one element per given symbol number in order,
     * each set to position 2.
     */
    static ArrayList<CSLine> line(int... numbers) {
        ArrayList<CSElement> elements = new ArrayList<>();
        for (int number : numbers) {
            CSElement element = new CSElement().initWithNumber(number);
            element.setPosition(2);
            elements.add(element);
        }
        return new ArrayList<>(Collections.singletonList(new CSLine(1, elements)));
    }

    /** Credits at bet 1, as the screens compute them: unit payout x multiplier per paid line. */
    static long pay(CSHandOut out) {
        // An empty paid-line list gives 0; paid lines with unit payouts 5 and 2 and multipliers 1
        // and 3 give 5 + 6 = 11.
        long total = 0;
        for (CSPaidLine paid : out.getPaidLines()) {
            total += paid.getUnitPayout() * paid.getWildElementCount();
        }
        return total;
    }

    static CSHandEvaluator evaluator(ArrayList<PayDataPOJO1> paytable) {
        CSHandEvaluator evaluator = CSHandEvaluator.getInstance();
        evaluator.setPayoutData(paytable);
        evaluator.setBackwardLineEval(false);
        evaluator.setSpecialLineEval(true);
        return evaluator;
    }

    private static CSHandOut classic(int machine, int... row) {
        // Machines 1 and 2 pass 3, 4, 5 and the rest 2, 3, 4, each followed by 6; so classic(3,
        // ...) calls evalOldEightMachineLines(row, 2, 3, 4, 6).
        boolean onePayline = machine <= 2;
        return evaluator(new DataInitialization(machine, false).paytableData).evalOldEightMachineLines(line(row),
            onePayline ? 3 : 2, onePayline ? 4 : 3, onePayline ? 5 : 4, 6);
    }

    @Test
    public void classicMachineOnePaytable() {
        assertEquals(1000, pay(classic(1, 1, 1, 1)));
        assertEquals(50, pay(classic(1, 5, 5, 5)));
        assertEquals(3, pay(classic(1, 4, 5, 6)));
        assertEquals(10, pay(classic(1, 3, 3, 1)));
        assertEquals(2, pay(classic(1, 3, -4, -4)));
        // A 0 means either no paid line or a paid line with unit payout or multiplier 0; pay
        // cannot tell these apart.
        assertEquals(0, pay(classic(1, 5, 6, -4)));
    }

    @Test
    public void classicMachineThreePaytable() {
        assertEquals(300, pay(classic(3, 2, 2, 2)));
        assertEquals(4, pay(classic(3, 8, 8, 8)));
        assertEquals(2, pay(classic(3, 3, 4, 6)));
        assertEquals(1, pay(classic(3, 2, -4, -4)));
        // Two 2s then -4 pay 0 although 2 then two -4s pay 1, so on this machine a longer run of
        // one symbol does not always pay more.
        assertEquals(0, pay(classic(3, 2, 2, -4)));
    }

    @Test
    public void bonusSymbolOnALineActivatesTheWheel() {
        assertTrue(classic(1, 5, -2, 6).isActivateBonus());
        assertFalse(classic(1, 5, 6, 6).isActivateBonus());
        assertEquals(3, classic(1, -1, -1, -1).getTotalScatterElement());
        assertTrue(ConstantsPayLine.payline6WiningValue(7, 5, 3, 1, 1).isBonus());
        assertTrue(ConstantsPayLine.payline8WiningValue(4, 7, 6, 1, 2).isBonus());
    }

    /** A run of two pays as two of the symbol it is made of, not of the symbol after it. */
    @Test
    public void forwardRunKeepsItsSymbol() {
        PayDataPOJO amount = new PayDataPOJO();
        amount.setOccuranceCount(2);
        amount.setAmount(7);
        PayDataPOJO1 twoOnes = new PayDataPOJO1();
        twoOnes.setPivotNumber(1);
        twoOnes.setPaydata(new ArrayList<>(Collections.singletonList(amount)));
        // The only paytable entry pays 7 for two of symbol 1, and evaluator() turns backward
        // evaluation off; the paid lines must sum to exactly 7 credits.
        CSHandEvaluator evaluator = evaluator(new ArrayList<>(Collections.singletonList(twoOnes)));
        assertEquals(7, pay(evaluator.evalOldEightMachineLines(line(1, 1, 3), 3, 4, 5, 6)));
    }

    /** The reel stops where the weights say; bottom and top are the stops after and before it, wrapping. */
    @Test
    public void matrixRollsWeightedStops() {
        CSAppHelper helper = new CSAppHelper();
        helper.setSlotID(1);
        CSMatrix matrix = new CSMatrix(9, 6, helper);
        ArrayList<Integer> reel = new ArrayList<>();
        for (int i = 0; i < 36; i++) {
            // Stop i holds symbol i % 7, so stops 0 to 6 hold 0 to 6, and stop 35 holds 0.
            reel.add(i % 7);
        }
        matrix.setPhysicalReel(reel);
        ArrayList<Integer> weights = new ArrayList<>(Collections.nCopies(36, 0));
        weights.set(0, 1);
        matrix.setProbabilityArray(weights);
        matrix.populateSummingArray();
        matrix.resultElements(false);
        List<CSElement> result = matrix.getResultElement();
        // All weight is on stop 0 (symbol 0): first comes stop 1's symbol 1, then the drawn 0,
        // then the 0 of stop 35, which is the wrapped stop before.
        assertEquals(Arrays.asList(1, 0, 0), Arrays.asList(result.get(0).getNumber(), result.get(1).getNumber(), result.get(2).getNumber()));

        // A stop of weight 0 is never drawn.
        weights.set(0, 0);
        weights.set(1, 1);
        matrix.setProbabilityArray(weights);
        matrix.populateSummingArray();
        matrix.resultElements(false);
        assertEquals(1, (int) matrix.getResultElement().get(1).getNumber());

        weights.set(1, 0);
        // The weights now total 400, with 300 on stop 4, so about 750 of 1000 rolls should land
        // there; the band 690 to 810 allows more than four standard deviations (about 13.7) either
        // side.
        weights.set(3, 100);
        weights.set(4, 300);
        matrix.setProbabilityArray(weights);
        matrix.populateSummingArray();
        int fours = 0;
        for (int i = 0; i < 1000; i++) {
            matrix.resultElements(false);
            fours += matrix.getResultElement().get(1).getNumber() == 4 ? 1 : 0;
        }
        assertTrue("stop 4 has 3/4 of the weight: " + fours, fours > 690 && fours < 810);
    }

    /** Past the server's limit a machine switches to its low reel and low weights together. */
    @Test
    public void lowAndHighTablesSwitchTogether() {
        DataInitialization data = new DataInitialization(10, false);
        // assertSame passes only if the matrix holds the very list objects from
        // DataInitialization; a copy of a list would fail.
        assertSame(Fields.get(data, "physicalReelHigh"), data.matrix.getPhysicalReel());
        data.setProbabilityArray(true);
        assertSame(Fields.get(data, "physicalReelLow"), data.matrix.getPhysicalReel());
        assertSame(Fields.get(data, "normalProbabilityList"), Fields.get(data.matrix, "probabilityArray"));
    }

    @Test
    public void countUpStepsAndTimerText() {
        // The step depends on the band: 10000 steps by 1000 but 12000 by 2000, and 6 steps by 5
        // but 5 by 1. Delta 0 demands exact values.
        assertEquals(2000, UtilitiesCore.getBalanceIncreementValue(12000), 0);
        assertEquals(1000, UtilitiesCore.getBalanceIncreementValue(10000), 0);
        assertEquals(5, UtilitiesCore.getBalanceIncreementValue(6), 0);
        assertEquals(1, UtilitiesCore.getBalanceIncreementValue(5), 0);
        // 3725 s is 1 h 2 min 5 s, each part padded to two digits; 90000 s gives 25, so hours do
        // not wrap at 24.
        assertEquals("01:02:05", UtilitiesCore.getHours(3725) + ":" + UtilitiesCore.getminutes(3725) + ":" + UtilitiesCore.getSeconds(3725));
        assertEquals("25", UtilitiesCore.getHours(90000));
    }
}
