// Stand-in for Filament's VertexBuffer (not served here): keeps the vertex count and the data it is
// given; uploads nothing.
package com.google.android.filament;

import java.nio.Buffer;
import java.util.HashMap;
import java.util.Map;

public class VertexBuffer {
    public enum VertexAttribute { POSITION, TANGENTS, COLOR, UV0, UV1, BONE_INDICES, BONE_WEIGHTS, UNUSED, CUSTOM0 }

    public enum AttributeType { BYTE, BYTE2, BYTE3, BYTE4, UBYTE, UBYTE2, UBYTE3, UBYTE4, SHORT, SHORT2, SHORT3, SHORT4, USHORT, USHORT2, USHORT3, USHORT4, INT, UINT, FLOAT, FLOAT2, FLOAT3, FLOAT4, HALF, HALF2, HALF3, HALF4 }

    private final int vertexCount;
    private final Map<Integer, Buffer> buffers = new HashMap<>();

    protected VertexBuffer(int vertexCount) { this.vertexCount = vertexCount; }

    public int getVertexCount() { return vertexCount; }

    public Buffer getBufferAt(int bufferIndex) { return buffers.get(bufferIndex); }

    public void setBufferAt(Engine engine, int bufferIndex, Buffer buffer) { buffers.put(bufferIndex, buffer); }

    public static class Builder {
        private int vertexCount;

        public Builder() {}

        public Builder vertexCount(int vertexCount) { this.vertexCount = vertexCount; return this; }

        /**
         * This method and the attribute and normalized methods below ignore their arguments, so
         * the built buffer has no vertex layout; Filament's builder records them to define how
         * each attribute is read from its buffer.
         */
        public Builder bufferCount(int bufferCount) { return this; }

        public Builder attribute(VertexAttribute attribute, int bufferIndex, AttributeType attributeType, int byteOffset, int byteStride) { return this; }

        public Builder attribute(VertexAttribute attribute, int bufferIndex, AttributeType attributeType) { return this; }

        public Builder normalized(VertexAttribute attribute) { return this; }

        public VertexBuffer build(Engine engine) { return new VertexBuffer(vertexCount); }
    }
}
