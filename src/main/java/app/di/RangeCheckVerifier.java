/*
 * Accepts exactly the integers 0 through 4: for example 3 is valid, while 5 or -1 is not.
 */
package app.di;

public final class RangeCheckVerifier implements IntVerifier {
   public static final RangeCheckVerifier INSTANCE = new RangeCheckVerifier();

   @Override
   public final boolean isValid(int value) {
      boolean valid;
      if (value != 0 && value != 1 && value != 2 && value != 3 && value != 4) {
         valid = false;
      } else {
         valid = true;
      }

      return valid;
   }
}
