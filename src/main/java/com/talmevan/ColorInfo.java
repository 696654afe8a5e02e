/*
 * Picks a colour name and a hex code from two fixed nine-entry tables by 1-based keys; the two
 * keys are chosen independently.
 */
package com.talmevan;

public class ColorInfo {
   public String colorName;
   public String colorHex;

   public void setColor(short colorCount, short colorKeyNo, short colorValueKeyNo) {
      String[] colorHexArray = new String[]{"#ff0000", "#00ff00", "#ffff00", "#0000ff", "#964B00", "#810081", "#fb51b1", "#FF7F00", "#808080"};
      String[] colorNameArray = new String[]{"Red", "Green", "Yellow", "Blue", "Brown", "Purple", "Pink", "Orange", "Gray"};
      // Keys run from 1 to 9; e.g. colorKeyNo 1 with colorValueKeyNo 2 gives "Red" with "#00ff00",
      // and a key of 0 or 10 throws.
      this.colorName = colorNameArray[colorKeyNo - 1];
      this.colorHex = colorHexArray[colorValueKeyNo - 1];
   }
}
