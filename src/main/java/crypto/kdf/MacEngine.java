/*
 * A package contract for a MAC: output length, keying, and a one-shot finish over input.
 */
package crypto.kdf;

interface MacEngine {
	int macLength();

	void init(byte[] key);

	byte[] doFinal(byte[] input);
}
