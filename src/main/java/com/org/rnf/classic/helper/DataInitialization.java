/*
 * Builds the configuration for one of fourteen slot machines and loads it into a CSMatrix. The
 * constructor uses the slot number to pick one private machine method. That method fills
 * paytableData with nine pivot/payout entries, creates the matrix, and copies hard-coded reel and
 * weight arrays into two reel lists and two weight lists. It then calls setProbabilityArray, which
 * uses the flag to pick one reel/weight pair, hands both to the matrix and asks it to populate its
 * summing array. Callers read the public matrix and paytableData fields after construction; for a
 * slot number with no case, matrix stays null and paytableData stays empty.
 */
package com.org.rnf.classic.helper;

import com.org.rnf.classic.pojo.CSAppHelper;
import com.org.rnf.classic.pojo.CSMatrix;
import com.org.rnf.classic.pojo.PayDataPOJO;
import com.org.rnf.classic.pojo.PayDataPOJO1;

import java.util.ArrayList;

/**
 * All state is held in instance fields and nothing is static, so each construction yields its own
 * lists and its own matrix, independent of any other instance.
 */
public class DataInitialization {

    /**
     * Assigned only inside a machine method, so it stays null when the constructor receives a
     * slotId outside 1 to 14; calling setProbabilityArray on such an instance throws a
     * NullPointerException at the first matrix call.
     */
    public CSMatrix matrix;
    /**
     * Starts empty and gains nine PayDataPOJO1 entries from the single machine method the
     * constructor runs, in the order of that method's element array. The field is public and the
     * same list object is exposed, so any caller that mutates it changes the data every other
     * reader sees.
     */
    public ArrayList<PayDataPOJO1> paytableData = new ArrayList<>();

    /**
     * Package-private and null until a machine method assigns them. Every machine method rebuilds
     * all four, and setProbabilityArray later pairs physicalReelLow with normalProbabilityList
     * when the flag is true, and physicalReelHigh with highProbabilityList when it is false.
     */
    ArrayList<Integer> highProbabilityList, normalProbabilityList, physicalReelHigh, physicalReelLow;

    /**
     * slotId selects the data set and isDefaultValueUsed is passed through unchanged to decide
     * which reel/weight pair ends up in the matrix. There is no default branch, so 0, 15 or a
     * negative slotId returns silently with matrix null, paytableData empty and all four lists
     * null.
     */
    public DataInitialization(int slotId, boolean isDefaultValueUsed) {
        // Each case calls exactly one machine method and then breaks, so one data set is loaded
        // per instance; a fall-through would append a second set of nine entries to paytableData
        // and replace matrix and the lists with the next machine's data.
        switch (slotId) {
            case 1: {
                dataInitializationForMachine1(isDefaultValueUsed);
                break;
            }
            case 2: {
                dataInitializationForMachine2(isDefaultValueUsed);
                break;
            }
            case 3: {
                dataInitializationForMachine3(isDefaultValueUsed);
                break;
            }
            case 4: {
                dataInitializationForMachine4(isDefaultValueUsed);
                break;
            }
            case 5: {
                dataInitializationForMachine5(isDefaultValueUsed);
                break;
            }
            case 6: {
                dataInitializationForMachine6(isDefaultValueUsed);
                break;
            }
            case 7: {
                dataInitializationForMachine7(isDefaultValueUsed);
                break;
            }
            case 8: {
                dataInitializationForMachine8(isDefaultValueUsed);
                break;
            }
            case 9: {
                dataInitializationForMachine9(isDefaultValueUsed);
                break;
            }
            case 10: {
                dataInitializationForMachine10(isDefaultValueUsed);
                break;
            }
            case 11: {
                dataInitializationForMachine11(isDefaultValueUsed);
                break;
            }
            case 12: {
                dataInitializationForMachine12(isDefaultValueUsed);
                break;
            }
            case 13: {
                dataInitializationForMachine13(isDefaultValueUsed);
                break;
            }
            case 14: {
                dataInitializationForMachine14(isDefaultValueUsed);
                break;
            }
        }
    }

    /**
     * Machine 1 uses nine paytable rows and one 36-entry reel array that is copied into both reel
     * lists. It also has separate high and low weight arrays of 36 entries each, so the flag
     * changes only the weights the matrix receives, not the reel.
     */
    private void dataInitializationForMachine1(boolean isDefaultValueUsed) {
        // Entry i of the element array pairs with row i of the amount table. For example, index 0
        // gives pivot 1 with occurrence count 3 and amount 1000, and index 6 gives pivot -14 with
        // count 2 and amount 10. The loop is bounded by the element array, so an amount table with
        // fewer rows would throw ArrayIndexOutOfBoundsException.
        int[] paytableDataElement = {1, 2, 3, 4, 5, 6, -14, -5, -15};
        int[][] paytableDataAmount = {{3, 1000}, {3, 250}, {3, 150}, {3, 100}, {3, 50}, {3, 20}, {2, 10}, {3, 3}, {1, 2}};

        // Each pass creates a new PayDataPOJO1 and a new single-item PayDataPOJO list, so no two
        // paytable entries share a list; after nine passes paytableData holds the rows in array
        // order.
        for (int i = 0; i < paytableDataElement.length; i++) {
            PayDataPOJO1 pojo = new PayDataPOJO1();
            pojo.setPivotNumber(paytableDataElement[i]);

            ArrayList<PayDataPOJO> paydata = new ArrayList<>();
            PayDataPOJO p = new PayDataPOJO();
            p.setOccuranceCount(paytableDataAmount[i][0]);
            p.setAmount(paytableDataAmount[i][1]);
            paydata.add(p);

            pojo.setPaydata(paydata);
            paytableData.add(pojo);
        }

        // In every machine method the helper gets slot ID 8 and the matrix is built with 8 and 6,
        // whatever slotId was passed to the constructor. The matrix must exist here, before
        // setProbabilityArray runs at the end of this method.
        CSAppHelper appHelper = new CSAppHelper();
        appHelper.setSlotID(8);
        // Replaces any earlier matrix reference; since the constructor runs one machine method,
        // this is the only assignment an instance sees.
        matrix = new CSMatrix(8, 6, appHelper);

        //Physical reel data
        int[] physicalReelData = new int[]{
                1, -4, 2, -4, 3, -4, 5, -4, 4, -4, 6,
                -4, -2, -4, 5, -4, 1, -4, 4, -4, 2, -4,
                -4, -4, 3, -4, 6, -4, 5, -4, 1, -4, 2, -4, 3, -4};

        //Default False, High Probability
        physicalReelHigh = new ArrayList<>();
        // Copying into an ArrayList lets the array be handed to the matrix as a list of Integer
        // values. physicalReelLow below gets its own list with the same 36 values, so the two are
        // equal in content but are separate objects.
        for (int i = 0; i < physicalReelData.length; i++) {
            physicalReelHigh.add(physicalReelData[i]);
        }

        //Default True, Low Probability
        physicalReelLow = new ArrayList<>();
        for (int i = 0; i < physicalReelData.length; i++) {
            physicalReelLow.add(physicalReelData[i]);
        }

        //Probability array as per probability bifurcation
        int[] highProbabilityArray = {
                100, 100, 100, 300, 55, 200, 250, 100, 350, 100, 350, 100, 17,
                100, 200, 100, 100, 100, 250, 100, 100, 100, 30, 100, 60, 100,
                300, 100, 200, 100, 100, 100, 100, 200, 55, 150
        };

        // Both weight arrays have 36 entries (13 + 13 + 10), the same count as the reel array. The
        // low array lowers several weights, for example index 0 from 100 to 30 and index 12 from
        // 17 to 13, and keeps many of the 100 entries unchanged.
        int[] lowProbabilityArray = {
                30, 100, 40, 300, 40, 200, 200, 100, 250, 100, 300, 100, 13,
                100, 150, 100, 40, 100, 150, 100, 40, 100, 30, 100, 40, 100,
                250, 100, 150, 100, 40, 100, 40, 200, 40, 150
        };

        //Default False, High Probability
        highProbabilityList = new ArrayList<>();
        // Autoboxes each int into the list in array order, so list position k holds the weight
        // from array index k.
        for (int i = 0; i < highProbabilityArray.length; i++) {
            highProbabilityList.add(highProbabilityArray[i]);
        }

        //Default True, Low Probability
        normalProbabilityList = new ArrayList<>();
        for (int i = 0; i < lowProbabilityArray.length; i++) {
            normalProbabilityList.add(lowProbabilityArray[i]);
        }
        // Must run last because it reads the matrix and the four lists just built; called before
        // the lists are assigned, it would pass null to the matrix.
        setProbabilityArray(isDefaultValueUsed);

    }

    /**
     * Machine 2 has the same paytable and the same reel array as machine 1; only the two 36-entry
     * weight arrays differ, so its behaviour differs from machine 1 only through weights.
     */
    private void dataInitializationForMachine2(boolean isDefaultValueUsed) {
        int[] paytableDataElement = {1, 2, 3, 4, 5, 6, -14, -5, -15};
        // Identical rows to machine 1, for example the last row gives pivot -15 with occurrence
        // count 1 and amount 2.
        int[][] paytableDataAmount = {{3, 1000}, {3, 250}, {3, 150}, {3, 100}, {3, 50}, {3, 20}, {2, 10}, {3, 3}, {1, 2}};

        for (int i = 0; i < paytableDataElement.length; i++) {
            PayDataPOJO1 pojo = new PayDataPOJO1();
            pojo.setPivotNumber(paytableDataElement[i]);

            ArrayList<PayDataPOJO> paydata = new ArrayList<>();
            PayDataPOJO p = new PayDataPOJO();
            p.setOccuranceCount(paytableDataAmount[i][0]);
            p.setAmount(paytableDataAmount[i][1]);
            paydata.add(p);

            pojo.setPaydata(paydata);
            paytableData.add(pojo);
        }

        CSAppHelper appHelper = new CSAppHelper();
        appHelper.setSlotID(8);
        // Built with the same arguments as machine 1's matrix, so only the data assigned
        // afterwards sets the two apart.
        matrix = new CSMatrix(8, 6, appHelper);

        //Physical reel data
        int[] physicalReelData = new int[]{
                1, -4, 2, -4, 3, -4, 5, -4, 4, -4, 6,
                -4, -2, -4, 5, -4, 1, -4, 4, -4, 2, -4,
                -4, -4, 3, -4, 6, -4, 5, -4, 1, -4, 2, -4, 3, -4};

        //Default False, High Probability
        physicalReelHigh = new ArrayList<>();
        for (int i = 0; i < physicalReelData.length; i++) {
            physicalReelHigh.add(physicalReelData[i]);
        }

        //Default True, Low Probability
        physicalReelLow = new ArrayList<>();
        for (int i = 0; i < physicalReelData.length; i++) {
            physicalReelLow.add(physicalReelData[i]);
        }

        //Probability array as per probability bifurcation
        int[] highProbabilityArray = {
                170, 100, 130, 300, 50, 200, 270, 100, 380, 100, 370, 100, 17,
                100, 220, 100, 150, 100, 300, 100, 130, 100, 30, 100, 50, 100,
                320, 100, 220, 100, 150, 100, 130, 200, 50, 150
        };

        // Compared with machine 1, weights are raised in both modes: index 0 is 170 in the high
        // array against 80 here, where machine 1 had 100 and 30.
        int[] lowProbabilityArray = {
                80, 100, 100, 300, 50, 200, 250, 100, 350, 100, 350, 100, 12,
                100, 200, 100, 100, 100, 250, 100, 100, 100, 30, 100, 50, 100,
                300, 100, 200, 100, 100, 100, 100, 200, 50, 150
        };

        //Default False, High Probability
        highProbabilityList = new ArrayList<>();
        for (int i = 0; i < highProbabilityArray.length; i++) {
            highProbabilityList.add(highProbabilityArray[i]);
        }

        //Default True, Low Probability
        normalProbabilityList = new ArrayList<>();
        for (int i = 0; i < lowProbabilityArray.length; i++) {
            normalProbabilityList.add(lowProbabilityArray[i]);
        }
        // Picks which of the two lists built above reaches the matrix, then triggers the matrix's
        // summing step.
        setProbabilityArray(isDefaultValueUsed);

    }

    /**
     * Machine 3 replaces pivot -14 with pivot 8, has a top amount of 500, and copies one reel
     * array into both reel lists. Its two weight arrays differ in many positions, so the flag
     * changes the weights only.
     */
    private void dataInitializationForMachine3(boolean isDefaultValueUsed) {
        int[] paytableDataElement = {1, 2, 3, 4, 5, 6, 8, -5, -15};
        // Traced by index: index 6 gives pivot 8 with occurrence count 3 and amount 4; index 8
        // gives pivot -15 with count 1 and amount 1.
        int[][] paytableDataAmount = {{3, 500}, {3, 300}, {3, 150}, {3, 100}, {3, 50}, {3, 10}, {3, 4}, {3, 2}, {1, 1}};

        for (int i = 0; i < paytableDataElement.length; i++) {
            PayDataPOJO1 pojo = new PayDataPOJO1();
            pojo.setPivotNumber(paytableDataElement[i]);

            ArrayList<PayDataPOJO> paydata = new ArrayList<>();
            PayDataPOJO p = new PayDataPOJO();
            p.setOccuranceCount(paytableDataAmount[i][0]);
            p.setAmount(paytableDataAmount[i][1]);
            paydata.add(p);

            pojo.setPaydata(paydata);
            paytableData.add(pojo);
        }

        CSAppHelper appHelper = new CSAppHelper();
        appHelper.setSlotID(8);
        // Same constructor arguments as every other machine, so the reel and weight lists alone
        // distinguish machine 3 inside the matrix.
        matrix = new CSMatrix(8, 6, appHelper);

        //Physical reel data
        int[] physicalReelData = new int[]{
                3, -4, 2, -4, 6, 4, -4, 8, -4, 1, 3, 6, -4,
                8, -4, 4, 6, 3, -4, 5, -4, 8, -4, 4, -4,
                5, 1, -4, 3, 6, 1, -4, 4, -4, 8, -2};

        //Default False, High Probability
        physicalReelHigh = new ArrayList<>();
        for (int i = 0; i < physicalReelData.length; i++) {
            physicalReelHigh.add(physicalReelData[i]);
        }

        //Default True, Low Probability
        physicalReelLow = new ArrayList<>();
        for (int i = 0; i < physicalReelData.length; i++) {
            physicalReelLow.add(physicalReelData[i]);
        }

        //Probability array as per probability bifurcation
        int[] highProbabilityArray = {
                35, 100, 350, 100, 300, 100, 50, 100, 200, 200, 500, 1500, 100,
                100, 200, 50, 300, 1000, 1000, 2000, 800, 200, 300, 400, 100,
                600, 10, 200, 100, 300, 100, 40, 200, 1000, 10, 2
        };

        // 36 entries, matching the reel. Examples of divergence from the high array: index 1 rises
        // from 100 to 300, and index 11 falls from 1500 to 500.
        int[] lowProbabilityArray = {
                30, 300, 150, 150, 300, 100, 200, 100, 200, 300, 500, 500, 500,
                100, 200, 50, 300, 1000, 1000, 2000, 800, 200, 300, 1000, 200,
                20, 30, 160, 500, 300, 500, 40, 200, 1000, 10, 2
        };

        //Default False, High Probability
        highProbabilityList = new ArrayList<>();
        for (int i = 0; i < highProbabilityArray.length; i++) {
            highProbabilityList.add(highProbabilityArray[i]);
        }

        //Default True, Low Probability
        normalProbabilityList = new ArrayList<>();
        for (int i = 0; i < lowProbabilityArray.length; i++) {
            normalProbabilityList.add(lowProbabilityArray[i]);
        }
        // Uses the flag given to the constructor, so the weight set is fixed at construction
        // unless a caller calls the public method again.
        setProbabilityArray(isDefaultValueUsed);

    }

    /**
     * Machine 4 is one of only two machines (with 7) whose two reel lists come from different
     * arrays. With the flag true the matrix gets the low reel and low weights; with it false it
     * gets a different reel with the high weights.
     */
    private void dataInitializationForMachine4(boolean isDefaultValueUsed) {
        int[] paytableDataElement = {1, 2, 3, 4, 5, 6, 8, -5, -15};
        // Paytable ranges from 1000 for pivot 1 down to 5 for pivot -5 (count 3), and 2 for pivot
        // -15 at count 1.
        int[][] paytableDataAmount = {{3, 1000}, {3, 600}, {3, 300}, {3, 200}, {3, 100}, {3, 50}, {3, 20}, {3, 5}, {1, 2}};

        for (int i = 0; i < paytableDataElement.length; i++) {
            PayDataPOJO1 pojo = new PayDataPOJO1();
            pojo.setPivotNumber(paytableDataElement[i]);

            ArrayList<PayDataPOJO> paydata = new ArrayList<>();
            PayDataPOJO p = new PayDataPOJO();
            p.setOccuranceCount(paytableDataAmount[i][0]);
            p.setAmount(paytableDataAmount[i][1]);
            paydata.add(p);

            pojo.setPaydata(paydata);
            paytableData.add(pojo);
        }

        CSAppHelper appHelper = new CSAppHelper();
        appHelper.setSlotID(8);
        matrix = new CSMatrix(8, 6, appHelper);

        //Physical reel data
        int[] physicalReelHighArray = new int[]{
                3, -4, 2, -4, 6, 4, 5, 8, -4, 1, 3, 6, 4,
                8, 5, -4, 6, 3, -4, 5, 8, -4, -4, 4,
                -4, 5, 8, -4, 3, 6, 4, -4, 4, -4, 1, -2};

        // 36 entries (11 + 11 + 14), the same length as the high reel array above (13 + 11 + 12),
        // so either reel lines up with a 36-entry weight list.
        int[] physicalReelLowArray = new int[]{
                1, -4, 2, -4, 3, -4, 5, -4, 4, -4, 6,
                -4, -2, -4, 5, -4, 8, -4, 4, -4, 6, -4,
                -4, -4, 3, 4, 6, 8, 5, -4, 8, -4, 8, -4, 3, -4};

        //Default False, High Probability
        physicalReelHigh = new ArrayList<>();
        // Filled from physicalReelHighArray, unlike most machines, where one array feeds both reel
        // lists.
        for (int i = 0; i < physicalReelHighArray.length; i++) {
            physicalReelHigh.add(physicalReelHighArray[i]);
        }

        //Default True, Low Probability
        physicalReelLow = new ArrayList<>();
        // Filled from the separate low array, so after this loop the two reel lists differ in
        // content as well as identity.
        for (int i = 0; i < physicalReelLowArray.length; i++) {
            physicalReelLow.add(physicalReelLowArray[i]);
        }

        //Probability array as per probability bifurcation
        int[] highProbabilityArray = {
                10, 100, 6, 100, 100, 50, 100, 30, 300, 10, 30, 200,
                100, 50, 200, 50, 100, 600, 200, 1000, 800, 400, 300,
                500, 200, 100, 150, 200, 50, 50, 100, 40, 100, 250, 10, 2
        };

        // 36 entries (11 + 12 + 13), and they differ from the high array almost everywhere, for
        // example index 0 is 150 here against 10 in the high array.
        int[] lowProbabilityArray = {
                150, 50, 10, 80, 50, 200, 250, 100, 200, 100, 350,
                5, 5, 5, 200, 100, 100, 100, 250, 100, 100, 100, 30,
                100, 50, 100, 300, 100, 200, 100, 100, 100, 100, 200, 50, 150
        };

        //Default False, High Probability
        highProbabilityList = new ArrayList<>();
        for (int i = 0; i < highProbabilityArray.length; i++) {
            highProbabilityList.add(highProbabilityArray[i]);
        }

        //Default True, Low Probability
        normalProbabilityList = new ArrayList<>();
        for (int i = 0; i < lowProbabilityArray.length; i++) {
            normalProbabilityList.add(lowProbabilityArray[i]);
        }
        // With separate reels, the flag here swaps both reel and weights, not only the weights.
        setProbabilityArray(isDefaultValueUsed);

    }

    /**
     * Machine 5 copies one reel array into both reel lists. Its two weight arrays differ only at
     * the first and last positions: index 0 is 100 high against 150 low, and index 35 is 45 high
     * against 125 low.
     */
    private void dataInitializationForMachine5(boolean isDefaultValueUsed) {
        int[] paytableDataElement = {1, 2, 3, 4, 5, 6, 8, -5, -15};
        // Larger payouts than machine 4: pivot 1 pays 1500, and pivot -15 pays 3 at occurrence
        // count 1.
        int[][] paytableDataAmount = {{3, 1500}, {3, 700}, {3, 400}, {3, 250}, {3, 150}, {3, 100}, {3, 50}, {3, 10}, {1, 3}};

        for (int i = 0; i < paytableDataElement.length; i++) {
            PayDataPOJO1 pojo = new PayDataPOJO1();
            pojo.setPivotNumber(paytableDataElement[i]);

            ArrayList<PayDataPOJO> paydata = new ArrayList<>();
            PayDataPOJO p = new PayDataPOJO();
            p.setOccuranceCount(paytableDataAmount[i][0]);
            p.setAmount(paytableDataAmount[i][1]);
            paydata.add(p);

            pojo.setPaydata(paydata);
            paytableData.add(pojo);
        }

        CSAppHelper appHelper = new CSAppHelper();
        appHelper.setSlotID(8);
        matrix = new CSMatrix(8, 6, appHelper);

        //Physical reel data
        int[] physicalReelData = new int[]{
                3, -4, 2, -4, 6, 4, -4, 8, -4, 1, 3, 6, -4,
                3, 5, -4, 6, 8, -4, 5, 4, -4, -4, 8,
                -4, 5, 4, -4, 3, 6, 8, -4, 4, -4, 1, -2};

        //Default False, High Probability
        physicalReelHigh = new ArrayList<>();
        for (int i = 0; i < physicalReelData.length; i++) {
            physicalReelHigh.add(physicalReelData[i]);
        }

        //Default True, Low Probability
        physicalReelLow = new ArrayList<>();
        for (int i = 0; i < physicalReelData.length; i++) {
            physicalReelLow.add(physicalReelData[i]);
        }

        //Probability array as per probability bifurcation
        int[] highProbabilityArray = {
                100, 300, 150, 200, 2000, 2000, 2000, 200, 100, 100,
                300, 155, 50, 700, 700, 700, 100, 150, 300, 100, 200,
                100, 30, 150, 150, 100, 300, 300, 150, 150, 150, 100,
                280, 500, 18, 45
        };

        // Listed as 10 + 11 + 11 + 4 = 36 values; apart from indexes 0 and 35, every value matches
        // the high array.
        int[] lowProbabilityArray = {
                150, 300, 150, 200, 2000, 2000, 2000, 200, 100, 100,
                300, 155, 50, 700, 700, 700, 100, 150, 300, 100, 200,
                100, 30, 150, 150, 100, 300, 300, 150, 150, 150, 100,
                280, 500, 18, 125
        };

        //Default False, High Probability
        highProbabilityList = new ArrayList<>();
        for (int i = 0; i < highProbabilityArray.length; i++) {
            highProbabilityList.add(highProbabilityArray[i]);
        }

        //Default True, Low Probability
        normalProbabilityList = new ArrayList<>();
        for (int i = 0; i < lowProbabilityArray.length; i++) {
            normalProbabilityList.add(lowProbabilityArray[i]);
        }
        // The only effect of the flag for this machine is the two weight differences noted above.
        setProbabilityArray(isDefaultValueUsed);

    }

    /**
     * Machine 6 uses the same paytable rows as machine 3 and one reel array for both reel lists.
     * Its high and low weight arrays are entirely different sets of 36 values.
     */
    private void dataInitializationForMachine6(boolean isDefaultValueUsed) {
        int[] paytableDataElement = {1, 2, 3, 4, 5, 6, 8, -5, -15};
        // Same nine rows as machine 3, ending with pivot -15 at count 1 and amount 1.
        int[][] paytableDataAmount = {{3, 500}, {3, 300}, {3, 150}, {3, 100}, {3, 50}, {3, 10}, {3, 4}, {3, 2}, {1, 1}};

        for (int i = 0; i < paytableDataElement.length; i++) {
            PayDataPOJO1 pojo = new PayDataPOJO1();
            pojo.setPivotNumber(paytableDataElement[i]);

            ArrayList<PayDataPOJO> paydata = new ArrayList<>();
            PayDataPOJO p = new PayDataPOJO();
            p.setOccuranceCount(paytableDataAmount[i][0]);
            p.setAmount(paytableDataAmount[i][1]);
            paydata.add(p);

            pojo.setPaydata(paydata);
            paytableData.add(pojo);
        }

        CSAppHelper appHelper = new CSAppHelper();
        appHelper.setSlotID(8);
        matrix = new CSMatrix(8, 6, appHelper);

        //Physical reel data
        int[] physicalReelData = new int[]{
                3, -4, 2, -4, 6, 4, 5, 8, -4, 1, 3, 6,
                4, 8, 5, 4, 6, 3, -4, 5, 8, -4, -4,
                4, -4, 5, 8, -4, 3, 6, 4, -4, 4, -4, 1, -2};

        //Default False, High Probability
        physicalReelHigh = new ArrayList<>();
        for (int i = 0; i < physicalReelData.length; i++) {
            physicalReelHigh.add(physicalReelData[i]);
        }

        //Default True, Low Probability
        physicalReelLow = new ArrayList<>();
        for (int i = 0; i < physicalReelData.length; i++) {
            physicalReelLow.add(physicalReelData[i]);
        }

        //Probability array as per probability bifurcation
        int[] highProbabilityArray = {
                2, 20, 100, 100, 50, 100, 90, 100, 150, 450, 50, 100, 35, 100,
                90, 100, 100, 100, 90, 100, 75, 100, 30, 100, 50, 100, 25, 100,
                90, 100, 100, 100, 75, 100, 8, 1
        };

        // The low set here uses much larger values than the high set, for example index 19 is 2000
        // here against 100 in the high array.
        int[] lowProbabilityArray = {
                100, 100, 150, 100, 300, 100, 200, 100, 200, 200, 500, 200, 100,
                100, 200, 50, 300, 1000, 1000, 2000, 800, 200, 300, 1000, 200,
                200, 250, 200, 100, 300, 100, 40, 200, 1000, 10, 2
        };

        //Default False, High Probability
        highProbabilityList = new ArrayList<>();
        for (int i = 0; i < highProbabilityArray.length; i++) {
            highProbabilityList.add(highProbabilityArray[i]);
        }

        //Default True, Low Probability
        normalProbabilityList = new ArrayList<>();
        for (int i = 0; i < lowProbabilityArray.length; i++) {
            normalProbabilityList.add(lowProbabilityArray[i]);
        }
        // As elsewhere, the flag chooses which weight list is passed on and which is left unused
        // in its field.
        setProbabilityArray(isDefaultValueUsed);

    }

    /**
     * Machine 7, like machine 4, has separate high and low reel arrays of 36 entries each. Its
     * paytable matches machine 4 except that the last pivot is -14 with occurrence count 2.
     */
    private void dataInitializationForMachine7(boolean isDefaultValueUsed) {
        int[] paytableDataElement = {1, 2, 3, 4, 5, 6, 8, -5, -14};
        // The last row {2, 2} pairs with pivot -14, where machine 4 had pivot -15 with {1, 2}.
        int[][] paytableDataAmount = {{3, 1000}, {3, 600}, {3, 300}, {3, 200}, {3, 100}, {3, 50}, {3, 20}, {3, 5}, {2, 2}};

        for (int i = 0; i < paytableDataElement.length; i++) {
            PayDataPOJO1 pojo = new PayDataPOJO1();
            pojo.setPivotNumber(paytableDataElement[i]);

            ArrayList<PayDataPOJO> paydata = new ArrayList<>();
            PayDataPOJO p = new PayDataPOJO();
            p.setOccuranceCount(paytableDataAmount[i][0]);
            p.setAmount(paytableDataAmount[i][1]);
            paydata.add(p);

            pojo.setPaydata(paydata);
            paytableData.add(pojo);
        }

        CSAppHelper appHelper = new CSAppHelper();
        appHelper.setSlotID(8);
        matrix = new CSMatrix(8, 6, appHelper);

        //Physical reel data
        int[] physicalReelHighArray = new int[]{
                3, -4, 2, -4, 6, 4, 5, 8, -4, 1, 3, 6, 4, 8,
                5, -4, 6, 3, -4, 5, 8, -4, 8, 4, -4, 5, 8, -4, 3, 6, 4, -4, 4, -4, 1, -2};

        // 13 + 23 = 36 entries, the same length as the high reel above (14 + 22), so both reel
        // lists line up with 36-entry weight lists.
        int[] physicalReelLowArray = new int[]{
                1, -4, 2, -4, 3, -4, 5, -4, 4, -4, 6, -4, -2,
                -4, 5, -4, 8, -4, 4, -4, 6, -4, 8, -4, 3, 4, 6, 8, 5, -4, 8, -4, 8, -4, 3, -4};

        //Default False, High Probability
        physicalReelHigh = new ArrayList<>();
        // Filled from the separate high array, so the two reel lists differ in content after these
        // loops.
        for (int i = 0; i < physicalReelHighArray.length; i++) {
            physicalReelHigh.add(physicalReelHighArray[i]);
        }

        //Default True, Low Probability
        physicalReelLow = new ArrayList<>();
        for (int i = 0; i < physicalReelLowArray.length; i++) {
            physicalReelLow.add(physicalReelLowArray[i]);
        }

        //Probability array as per probability bifurcation
        int[] highProbabilityArray = {
                20, 800, 500, 800, 100, 50, 100, 30, 300, 10, 30, 200, 100,
                50, 200, 50, 100, 600, 200, 1000, 800, 400, 300, 500, 200, 100, 150, 200,
                50, 50, 100, 40, 100, 600, 20, 2
        };

        // 36 entries (14 + 17 + 5). For example, index 1 is 400 here against 800 in the high
        // array.
        int[] lowProbabilityArray = {
                50, 400, 200, 350, 50, 200, 250, 100, 200, 100, 350, 5, 5, 5,
                200, 100, 100, 100, 250, 100, 100, 100, 50, 100, 50, 100, 300, 100, 200, 100, 100,
                100, 100, 200, 50, 50
        };

        //Default False, High Probability
        highProbabilityList = new ArrayList<>();
        for (int i = 0; i < highProbabilityArray.length; i++) {
            highProbabilityList.add(highProbabilityArray[i]);
        }

        //Default True, Low Probability
        normalProbabilityList = new ArrayList<>();
        for (int i = 0; i < lowProbabilityArray.length; i++) {
            normalProbabilityList.add(lowProbabilityArray[i]);
        }
        // The flag swaps both reel and weights here, because both pairs differ.
        setProbabilityArray(isDefaultValueUsed);

    }

    /**
     * Machine 8 has the highest top payout of 3000 and copies one reel array into both reel lists.
     * Its two weight arrays hold identical values, so the flag selects different list objects with
     * the same data.
     */
    private void dataInitializationForMachine8(boolean isDefaultValueUsed) {
        int[] paytableDataElement = {1, 2, 3, 4, 5, 6, 8, -5, -14};
        // Rows pair as before: pivot 1 pays 3000 at count 3, and the final pivot -14 pays 5 at
        // count 2.
        int[][] paytableDataAmount = {{3, 3000}, {3, 1500}, {3, 800}, {3, 500}, {3, 250}, {3, 150}, {3, 75}, {3, 15}, {2, 5}};

        for (int i = 0; i < paytableDataElement.length; i++) {
            PayDataPOJO1 pojo = new PayDataPOJO1();
            pojo.setPivotNumber(paytableDataElement[i]);

            ArrayList<PayDataPOJO> paydata = new ArrayList<>();
            PayDataPOJO p = new PayDataPOJO();
            p.setOccuranceCount(paytableDataAmount[i][0]);
            p.setAmount(paytableDataAmount[i][1]);
            paydata.add(p);

            pojo.setPaydata(paydata);
            paytableData.add(pojo);
        }

        CSAppHelper appHelper = new CSAppHelper();
        appHelper.setSlotID(8);
        // Shares its construction arguments with every other machine.
        matrix = new CSMatrix(8, 6, appHelper);

        //Physical reel data
        int[] physicalReelData = new int[]{
                1, -4, 2, -4, 3, -4, 5, -4, 4, -4, 6, -4, -2, -4, 5, -4,
                8, -4, 4, -4, 6, 1, 2, -4, 3, 4, 6, 8, 5, -4, 8, -4,
                8, -4, 3, -4
        };

        //Default False, High Probability
        physicalReelHigh = new ArrayList<>();
        for (int i = 0; i < physicalReelData.length; i++) {
            physicalReelHigh.add(physicalReelData[i]);
        }

        //Default True, Low Probability
        physicalReelLow = new ArrayList<>();
        for (int i = 0; i < physicalReelData.length; i++) {
            physicalReelLow.add(physicalReelData[i]);
        }

        //Probability array as per probability bifurcation
        int[] highProbabilityArray = {
                2, 100, 350, 50, 150, 20, 50, 20, 200, 20, 350, 5, 5, 5, 200, 100, 100, 80, 350,
                50, 200, 10, 300, 100, 150, 300, 300, 100, 200, 100, 100, 100, 100, 200, 150, 20
        };

        // Same 36 values in the same order as the high array, so both modes hand the matrix equal
        // weights.
        int[] lowProbabilityArray = {
                2, 100, 350, 50, 150, 20, 50, 20, 200, 20, 350, 5, 5, 5, 200, 100, 100, 80, 350,
                50, 200, 10, 300, 100, 150, 300, 300, 100, 200, 100, 100, 100, 100, 200, 150, 20
        };

        //Default False, High Probability
        highProbabilityList = new ArrayList<>();
        for (int i = 0; i < highProbabilityArray.length; i++) {
            highProbabilityList.add(highProbabilityArray[i]);
        }

        //Default True, Low Probability
        normalProbabilityList = new ArrayList<>();
        for (int i = 0; i < lowProbabilityArray.length; i++) {
            normalProbabilityList.add(lowProbabilityArray[i]);
        }
        // Whichever branch runs, the reel and weights reaching the matrix are equal in content
        // here.
        setProbabilityArray(isDefaultValueUsed);

    }

    /**
     * Machine 9 copies one reel array into both reel lists and one weight array into both weight
     * lists. As a result the flag has no effect on the values the matrix receives.
     */
    private void dataInitializationForMachine9(boolean isDefaultValueUsed) {
        int[] paytableDataElement = {1, 2, 3, 4, 5, 6, 8, -5, -15};
        // Top payout 2000 for pivot 1; the last row gives pivot -15 amount 6 at count 1.
        int[][] paytableDataAmount = {{3, 2000}, {3, 400}, {3, 200}, {3, 100}, {3, 50}, {3, 30}, {3, 20}, {3, 10}, {1, 6}};

        for (int i = 0; i < paytableDataElement.length; i++) {
            PayDataPOJO1 pojo = new PayDataPOJO1();
            pojo.setPivotNumber(paytableDataElement[i]);

            ArrayList<PayDataPOJO> paydata = new ArrayList<>();
            PayDataPOJO p = new PayDataPOJO();
            p.setOccuranceCount(paytableDataAmount[i][0]);
            p.setAmount(paytableDataAmount[i][1]);
            paydata.add(p);

            pojo.setPaydata(paydata);
            paytableData.add(pojo);
        }

        CSAppHelper appHelper = new CSAppHelper();
        appHelper.setSlotID(8);
        // Same construction arguments as every other machine.
        matrix = new CSMatrix(8, 6, appHelper);

        //Physical reel data
        int[] physicalReelData = new int[]{
                3, -4, 2, -4, 6, 4, 5, 8, -4, 1, 3, 6, 4,
                8, 5, -4, 6, 3, -4, 5, 8, -4, -4, 4,
                -4, 5, 8, -4, 3, 6, 4, -4, 4, -4, 1, -2};

        //Default False, High Probability
        physicalReelHigh = new ArrayList<>();
        for (int i = 0; i < physicalReelData.length; i++) {
            physicalReelHigh.add(physicalReelData[i]);
        }

        //Default True, Low Probability
        physicalReelLow = new ArrayList<>();
        for (int i = 0; i < physicalReelData.length; i++) {
            physicalReelLow.add(physicalReelData[i]);
        }

        //Probability array as per probability bifurcation
        int[] highAndLowProbabilityArray = {
                10, 5, 100, 40, 180, 100, 250, 200, 200, 150, 100, 155, 5, 50,
                200, 100, 100, 50, 250, 100, 100, 100, 30, 50, 50, 100, 300,
                100, 50, 10, 50, 100, 10, 600, 18, 2
        };

        //Default False, High Probability
        highProbabilityList = new ArrayList<>();
        // Both weight lists are built from highAndLowProbabilityArray (36 entries: 14 + 13 + 9),
        // producing two separate but equal lists.
        for (int i = 0; i < highAndLowProbabilityArray.length; i++) {
            highProbabilityList.add(highAndLowProbabilityArray[i]);
        }

        //Default True, Low Probability
        normalProbabilityList = new ArrayList<>();
        // A separate loop over the same array, so normalProbabilityList is a distinct ArrayList
        // with equal content rather than a shared reference.
        for (int i = 0; i < highAndLowProbabilityArray.length; i++) {
            normalProbabilityList.add(highAndLowProbabilityArray[i]);
        }
        // Either branch passes equal data here; only object identity differs.
        setProbabilityArray(isDefaultValueUsed);

    }

    /**
     * Machine 10 uses the same reel array as machines 9, 11, 12 and 13 and one weight array for
     * both modes. Its paytable falls from 1600 for pivot 1 to 4 for pivot -15.
     */
    private void dataInitializationForMachine10(boolean isDefaultValueUsed) {
        int[] paytableDataElement = {1, 2, 3, 4, 5, 6, 8, -5, -15};
        // Steeper drop than machine 9: pivot 2 pays 200 here against 400 there.
        int[][] paytableDataAmount = {{3, 1600}, {3, 200}, {3, 100}, {3, 50}, {3, 40}, {3, 20}, {3, 10}, {3, 6}, {1, 4}};

        for (int i = 0; i < paytableDataElement.length; i++) {
            PayDataPOJO1 pojo = new PayDataPOJO1();
            pojo.setPivotNumber(paytableDataElement[i]);

            ArrayList<PayDataPOJO> paydata = new ArrayList<>();
            PayDataPOJO p = new PayDataPOJO();
            p.setOccuranceCount(paytableDataAmount[i][0]);
            p.setAmount(paytableDataAmount[i][1]);
            paydata.add(p);

            pojo.setPaydata(paydata);
            paytableData.add(pojo);
        }

        CSAppHelper appHelper = new CSAppHelper();
        appHelper.setSlotID(8);
        matrix = new CSMatrix(8, 6, appHelper);

        //Physical reel data
        int[] physicalReelData = new int[]{
                3, -4, 2, -4, 6, 4, 5, 8, -4, 1, 3, 6, 4,
                8, 5, -4, 6, 3, -4, 5, 8, -4, -4, 4,
                -4, 5, 8, -4, 3, 6, 4, -4, 4, -4, 1, -2};

        //Default False, High Probability
        physicalReelHigh = new ArrayList<>();
        for (int i = 0; i < physicalReelData.length; i++) {
            physicalReelHigh.add(physicalReelData[i]);
        }

        //Default True, Low Probability
        physicalReelLow = new ArrayList<>();
        for (int i = 0; i < physicalReelData.length; i++) {
            physicalReelLow.add(physicalReelData[i]);
        }

        //Probability array as per probability bifurcation
        int[] highAndLowProbabilityArray = {
                1, 10, 25, 140, 120, 100, 150, 200, 100, 30, 300,
                155, 5, 50, 200, 100, 100, 150, 250, 100, 100, 100,
                30, 150, 50, 100, 300, 100, 150, 10, 150, 100, 280,
                500, 18, 1
        };

        //Default False, High Probability
        highProbabilityList = new ArrayList<>();
        // Both lists are copied from one 36-entry array (11 + 11 + 11 + 3), so they start equal.
        for (int i = 0; i < highAndLowProbabilityArray.length; i++) {
            highProbabilityList.add(highAndLowProbabilityArray[i]);
        }

        //Default True, Low Probability
        normalProbabilityList = new ArrayList<>();
        // A second, independent copy of the same values for the flag-true branch.
        for (int i = 0; i < highAndLowProbabilityArray.length; i++) {
            normalProbabilityList.add(highAndLowProbabilityArray[i]);
        }
        // The flag makes no difference to the values for this machine.
        setProbabilityArray(isDefaultValueUsed);

    }

    /**
     * Machine 11 matches machine 9's paytable except that pivot 1 pays 1800. Its high and low
     * weight arrays differ only at index 34, where the value is 28 in the high array and 38 in the
     * low one.
     */
    private void dataInitializationForMachine11(boolean isDefaultValueUsed) {
        int[] paytableDataElement = {1, 2, 3, 4, 5, 6, 8, -5, -15};
        // Apart from the first amount, these rows equal machine 9's; for example, pivot -5 pays 10
        // at count 3.
        int[][] paytableDataAmount = {{3, 1800}, {3, 400}, {3, 200}, {3, 100}, {3, 50}, {3, 30}, {3, 20}, {3, 10}, {1, 6}};

        for (int i = 0; i < paytableDataElement.length; i++) {
            PayDataPOJO1 pojo = new PayDataPOJO1();
            pojo.setPivotNumber(paytableDataElement[i]);

            ArrayList<PayDataPOJO> paydata = new ArrayList<>();
            PayDataPOJO p = new PayDataPOJO();
            p.setOccuranceCount(paytableDataAmount[i][0]);
            p.setAmount(paytableDataAmount[i][1]);
            paydata.add(p);

            pojo.setPaydata(paydata);
            paytableData.add(pojo);
        }

        CSAppHelper appHelper = new CSAppHelper();
        appHelper.setSlotID(8);
        matrix = new CSMatrix(8, 6, appHelper);

        //Physical reel data
        int[] physicalReelData = new int[]{
                3, -4, 2, -4, 6, 4, 5, 8, -4, 1, 3, 6, 4,
                8, 5, -4, 6, 3, -4, 5, 8, -4, -4, 4,
                -4, 5, 8, -4, 3, 6, 4, -4, 4, -4, 1, -2};

        //Default False, High Probability
        physicalReelHigh = new ArrayList<>();
        for (int i = 0; i < physicalReelData.length; i++) {
            physicalReelHigh.add(physicalReelData[i]);
        }

        //Default True, Low Probability
        physicalReelLow = new ArrayList<>();
        for (int i = 0; i < physicalReelData.length; i++) {
            physicalReelLow.add(physicalReelData[i]);
        }

        //Probability array as per probability bifurcation
        int[] highProbabilityArray = {
                1, 50, 185, 50, 50, 200, 190, 100, 150, 100, 250, 100, 35,
                100, 90, 100, 100, 100, 150, 100, 75, 100, 30, 100, 550, 200,
                25, 50, 190, 100, 100, 100, 75, 300, 28, 1
        };

        // Identical to the high array except index 34 (38 instead of 28); length 13 + 13 + 10 =
        // 36.
        int[] lowProbabilityArray = {
                1, 50, 185, 50, 50, 200, 190, 100, 150, 100, 250, 100, 35,
                100, 90, 100, 100, 100, 150, 100, 75, 100, 30, 100, 550, 200,
                25, 50, 190, 100, 100, 100, 75, 300, 38, 1
        };

        //Default False, High Probability
        highProbabilityList = new ArrayList<>();
        for (int i = 0; i < highProbabilityArray.length; i++) {
            highProbabilityList.add(highProbabilityArray[i]);
        }

        //Default True, Low Probability
        normalProbabilityList = new ArrayList<>();
        for (int i = 0; i < lowProbabilityArray.length; i++) {
            normalProbabilityList.add(lowProbabilityArray[i]);
        }
        // The flag only decides whether index 34 carries 28 or 38.
        setProbabilityArray(isDefaultValueUsed);

    }

    /**
     * Machine 12 shares the common reel array and copies one weight array into both lists. Its
     * paytable tops at 2000, with pivot -15 paying 5 at count 1.
     */
    private void dataInitializationForMachine12(boolean isDefaultValueUsed) {
        int[] paytableDataElement = {1, 2, 3, 4, 5, 6, 8, -5, -15};
        // Middle rows differ from machine 9: pivot 2 pays 500 and pivot 5 pays 80.
        int[][] paytableDataAmount = {{3, 2000}, {3, 500}, {3, 300}, {3, 150}, {3, 80}, {3, 40}, {3, 20}, {3, 10}, {1, 5}};

        for (int i = 0; i < paytableDataElement.length; i++) {
            PayDataPOJO1 pojo = new PayDataPOJO1();
            pojo.setPivotNumber(paytableDataElement[i]);

            ArrayList<PayDataPOJO> paydata = new ArrayList<>();
            PayDataPOJO p = new PayDataPOJO();
            p.setOccuranceCount(paytableDataAmount[i][0]);
            p.setAmount(paytableDataAmount[i][1]);
            paydata.add(p);

            pojo.setPaydata(paydata);
            paytableData.add(pojo);
        }

        CSAppHelper appHelper = new CSAppHelper();
        appHelper.setSlotID(8);
        matrix = new CSMatrix(8, 6, appHelper);

        //Physical reel data
        int[] physicalReelData = new int[]{
                3, -4, 2, -4, 6, 4, 5, 8, -4, 1, 3, 6, 4,
                8, 5, -4, 6, 3, -4, 5, 8, -4, -4, 4,
                -4, 5, 8, -4, 3, 6, 4, -4, 4, -4, 1, -2};

        //Default False, High Probability
        physicalReelHigh = new ArrayList<>();
        for (int i = 0; i < physicalReelData.length; i++) {
            physicalReelHigh.add(physicalReelData[i]);
        }

        //Default True, Low Probability
        physicalReelLow = new ArrayList<>();
        for (int i = 0; i < physicalReelData.length; i++) {
            physicalReelLow.add(physicalReelData[i]);
        }

        //Probability array as per probability bifurcation
        int[] highAndLowProbabilityArray = {
                4, 50, 100, 40, 280, 300, 250, 300, 200, 150, 200, 155, 5, 350,
                200, 100, 300, 50, 250, 100, 100, 100, 30, 50, 50, 200, 500,
                100, 150, 400, 50, 100, 100, 600, 18, 2
        };

        //Default False, High Probability
        highProbabilityList = new ArrayList<>();
        // The shared array has 36 entries (14 + 13 + 9); both weight lists receive the same
        // values.
        for (int i = 0; i < highAndLowProbabilityArray.length; i++) {
            highProbabilityList.add(highAndLowProbabilityArray[i]);
        }

        //Default True, Low Probability
        normalProbabilityList = new ArrayList<>();
        // A separate copy, so the two weight lists are different objects with the same content.
        for (int i = 0; i < highAndLowProbabilityArray.length; i++) {
            normalProbabilityList.add(highAndLowProbabilityArray[i]);
        }
        // Both branches deliver equal values for this machine.
        setProbabilityArray(isDefaultValueUsed);

    }

    /**
     * Machine 13's paytable tops at 2500. Its two weight arrays match except at index 34, where
     * the value is 37 high and 45 low.
     */
    private void dataInitializationForMachine13(boolean isDefaultValueUsed) {
        int[] paytableDataElement = {1, 2, 3, 4, 5, 6, 8, -5, -15};
        // Rows trace as pivot 1 to 2500, pivot 8 to 25, pivot -5 to 12 (count 3) and pivot -15 to
        // 6 (count 1).
        int[][] paytableDataAmount = {{3, 2500}, {3, 700}, {3, 400}, {3, 200}, {3, 100}, {3, 50}, {3, 25}, {3, 12}, {1, 6}};

        for (int i = 0; i < paytableDataElement.length; i++) {
            PayDataPOJO1 pojo = new PayDataPOJO1();
            pojo.setPivotNumber(paytableDataElement[i]);

            ArrayList<PayDataPOJO> paydata = new ArrayList<>();
            PayDataPOJO p = new PayDataPOJO();
            p.setOccuranceCount(paytableDataAmount[i][0]);
            p.setAmount(paytableDataAmount[i][1]);
            paydata.add(p);

            pojo.setPaydata(paydata);
            paytableData.add(pojo);
        }

        CSAppHelper appHelper = new CSAppHelper();
        appHelper.setSlotID(8);
        matrix = new CSMatrix(8, 6, appHelper);

        //Physical reel data
        int[] physicalReelData = new int[]{
                3, -4, 2, -4, 6, 4, 5, 8, -4, 1, 3, 6, 4,
                8, 5, -4, 6, 3, -4, 5, 8, -4, -4, 4,
                -4, 5, 8, -4, 3, 6, 4, -4, 4, -4, 1, -2};

        //Default False, High Probability
        physicalReelHigh = new ArrayList<>();
        for (int i = 0; i < physicalReelData.length; i++) {
            physicalReelHigh.add(physicalReelData[i]);
        }

        //Default True, Low Probability
        physicalReelLow = new ArrayList<>();
        for (int i = 0; i < physicalReelData.length; i++) {
            physicalReelLow.add(physicalReelData[i]);
        }

        //Probability array as per probability bifurcation
        int[] highProbabilityArray = {
                1, 50, 185, 150, 50, 200, 190, 100, 150, 100, 250, 100, 35,
                100, 90, 100, 100, 100, 150, 100, 25, 100, 30, 100, 550, 200,
                10, 10, 190, 100, 100, 100, 75, 300, 37, 1
        };

        // Same as the high array apart from index 34, which is 45 instead of 37.
        int[] lowProbabilityArray = {
                1, 50, 185, 150, 50, 200, 190, 100, 150, 100, 250, 100, 35,
                100, 90, 100, 100, 100, 150, 100, 25, 100, 30, 100, 550, 200,
                10, 10, 190, 100, 100, 100, 75, 300, 45, 1
        };

        //Default False, High Probability
        highProbabilityList = new ArrayList<>();
        for (int i = 0; i < highProbabilityArray.length; i++) {
            highProbabilityList.add(highProbabilityArray[i]);
        }

        //Default True, Low Probability
        normalProbabilityList = new ArrayList<>();
        for (int i = 0; i < lowProbabilityArray.length; i++) {
            normalProbabilityList.add(lowProbabilityArray[i]);
        }
        // As with machine 11, the flag only switches one weight value.
        setProbabilityArray(isDefaultValueUsed);

    }

    /**
     * Machine 14 uses the same reel array as machine 8 and one weight array for both modes. Its
     * paytable, with 3000 for pivot 1, is the richest in the steps below the top.
     */
    private void dataInitializationForMachine14(boolean isDefaultValueUsed) {
        int[] paytableDataElement = {1, 2, 3, 4, 5, 6, 8, -5, -15};
        // Compared with machine 8 it pays less for pivot 2 (1000 against 1500) and more for pivot
        // 3 (700 against 800 is lower, 400 against 500 lower), and pivot -15 pays 6 at count 1.
        int[][] paytableDataAmount = {{3, 3000}, {3, 1000}, {3, 700}, {3, 400}, {3, 200}, {3, 75}, {3, 40}, {3, 15}, {1, 6}};

        for (int i = 0; i < paytableDataElement.length; i++) {
            PayDataPOJO1 pojo = new PayDataPOJO1();
            pojo.setPivotNumber(paytableDataElement[i]);

            ArrayList<PayDataPOJO> paydata = new ArrayList<>();
            PayDataPOJO p = new PayDataPOJO();
            p.setOccuranceCount(paytableDataAmount[i][0]);
            p.setAmount(paytableDataAmount[i][1]);
            paydata.add(p);

            pojo.setPaydata(paydata);
            paytableData.add(pojo);
        }

        CSAppHelper appHelper = new CSAppHelper();
        appHelper.setSlotID(8);
        matrix = new CSMatrix(8, 6, appHelper);

        //Physical reel data
        int[] physicalReelData = new int[]{
                1, -4, 2, -4, 3, -4, 5, -4, 4, -4, 6, -4, -2, -4, 5, -4,
                8, -4, 4, -4, 6, 1, 2, -4, 3, 4, 6, 8, 5, -4, 8, -4,
                8, -4, 3, -4
        };

        //Default False, High Probability
        physicalReelHigh = new ArrayList<>();
        for (int i = 0; i < physicalReelData.length; i++) {
            physicalReelHigh.add(physicalReelData[i]);
        }

        //Default True, Low Probability
        physicalReelLow = new ArrayList<>();
        for (int i = 0; i < physicalReelData.length; i++) {
            physicalReelLow.add(physicalReelData[i]);
        }

        //Probability array as per probability bifurcation
        int[] highAndLowProbabilityArray = {
                320, 20, 10, 30, 550, 20, 50, 20, 200, 20, 550, 5, 5,
                5, 200, 100, 100, 80, 550, 50, 200, 100, 150, 100, 150, 300, 300,
                100, 200, 100, 100, 100, 100, 200, 150, 20
        };

        //Default False, High Probability
        highProbabilityList = new ArrayList<>();
        // The single array has 36 entries (13 + 14 + 9); copying it into both lists makes the flag
        // irrelevant to the values.
        for (int i = 0; i < highAndLowProbabilityArray.length; i++) {
            highProbabilityList.add(highAndLowProbabilityArray[i]);
        }

        //Default True, Low Probability
        normalProbabilityList = new ArrayList<>();
        // Separate list instance, equal content.
        for (int i = 0; i < highAndLowProbabilityArray.length; i++) {
            normalProbabilityList.add(highAndLowProbabilityArray[i]);
        }
        // Last step, after the matrix and all four lists exist.
        setProbabilityArray(isDefaultValueUsed);

    }

    /**
     * Public, so a caller may call it again after construction to switch modes; the four lists
     * stay in fields, which makes switching possible without rebuilding anything. It requires a
     * non-null matrix, so it throws for an instance built with an unsupported slotId.
     */
    public void setProbabilityArray(boolean isDefaultValueUsed) {
        // True selects physicalReelLow with normalProbabilityList; false selects physicalReelHigh
        // with highProbabilityList. The list objects are passed as they are, and this class keeps
        // its own references to them.
        if (isDefaultValueUsed) {
            matrix.setPhysicalReel(physicalReelLow);
            matrix.setProbabilityArray(normalProbabilityList);
        } else {
            matrix.setPhysicalReel(physicalReelHigh);
            matrix.setProbabilityArray(highProbabilityList);
        }
        // Runs on both branches, after the reel and weights are set, so every call, including a
        // later mode switch, ends by asking the matrix to populate its summing array again.
        matrix.populateSummingArray();
    }
}
