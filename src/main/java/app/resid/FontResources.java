package app.resid;

import gov.fendabex.mobileapp.R;

/**
 * Font resource ids that AppTextStyles pairs with FontWeight Black, Bold, Medium, Normal and
 * SemiBold (fontA..fontE, in that order).
 */
public abstract class FontResources {
    public static final int fontA = R.font.montserrat_black;
    public static final int fontB = R.font.montserrat_bold;
    public static final int fontC = R.font.montserrat_medium;
    public static final int fontD = R.font.montserrat_regular;
    public static final int fontE = R.font.montserrat_semibold;
}
