/*
 * Contract for supplying an array of labels and applying a choice by int id.
 */
package app.arscene3;

public interface ArSceneStrings {
    public String[] getLabels();
    public void apply(int id);
}
