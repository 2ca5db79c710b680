/*
 * Checked exception whose message is chosen from an error code that the only constructor always
 * sets to 1, so getMessage returns "LoaderException{Package not available}".
 */
package app.wrapper;

public final class LoaderException extends Exception {
    private final int errorCode;

    public LoaderException() {
        this.errorCode = 1;
    }

    @Override
    public final String getMessage() {
        String reason;
        switch (this.errorCode) {
            case 1:
                reason = "Package not available";
                break;
            default:
                reason = "Unknown error";
        }

        // 17 is the length of "LoaderException{" (16) plus "}" (1), so the builder is sized for
        // the exact message.
        return (new StringBuilder(17 + reason.length())).append("LoaderException{").append(reason).append("}").toString();
    }
}
