// Stand-in for OkGo's FileCallback: saves the reply body as destDir/destName.
package com.lzy.okgo.callback;

import java.io.File;

import okio.BufferedSink;
import okio.Okio;

public abstract class FileCallback extends Callback<File> {
    private final String mDestDir;
    private final String mDestName;

    public FileCallback(String destDir, String destName) {
        mDestDir = destDir;
        mDestName = destName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        // A null dir or name gets no default, unlike OkGo, which falls back to a download folder
        // and a name from the reply.
        File dir = new File(mDestDir);
        if (!dir.exists() && !dir.mkdirs()) throw new java.io.IOException("cannot create " + dir);
        File file = new File(dir, mDestName);
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            sink.writeAll(response.body().source());
        }
        return file;
    }
}
