// Stand-in for Minecraft's PacketByteBuf; stacks travel beside the bytes, as copies.
package net.minecraft;

import io.netty.buffer.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class class_2540 extends UnpooledHeapByteBuf {
    private final Queue<class_1799> stacks = new ArrayDeque<>();

    public class_2540() { super(UnpooledByteBufAllocator.DEFAULT, 64, Integer.MAX_VALUE); }

    public class_2540 method_10814(String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        // A fixed four-byte length prefix, where Minecraft's PacketByteBuf writes a VarInt.
        writeInt(bytes.length);
        writeBytes(bytes);
        return this;
    }

    public String method_19772() { return readCharSequence(readInt(), StandardCharsets.UTF_8).toString(); }

    public class_2540 method_10793(class_1799 stack) {
        stacks.add(stack.method_7972());
        return this;
    }

    public class_1799 method_10819() { return stacks.remove(); }
}
