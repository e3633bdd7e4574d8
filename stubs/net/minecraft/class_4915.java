// Stand-in for Minecraft's ItemModelGenerator.
package net.minecraft;

import java.io.*;
import java.nio.file.*;

public class class_4915 {
    private final Path output;

    public class_4915(Path output) { this.output = output; }

    /**
     * Writes the JSON file at once; Minecraft's generator hands models to a collector written
     * later.
     */
    public void method_25733(class_1792 item, class_4942 model) {
        class_2960 id = class_7923.field_41178.method_10221(item);
        Path file = output.resolve("assets/" + id.method_12836() + "/models/item/" + id.method_12832() + ".json");
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, "{\"parent\":\"" + model.parent() + "\",\"textures\":{\"layer0\":\""
                    + id.method_12836() + ":item/" + id.method_12832() + "\"}}");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
