// Stand-in for TUIKit TUICore (not served here): shared background executor.
package com.tencent.qcloud.tuicore.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public enum ThreadHelper {
    INST;

    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "tui-worker");
        t.setDaemon(true);
        return t;
    });

    public void execute(Runnable runnable) { pool.execute(runnable); }
}
