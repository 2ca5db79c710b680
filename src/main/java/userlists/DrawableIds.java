package userlists;

import gov.fendabex.mobileapp.R;

/**
 * Icons of the list details edit buttons (compose.edit AddNoteButton / DeleteButton). The note
 * button shows the edit vector, as the entry rows do (UserListDrawables.ic_note).
 */
public abstract class DrawableIds {
    public static final int addNoteIcon = R.drawable.ic_edit;
    public static final int deleteIcon = R.drawable.ic_delete;
}
