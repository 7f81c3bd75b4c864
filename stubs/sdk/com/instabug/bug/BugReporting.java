// Stand-in for the Instabug Android SDK (com.instabug.library:instabug 12.x), which no registry
// here serves: bug reporting. show() opens no screen: it records the report type asked for, readable
// with getShownReportTypes() (for tests).
package com.instabug.bug;

import java.util.ArrayList;
import java.util.List;

public class BugReporting {
    private static final List<Integer> shownReportTypes = new ArrayList<>();

    public static void show(int reportType) {
        synchronized (shownReportTypes) {
            shownReportTypes.add(reportType);
        }
    }

    public static List<Integer> getShownReportTypes() {
        synchronized (shownReportTypes) {
            return new ArrayList<>(shownReportTypes);
        }
    }
}
