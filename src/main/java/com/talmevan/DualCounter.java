package com.talmevan;

public class DualCounter {
   int major;
   int minor;

   /**
    * Style 1 steps minor from 1 to 5, wrapping into major, e.g. (2,5) becomes (3,1). Style 2 steps
    * major from 3 to 9, wrapping into minor, e.g. (9,1) becomes (3,2).
    */
   public void increment(int style, int majorNo, int minorNo) {
      switch(style) {
      case 1:
         if(minorNo < 5) {
            ++minorNo;
         } else {
            ++majorNo;
            minorNo = 1;
         }
         break;
      case 2:
         if(majorNo < 9) {
            ++majorNo;
         } else {
            ++minorNo;
            majorNo = 3;
         }
      }

      // Any other style stores the inputs unchanged.
      this.major = majorNo;
      this.minor = minorNo;
   }

   /**
    * The exact inverse of increment, e.g. style 1 turns (3,1) into (2,5).
    */
   public void decrement(int style, int majorNo, int minorNo) {
      switch(style) {
      case 1:
         if(minorNo > 1) {
            --minorNo;
         } else {
            minorNo = 5;
            --majorNo;
         }
         break;
      case 2:
         if(majorNo > 3) {
            --majorNo;
         } else {
            --minorNo;
            majorNo = 9;
         }
      }

      this.major = majorNo;
      this.minor = minorNo;
   }
}
