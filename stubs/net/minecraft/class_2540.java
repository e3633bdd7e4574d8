// Stand-in for Minecraft's PacketByteBuf.
package net.minecraft;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import io.netty.buffer.*;
import java.nio.charset.StandardCharsets;

public class class_2540 extends UnpooledHeapByteBuf {
    public class_2540() { super(UnpooledByteBufAllocator.DEFAULT, 64, Integer.MAX_VALUE); }

    public class_2540 method_10814(String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        writeInt(bytes.length);
        writeBytes(bytes);
        return this;
    }

    public String method_19772() { return readCharSequence(readInt(), StandardCharsets.UTF_8).toString(); }

    public class_2540 method_10793(class_1799 stack) {
        return method_10814(class_1799.field_24671.encode(stack, JsonOps.INSTANCE, JsonOps.INSTANCE.empty()).result().orElseThrow().toString());
    }

    public class_1799 method_10819() {
        return class_1799.field_24671.decode(JsonOps.INSTANCE, JsonParser.parseString(method_19772())).result().orElseThrow().getFirst();
    }
}
