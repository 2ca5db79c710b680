/*
 * Derives a key from a char[] password in the PBKDF2 style: the password bytes key a MAC, and each
 * output block is the XOR of chained MACs, starting from the salt followed by a 4-byte block
 * index. generateKey converts the password, keys the engine (an HmacDigest by default), picks the
 * output length, and passes the salt and iteration count from KeyParameters to deriveKey.
 * deriveKey treats a null salt as empty, fills whole blocks, then trims any surplus.
 */
package crypto.kdf;

import java.util.Objects;

import net.lingala.zip4j.util.Zip4jUtil;

public class Pbkdf2Generator {
    private KeyParameters keyParameters;
    private MacEngine macEngine;

    public Pbkdf2Generator(KeyParameters keyParameters) {
        this(keyParameters, (MacEngine) null);
    }

    private byte[] deriveKey(MacEngine mE, byte[] salt, int iterations, int length) {
        if (salt == null) {
            salt = new byte[0];
        }
        int hs = mE.macLength();
        int numBlocks = ceilDiv(length, hs);
        // With hs 20 and length 32, numBlocks is 2 and nbLast is 12, so 40 bytes are computed and
        // the first 32 are kept.
        int nbLast = length - (hs * (numBlocks - 1));
        byte[] result = new byte[numBlocks * hs];
        int offset = 0;
        int iBlock = 1;
        while (iBlock <= numBlocks) {
            computeBlock(result, offset, mE, salt, iterations, iBlock);
            offset += hs;
            iBlock++;
        }
        if (nbLast < hs) {
            byte[] copy = new byte[length];
            System.arraycopy(result, 0, copy, 0, length);
            return copy;
        }
        return result;
    }

    private void computeBlock(byte[] result, int offset, MacEngine mE, byte[] salt, int count, int iBlock) {
        int hs = mE.macLength();
        byte[] chunk = new byte[hs];
        byte[] prev = new byte[salt.length + 4];
        System.arraycopy(salt, 0, prev, 0, salt.length);
        // The block index is written big-endian after the salt, so block 1 appends the bytes 00 00
        // 00 01.
        writeInt(prev, salt.length, iBlock);
        // Each MAC output becomes the next input and is XORed into the running chunk.
        for (int iCount = 0; iCount < count; iCount++) {
            prev = mE.doFinal(prev);
            xorInto(chunk, prev);
        }
        System.arraycopy(chunk, 0, result, offset, hs);
    }

    private void initMac(byte[] password) {
        // An injected engine is kept; otherwise one is built on the first call and reused, and it
        // is keyed again on every call.
        if (this.macEngine == null) {
            this.macEngine = new HmacDigest(this.keyParameters.algorithm());
        }
        this.macEngine.init(password);
    }

    private int ceilDiv(int numerator, int denominator) {
        return (numerator / denominator) + (numerator % denominator > 0 ? 1 : 0);
    }

    private void xorInto(byte[] result, byte[] chunk) {
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (result[i] ^ chunk[i]);
        }
    }

    protected void writeInt(byte[] buf, int off, int i) {
        buf[off] = (byte) (i / 16777216);
        buf[off + 1] = (byte) (i / 65536);
        buf[off + 2] = (byte) (i / 256);
        buf[off + 3] = (byte) i;
    }

    public byte[] generateKey(char[] password, int keyLength, boolean strict) {
        Objects.requireNonNull(password);
        byte[] pwBytes = Zip4jUtil.convertCharArrayToByteArray(password, strict);
        initMac(pwBytes);
        int dkLen = keyLength;
        // A keyLength of 0 means one MAC-length block of output.
        if (dkLen == 0) {
            dkLen = this.macEngine.macLength();
        }
        return deriveKey(this.macEngine, this.keyParameters.salt(), this.keyParameters.iterations(), dkLen);
    }

    public Pbkdf2Generator(KeyParameters keyParameters, MacEngine macEngine) {
        this.keyParameters = keyParameters;
        this.macEngine = macEngine;
    }
}
