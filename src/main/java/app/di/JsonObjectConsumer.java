package app.di;

import org.json.JSONObject;

public final class JsonObjectConsumer implements ValueConsumer {
   public static final JsonObjectConsumer INSTANCE = new JsonObjectConsumer();

   @Override
   public final void consume(final Object value) {
      // Only checks that the value is a JSONObject.
      JSONObject object = (JSONObject) value;
   }
}
