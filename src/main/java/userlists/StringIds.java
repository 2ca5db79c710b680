package userlists;

import gov.fendabex.mobileapp.R;

/** Labels of the list details edit buttons (compose.edit AddNoteButton / DeleteButton). */
public abstract class StringIds {
    public static final int addNoteText = R.string.add_note;
    public static final int deleteText = R.string.delete;
}
