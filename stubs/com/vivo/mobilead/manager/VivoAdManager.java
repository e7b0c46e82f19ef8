// Stand-in for vivo's ad SDK, which no registry serves: it keeps what it is handed, and the init
// result is given by calling the kept callback.
package com.vivo.mobilead.manager;

import android.content.Context;

public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();
    public String mediaId;
    public VInitCallback callback;

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Context context, String mediaId, VInitCallback callback) {
        this.mediaId = mediaId;
        this.callback = callback;
    }
}
