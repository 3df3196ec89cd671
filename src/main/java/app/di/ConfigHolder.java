/*
 * Builder for ConfigMessage that starts from its default instance; the BuilderTag constructor
 * ignores the tag.
 */
package app.di;

import app.proto.BuilderTag;

public final class ConfigHolder extends ProtoBuilder implements ProtoMessageOrBuilder {
  public ConfigHolder() {
    super(ConfigMessage.getDefaultInstance());
  }

  public ConfigHolder(BuilderTag tag) {
    super(ConfigMessage.getDefaultInstance());
  }
}
