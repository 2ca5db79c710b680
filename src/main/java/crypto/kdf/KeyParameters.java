/*
 * Holds the settings used for key derivation: the MAC algorithm, the salt and the iteration count,
 * plus a name and optional extra bytes. The four-argument constructor sets extra to null. Only
 * algorithm, iterations and salt have accessors.
 */
package crypto.kdf;

public class KeyParameters {
    protected byte[] extra;
    protected String name;
    protected String algorithm;
    protected byte[] salt;
    protected int iterations;


    public KeyParameters(String algo, String name, byte[] salt, int iterations) {
        this(algo, name, salt, iterations, (byte[]) null);
    }

    public String algorithm() {
        return this.algorithm;
    }

    public int iterations() {
        return this.iterations;
    }

    public byte[] salt() {
        return this.salt;
    }

    public KeyParameters(String algo, String name, byte[] salt, int iterations, byte[] extra) {
        this.algorithm = algo;
        this.name = name;
        this.salt = salt;
        this.iterations = iterations;
        this.extra = extra;
    }
}
