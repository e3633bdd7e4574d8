// Stand-in for Fabric API's FabricDataGenerator.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;
import java.util.*;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricModelProvider;

public class FabricDataGenerator {
    private final Path output;
    private final List<FabricModelProvider> providers = new ArrayList<>();

    public FabricDataGenerator(Path output) { this.output = output; }

    public Pack createPack() { return new Pack(); }

    public void run() { providers.forEach(FabricModelProvider::run); }

    public class Pack {
        public <T extends FabricModelProvider> T addProvider(Factory<T> factory) {
            T provider = factory.create(new FabricDataOutput(output));
            providers.add(provider);
            return provider;
        }

        public interface Factory<T extends FabricModelProvider> {
            T create(FabricDataOutput output);
        }
    }
}
