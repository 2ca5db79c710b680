package app.parks;

/**
 * Thrown when no parks are found in the database.
 */
final class NoParksFoundException extends Exception {
    
    /**
     * The message is fixed; no cause or custom text is accepted.
     */
    public NoParksFoundException() {
        super("No parks found in the database.");
    }
}
