/*
 * Resolves strings by resource id, plain or with one, two or any number of arguments.
 */
package app.providers2;

public interface StringResources {
    String formatWithArgs(int resId, Object... args);

    String formatTwoInts(int resId, int arg);

    String formatThreeInts(int resId, int arg1, int arg2);

    String getString(int resId);
}
