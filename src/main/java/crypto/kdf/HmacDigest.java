/*
 * Wraps a JCE Mac for a named algorithm and collects update bytes in a 4096-byte buffer. The
 * buffer reaches the Mac only when a write would overflow it or when a finishing call runs.
 * doFinal appends its own input after the buffered bytes, while finish can leave trailing buffered
 * bytes out. A missing algorithm or a bad key is rethrown as an unchecked exception.
 */
package crypto.kdf;

import java.io.ByteArrayOutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacDigest implements MacEngine {
	private Mac mac;

	private String algorithm;

	private ByteArrayOutputStream buffer;

	private int macLength;

	public HmacDigest(String algorithm) {
		this.algorithm = algorithm;
		this.buffer = new ByteArrayOutputStream(4096);
		try {
			this.mac = Mac.getInstance(algorithm);
			this.macLength = this.mac.getMacLength();
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}

	// Feeds the buffered bytes to the MAC in 16-byte chunks, leaving out the last tailLength bytes, then empties the buffer.
	private void flushBlocks(int tailLength) {
		int next;
		byte[] byteArray = this.buffer.toByteArray();
		// With 40 bytes buffered and tailLength 10, the limit is 30, so the chunks are 16 and 14
		// bytes; the last 10 bytes are never fed and are discarded by the reset below.
		for (int offset = 0; offset < byteArray.length - tailLength; offset = next) {
			int length = 16;
			next = offset + 16;
			if (next > (byteArray.length - tailLength)) {
				length = (byteArray.length - tailLength) - offset;
			}
			this.mac.update(byteArray, offset, length);
		}
		this.buffer.reset();
	}

	@Override // crypto.kdf.MacEngine
	public int macLength() {
		return this.macLength;
	}

	@Override // crypto.kdf.MacEngine
	public void init(byte[] key) {
		try {
			this.mac.init(new SecretKeySpec(key, this.algorithm));
		} catch (InvalidKeyException e) {
			throw new RuntimeException(e);
		}
	}

	@Override // crypto.kdf.MacEngine
	public byte[] doFinal(byte[] input) {
		if (this.buffer.size() > 0) {
			flushBlocks(0);
		}
		// Buffered bytes are fed first, so the Mac sees data in call order before input is
		// appended.
		return this.mac.doFinal(input);
	}

	public byte[] finish(int tailLength) {
		if (this.buffer.size() > 0) {
			flushBlocks(tailLength);
		}
		return this.mac.doFinal();
	}

	public void update(byte[] input, int offset, int length) {
		try {
			// Flushing before the write keeps the buffer at or under 4096 bytes, unless a single
			// write is itself larger.
			if (this.buffer.size() + length > 4096) {
				flushBlocks(0);
			}
			this.buffer.write(input, offset, length);
		} catch (IllegalStateException e) {
			throw new RuntimeException(e);
		}
	}
}
