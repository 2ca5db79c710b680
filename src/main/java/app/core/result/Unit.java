/*
 * A singleton placeholder value whose toString always returns "kotlin.Unit".
 */
package app.core.result;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
