// Stand-in for Filament's IndexBuffer (not served here): keeps the index count and the data it is
// given; uploads nothing.
package com.google.android.filament;

import java.nio.Buffer;

public class IndexBuffer {
    private final int indexCount;
    private Buffer data;

    protected IndexBuffer(int indexCount) { this.indexCount = indexCount; }

    public int getIndexCount() { return indexCount; }

    public Buffer getData() { return data; }

    public void setBuffer(Engine engine, Buffer buffer) { this.data = buffer; }

    public static class Builder {
        public enum IndexType { USHORT, UINT }

        private int indexCount;

        public Builder() {}

        public Builder indexCount(int indexCount) { this.indexCount = indexCount; return this; }

        public Builder bufferType(IndexType indexType) { return this; }

        public IndexBuffer build(Engine engine) { return new IndexBuffer(indexCount); }
    }
}
