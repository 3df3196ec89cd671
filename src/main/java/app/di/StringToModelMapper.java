/*
 * Shared field-less mapper turning each String input into a LabeledValue with 1; non-String input
 * throws ClassCastException.
 */
package app.di;

public final class StringToModelMapper implements Mapper {
  public static final StringToModelMapper INSTANCE = new StringToModelMapper();

  @Override
  public final Object apply(Object o) {
    return new LabeledValue((String)o, 1);
  }
}
