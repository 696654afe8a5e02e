package com.talmevan;

import java.util.Random;

/**
 * Builds three rows of length limit from values 1 to limit, with each row's last slot fixed to its
 * key number.
 */
public class LatinSquareGenerator {
   short[] primary = new short[9];
   short[] secondary = new short[9];
   short[] tertiary = new short[9];

   /**
    * limit must be between 2 and 9, since the arrays hold nine slots.
    */
   public void generate(short limit, short primaryKeyNo, short secondaryKeyNo, short tertiaryKeyNo) {
      short maxValue = (short)(limit - 1);
      short[] primaryArray = new short[9];
      short[] secondaryArray = new short[9];
      short[] tertiaryArray = new short[9];
      int secondaryPending = 1;
      Random generator = new Random();
      // Filling starts at limit-2 because slot limit-1 holds the key number.
      short i = (short)(limit - 2);

      // Fill the first row from the end; an index only moves on once its value does not repeat
      while(i >= 0) {
         // The last slots are rewritten on every pass, so retries can't disturb them.
         secondaryArray[maxValue] = secondaryKeyNo;
         primaryArray[maxValue] = primaryKeyNo;
         tertiaryArray[maxValue] = tertiaryKeyNo;
         // Draws from 1 to limit. The index only advances once the value differs from every later
         // slot, so the row never repeats.
         primaryArray[i] = (short)(generator.nextInt(limit) + 1);

         for(int j = maxValue; j > i && primaryArray[i] != primaryArray[j]; --j) {
            if(j == i + 1) {
               --i;
               break;
            }
         }
      }

      // Once set to 0, secondaryPending stays 0. Retrying slot 0 then only checks for repeats.
      while(secondaryPending != 0) {
         short j = (short)(limit - 2);

         while(j >= 0) {
            // Ensure that the secondary array value isn't the same as the primary array value
            secondaryArray[j] = (short)(generator.nextInt(limit) + 1);
            while(secondaryArray[j] == primaryArray[j]) {
               secondaryArray[j] = (short)(generator.nextInt(limit) + 1);
            }
            // The first primary value has to appear somewhere else in the secondary row
            if(j == 0) {
               // k stops above 0, so only later slots count as another place for primaryArray[0].
               for(int k = maxValue; k > 0; --k) {
                  if(primaryArray[0] == secondaryArray[k]) {
                     secondaryPending = 0;
                  }
               }
            }
            // If it does not, start the row over
            if(j == 0 && secondaryPending != 0) {
               j = -1;
            } else {
               // Check for the value occurrence further along the row
               for(int k = maxValue; k > j; --k) {
                  if(secondaryArray[j] == secondaryArray[k]) {
                     break;
                  }
                  if(k == j + 1) {
                     --j;
                     break;
                  }
               }
            }
         }
      }

      // The tertiary row is checked against the primary row only, never against the secondary row.
      int tertiaryPending = 1;

      while(tertiaryPending != 0) {
         short j = (short)(limit - 2);

         while(j >= 0) {
            // Ensure that the tertiary array value isn't the same as the primary array value
            tertiaryArray[j] = (short)(generator.nextInt(limit) + 1);
            while(tertiaryArray[j] == primaryArray[j]) {
               tertiaryArray[j] = (short)(generator.nextInt(limit) + 1);
            }
            // The first primary value has to appear somewhere else in the tertiary row
            if(j == 0) {
               for(int k = maxValue; k > 0; --k) {
                  if(primaryArray[0] == tertiaryArray[k]) {
                     tertiaryPending = 0;
                  }
               }
            }
            // If it does not, start the row over
            if(j == 0 && tertiaryPending != 0) {
               j = -1;
            } else {
               // Check for the value occurrence further along the row
               for(int k = maxValue; k > j; --k) {
                  if(tertiaryArray[j] == tertiaryArray[k]) {
                     break;
                  }
                  if(k == j + 1) {
                     --j;
                     break;
                  }
               }
            }
         }
      }

      // Fields change only once all three rows are complete, e.g. limit 3 with keys 1, 2, 3 can
      // give 3 2 1 / 1 3 2 / 2 1 3.
      this.primary = primaryArray;
      this.secondary = secondaryArray;
      this.tertiary = tertiaryArray;
   }
}
