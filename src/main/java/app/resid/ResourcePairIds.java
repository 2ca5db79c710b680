package app.resid;

import gov.fendabex.mobileapp.R;

public abstract class ResourcePairIds {

    public static final int firstResourceId; public static final int secondResourceId; static {

        firstResourceId = R.string.copyright_label;
        secondResourceId = R.string.copyright_label_license;
    }
}
