// Stand-in for the Instabug Android SDK (com.instabug.library:instabug 12.x), which no registry
// here serves: crash reporting. Handled exceptions the app reports are kept in memory, with the
// identifier given, and read with getReportedExceptions() (for tests); nothing is uploaded.
package com.instabug.crash;

import java.util.ArrayList;
import java.util.List;

public class CrashReporting {
    private static final List<Report> reports = new ArrayList<>();

    public static final class Report {
        public final Throwable throwable;
        public final String identifier;

        Report(Throwable throwable, String identifier) {
            this.throwable = throwable;
            this.identifier = identifier;
        }
    }

    public static void reportException(Throwable throwable) {
        reportException(throwable, null);
    }

    public static void reportException(Throwable throwable, String exceptionIdentifier) {
        if (throwable == null) {
            return;
        }
        synchronized (reports) {
            reports.add(new Report(throwable, exceptionIdentifier));
        }
    }

    public static List<Report> getReportedExceptions() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }
}
