/*
 * Lists field kinds with the default each starts from; ENUM and MESSAGE have none and hold null.
 */
package app.di;

public enum FieldType {
   INT(0),
   LONG(0L),
   FLOAT(0.0F),
   DOUBLE(0.0D),
   BOOLEAN(Boolean.FALSE),
   STRING(""),
   BYTE_STRING(ByteSequence.EMPTY),
   ENUM(null),
   MESSAGE(null);

   public final Object defaultValue;

   private FieldType(final Object defaultValue) {
      this.defaultValue = defaultValue;
   }
}
