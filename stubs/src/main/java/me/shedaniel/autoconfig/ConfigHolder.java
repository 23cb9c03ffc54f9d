// Stand-in for Cloth Config AutoConfig's ConfigHolder: one loaded config and the serializer that saves it.
package me.shedaniel.autoconfig;

import me.shedaniel.autoconfig.serializer.ConfigSerializer;

public class ConfigHolder<T extends ConfigData> {
    private final ConfigSerializer<T> serializer;
    private final T config;

    ConfigHolder(ConfigSerializer<T> serializer) {
        this.serializer = serializer;
        this.config = serializer.deserialize();
    }

    public T getConfig() { return config; }

    public void save() { serializer.serialize(config); }
}
