/*
 * Checks the plain generators without Android: DualCounter's stepping through stages in both
 * styles, the three rows of LatinSquareGenerator, and the size and flags of
 * RandomSequenceGenerator's round sequence. The last two are checked over repeated runs.
 */
package com.talmevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The counters and generators behind the stages and the rounds. */
public class GeneratorsTest {

    static void assertCounter(DualCounter counter, int major, int minor) {
        assertEquals(major, counter.major);
        assertEquals(minor, counter.minor);
    }

    @Test
    public void dualCounterWrapsBothWaysForBothStyles() {
        // Style 1 steps minor and carries into major: minor 5 increments to major 4 minor 1, and
        // minor 1 decrements to the previous major with minor 5.
        DualCounter counter = new DualCounter();
        counter.increment(1, 3, 2);
        assertCounter(counter, 3, 3);
        counter.increment(1, 3, 5);
        assertCounter(counter, 4, 1);
        counter.decrement(1, 4, 1);
        assertCounter(counter, 3, 5);
        counter.decrement(1, 3, 3);
        assertCounter(counter, 3, 2);

        // Style 2 steps major and carries into minor: major 9 increments to 3 with minor 2, and
        // major 3 decrements to 9 with minor 1.
        counter.increment(2, 8, 1);
        assertCounter(counter, 9, 1);
        counter.increment(2, 9, 1);
        assertCounter(counter, 3, 2);
        counter.decrement(2, 3, 2);
        assertCounter(counter, 9, 1);
        counter.decrement(2, 5, 1);
        assertCounter(counter, 4, 1);
    }

    static void assertPermutationEndingIn(short[] row, int limit, int key) {
        // Index 0 is unused, so each value from 1 to limit indexes the array directly.
        boolean[] seen = new boolean[limit + 1];
        for (int i = 0; i < limit; i++) {
            assertTrue(row[i] >= 1 && row[i] <= limit);
            assertTrue("repeat in row", !seen[row[i]]);
            seen[row[i]] = true;
        }
        // The key passed to generate is the last entry of its row.
        assertEquals(key, row[limit - 1]);
    }

    @Test
    public void latinSquareRowsHoldEachValueOnceWithTheKeyLast() {
        LatinSquareGenerator square = new LatinSquareGenerator();
        for (short limit = 3; limit <= 9; limit++) {
            for (int run = 0; run < 50; run++) {
                // With limit at least 3, the three keys are distinct values in 1..limit that shift
                // with run, so every value is tried as a key.
                short first = (short) (run % limit + 1);
                short second = (short) ((run + 1) % limit + 1);
                short third = (short) ((run + 2) % limit + 1);
                square.generate(limit, first, second, third);
                assertPermutationEndingIn(square.primary, limit, first);
                assertPermutationEndingIn(square.secondary, limit, second);
                assertPermutationEndingIn(square.tertiary, limit, third);
                // Outside the last column, which holds the keys, primary differs from both other
                // rows at each position.
                for (int i = 0; i < limit - 1; i++) {
                    assertNotEquals(square.primary[i], square.secondary[i]);
                    assertNotEquals(square.primary[i], square.tertiary[i]);
                }
            }
        }
    }

    @Test
    public void randomSequenceSizeAndFlagCountFollowTheStyle() {
        // Each row reads {colours, size, min flags, max flags}: 3 or 5 colours give 30 rounds with
        // 14 to 16 flags, 6 or 7 give 35 with 16 to 18, and 8 or 9 give 40 with 19 to 21.
        int[][] expected = {{3, 30, 14, 16}, {5, 30, 14, 16}, {6, 35, 16, 18}, {7, 35, 16, 18}, {8, 40, 19, 21}, {9, 40, 19, 21}};
        for (int[] row : expected) {
            for (int run = 0; run < 20; run++) {
                RandomSequenceGenerator generator = new RandomSequenceGenerator();
                generator.generate((short) row[0]);
                assertEquals(row[1], generator.size);
                assertTrue(generator.pickCount >= row[2] && generator.pickCount <= row[3]);
                int flags = 0;
                for (int i = 0; i < generator.size; i++) {
                    flags += generator.marks[i];
                }
                // pickCount must equal the sum of marks over the whole sequence.
                assertEquals(generator.pickCount, flags);
                // Each round's key is a colour, and a flagged one differs from the style-1 before.
                for (int i = 0; i < generator.size; i++) {
                    assertTrue(generator.sequence[i] >= 1 && generator.sequence[i] <= row[0]);
                    // The window covers the previous colours minus one entries, so with 3 colours
                    // a flagged entry at i = 5 is compared with entries 3 and 4.
                    for (int j = Math.max(0, i - row[0] + 1); j < i && generator.marks[i] == 1; j++) {
                        assertNotEquals(generator.sequence[j], generator.sequence[i]);
                    }
                }
            }
        }
    }
}
