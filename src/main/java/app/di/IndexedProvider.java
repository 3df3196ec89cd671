/*
 * Creates an object chosen by a fixed index, with a new instance per call for indexes 0 to 3.
 */
package app.di;

import base.DefaultEntry;

public final class IndexedProvider implements ProviderFactory {
   public final int index;

   public IndexedProvider(final int index) {
      this.index = index;
   }

   @Override
   public final Object provide() {
      switch(this.index) {
      case 0:
         return new DefaultEntry();
      case 1:
         return new TrackerState();
      case 2:
         return new BufferState();
      case 3:
         return new CategorizedValue("", DataCategory.SIGNALS);
      // Every other index, negatives included, returns the secondary shared service rather than a
      // new object.
      default:
         SharedService service = SharedServices.secondary;
         Checks.requireNonNull(service);
         return service;
      }
   }
}
