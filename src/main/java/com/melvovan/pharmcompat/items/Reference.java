package com.melvovan.pharmcompat.items;

import androidx.annotation.Keep;

/**
 * A literature reference: the link and the title shown for it.
 */
@Keep public class Reference {
    private String url;
    private String title;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
