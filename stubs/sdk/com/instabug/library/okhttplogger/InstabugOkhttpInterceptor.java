// Stand-in for the Instabug Android SDK (com.instabug.library:instabug 12.x), which no registry
// here serves: its network logger for OkHttp. The request goes on unchanged; each call's method, URL
// and response code (or failure) is kept in memory, readable with getNetworkLogs() (for tests).
package com.instabug.library.okhttplogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class InstabugOkhttpInterceptor implements Interceptor {
    private static final int MAX_LOGS = 100;
    private static final List<String> networkLogs = new ArrayList<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String call = request.method() + " " + request.url();
        try {
            Response response = chain.proceed(request);
            log(call + " -> " + response.code());
            return response;
        } catch (IOException e) {
            log(call + " -> " + e.getClass().getSimpleName());
            throw e;
        }
    }

    private static void log(String entry) {
        synchronized (networkLogs) {
            // Only the last 100 calls are kept: at 100 entries the oldest is dropped before the
            // new one is added.
            if (networkLogs.size() == MAX_LOGS) {
                networkLogs.remove(0);
            }
            networkLogs.add(entry);
        }
    }

    public static List<String> getNetworkLogs() {
        synchronized (networkLogs) {
            return new ArrayList<>(networkLogs);
        }
    }
}
