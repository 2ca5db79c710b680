package img

/**
 * A park condition added to the search items; the suggestion sources that stand for one park
 * feature are switched on while their condition is in the list.
 */
interface IsCondition
