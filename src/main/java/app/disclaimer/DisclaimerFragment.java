/*
 * Lists the data gathered for the current bug report so the user can see what it holds. setupViews
 * hides the keyboard and builds a DisclaimerAdapter from getDisclaimerItems, which reads the State
 * of BugReportManager's current report. It routes clicks on accepted items to the host's
 * Callbacks. The host supplies both Callbacks and ReportCallbacks in onAttach, which must
 * therefore run before setupViews. The toolbar title is swapped for the report-data label in
 * setupViews and the saved title is put back in onDestroy.
 */
package app.disclaimer;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.instabug.bug.view.disclaimer.DisclaimerItem;
import com.instabug.library.Feature;
import com.instabug.library.R;
import com.instabug.library.model.BaseReport;
import com.instabug.library.model.State;

import app.bugreport.BugReportManager;
import app.support.KeyboardUtils;
import app.tracking.LocaleUtils;
import ui.accessibility.ReportCallbacks;
import ui.toolbar.BaseFragment;

import java.util.ArrayList;

public class DisclaimerFragment extends BaseFragment {
    /**
     * Holds the toolbar title saved in setupViews so onDestroy can restore it; it stays empty when
     * no listener was attached.
     */
    public String reportData = "";
    public DisclaimerAdapter adapter;
    /**
     * Set in onAttach from the attaching context; unlike listener, onDetach does not clear it.
     */
    public Callbacks callback;
    public ReportCallbacks listener;
    public ListView listView;

    public interface Callbacks {
        void onItemDetailsClicked(DisclaimerItem disclaimerItem);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.instabug_lyt_disclaimer;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this, onCreateOptionsMenu is never called; that method clears the menu so no
        // earlier items show on this screen.
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menu.clear();
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public final void setupViews(View view, Bundle bundle) {
        // getActivity is null when the fragment is detached, and keyboard hiding is then skipped.
        if (getActivity() != null) {
            KeyboardUtils.hideKeyboard(getActivity());
        }
        Context context = getContext();
        // Without a context no adapter is built, and the list below is left unbound with no click
        // handling.
        if (context != null) {
            this.adapter = new DisclaimerAdapter(context, getDisclaimerItems());
        }
        this.listView = (ListView) findView(R.id.instabug_disclaimer_list);
        if (!(this.listView == null || this.adapter == null)) {
            ListView listView2 = this.listView;
            if (listView2 != null) {
                listView2.setAdapter(this.adapter);
            }
            ListView listView3 = this.listView;
            if (listView3 != null) {
                listView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                        DisclaimerAdapter currentAdapter = DisclaimerFragment.this.adapter;
                        if (currentAdapter != null) {
                            // Reads the adapter's list directly, so position i must match the list
                            // index, which holds because the adapter has no headers or filtering.
                            DisclaimerItem item = currentAdapter.items.get(i);
                            // Only accepted items open details; their rows hide the body, which
                            // the details screen shows in full.
                            if (item.isAccepted()) {
                                Callbacks currentCallback = DisclaimerFragment.this.callback;
                                if (currentCallback != null) {
                                    currentCallback.onItemDetailsClicked(item);
                                }
                            }
                        }
                    }
                });
            }
        }
        ReportCallbacks reportCallbacks = this.listener;
        if (reportCallbacks != null) {
            // The current title is saved before it is replaced so onDestroy can write it back.
            this.reportData = reportCallbacks.getToolbarTitle();
            reportCallbacks.setToolbarTitle(getLocalizedString(R.string.ib_str_report_data));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The casts run only when the activity implements ReportCallbacks; otherwise callback and
        // listener stay null, and clicks and title changes are skipped.
        if (getActivity() instanceof ReportCallbacks) {
            try {
                // callback is cast from the context parameter and listener from getContext(); a
                // context that isn't Callbacks fails here, and the exception is rethrown with a
                // message naming the required interface.
                this.callback = (Callbacks) context;
                this.listener = (ReportCallbacks) getContext();
            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString() + " must implement DisclaimerFragment.Callbacks");
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.listener != null) {
            ReportCallbacks reportCallbacks = this.listener;
            if (reportCallbacks != null) {
                // String.valueOf writes a saved null title back as the text "null".
                reportCallbacks.setToolbarTitle(String.valueOf(this.reportData));
            }
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // In the fragment lifecycle onDestroy runs before onDetach, so the title has already been
        // restored when listener is cleared.
        this.listener = null;
    }

    /**
     * Builds the rows in a fixed order from the current report's State and returns an empty list
     * when there is no report or state. Every candidate passes through DisclaimerItems.addIfValid,
     * which drops blank bodies and formats titles, so "app_version" becomes "APP VERSION". Log,
     * user-attribute, user-data and step items are marked accepted, so their rows show only the
     * title and a tap opens the details screen. The local String variables are reused across
     * unrelated fields, and each holds only the value just read.
     */
    private final ArrayList<DisclaimerItem> getDisclaimerItems() {
        String density;
        String sdkVersion;
        String appVersion;
        String networkLog;
        String currentView;
        ArrayList<DisclaimerItem> arrayList = new ArrayList<>();
        BaseReport report = BugReportManager.getInstance().report;
        State state = report == null ? null : report.state;
        if (state != null) {
            // Each getter is called twice; the value from the second call is the one listed.
            if (!(state.getBundleId() == null || (appVersion = state.getBundleId()) == null)) {
                DisclaimerItems.addIfValid(new DisclaimerItem("bundle_id", appVersion), arrayList);
            }
            if (!(state.getAppVersion() == null || (networkLog = state.getAppVersion()) == null)) {
                DisclaimerItems.addIfValid(new DisclaimerItem("app_version", networkLog), arrayList);
            }
            // Only the battery state is null-checked, and the level is prefixed to it, so a level
            // of 80 with state "Charging" gives "80%, Charging".
            if (!(state.getBatteryState() == null || (currentView = state.getBatteryLevel() + "%, " + state.getBatteryState()) == null)) {
                DisclaimerItems.addIfValid(new DisclaimerItem("BATTERY", currentView), arrayList);
            }
            if (!(state.getCarrier() == null || (density = state.getCarrier()) == null)) {
                DisclaimerItems.addIfValid(new DisclaimerItem("carrier", density), arrayList);
            }
            // This row depends on the feature flag instead of a null check, and getConsoleLog is
            // dereferenced directly.
            if (LocaleUtils.getFeatureState(Feature.CONSOLE_LOGS) == Feature.State.ENABLED) {
                DisclaimerItem disclaimerItem = new DisclaimerItem("console_log", state.getConsoleLog().toString());
                disclaimerItem.accept();
                DisclaimerItems.addIfValid(disclaimerItem, arrayList);
            }
            if (!(state.getCurrentView() == null || (sdkVersion = state.getCurrentView()) == null)) {
                DisclaimerItems.addIfValid(new DisclaimerItem("current_view", sdkVersion), arrayList);
            }
            if (!(state.getDensity() == null || (appVersion = state.getDensity()) == null)) {
                DisclaimerItems.addIfValid(new DisclaimerItem("density", appVersion), arrayList);
            }
            if (!(state.getDevice() == null || (networkLog = state.getDevice()) == null)) {
                DisclaimerItems.addIfValid(new DisclaimerItem("device", networkLog), arrayList);
            }
            // String.valueOf never returns empty text, so addIfValid always keeps the rooted and
            // duration rows.
            String valueOf = String.valueOf(state.isDeviceRooted());
            DisclaimerItems.addIfValid(new DisclaimerItem("device_rooted", valueOf), arrayList);
            String valueOf2 = String.valueOf(state.getDuration());
            DisclaimerItems.addIfValid(new DisclaimerItem("duration", valueOf2), arrayList);
            if (!(state.getUserEmail() == null || (networkLog = state.getUserEmail()) == null)) {
                DisclaimerItems.addIfValid(new DisclaimerItem("email", networkLog), arrayList);
            }
            if (!(state.getInstabugLog() == null || (currentView = state.getInstabugLog()) == null)) {
                DisclaimerItem instabugLogItem = new DisclaimerItem("instabug_log", currentView);
                instabugLogItem.accept();
                DisclaimerItems.addIfValid(instabugLogItem, arrayList);
            }
            if (!(state.getLocale() == null || (density = state.getLocale()) == null)) {
                DisclaimerItems.addIfValid(new DisclaimerItem("locale", density), arrayList);
            }
            // Both values are divided by 1000 as floats, so 1500 used and 4000 total give "1.5/4.0
            // GB"; this text is never empty, so the row always appears.
            DisclaimerItems.addIfValid(new DisclaimerItem("MEMORY", state.getUsedMemory() / 1000.0f + "/" + state.getTotalMemory() / 1000.0f + " GB"), arrayList);
            if (!(state.getNetworkLog() == null || (networkLog = state.getNetworkLog()) == null)) {
                DisclaimerItem disclaimerItem2 = new DisclaimerItem("network_log", networkLog);
                disclaimerItem2.accept();
                DisclaimerItems.addIfValid(disclaimerItem2, arrayList);
            }
            if (!(state.getOrientation() == null || (sdkVersion = state.getOrientation()) == null)) {
                DisclaimerItems.addIfValid(new DisclaimerItem("orientation", sdkVersion), arrayList);
            }
            if (!(state.getOs() == null || (appVersion = state.getOs()) == null)) {
                DisclaimerItems.addIfValid(new DisclaimerItem("os", appVersion), arrayList);
            }
            // Reported-at is always listed, using the same String.valueOf pattern as duration.
            DisclaimerItems.addIfValid(new DisclaimerItem("reported_at", String.valueOf(state.getReportedAt())), arrayList);
            if (!(state.getScreenSize() == null || (appVersion = state.getScreenSize()) == null)) {
                DisclaimerItems.addIfValid(new DisclaimerItem("screen_size", appVersion), arrayList);
            }
            if (!(state.getSdkVersion() == null || (appVersion = state.getSdkVersion()) == null)) {
                DisclaimerItems.addIfValid(new DisclaimerItem("sdk_version", appVersion), arrayList);
            }
            // Storage uses the same float division and format as memory, so it always appears too.
            DisclaimerItems.addIfValid(new DisclaimerItem("STORAGE", state.getUsedStorage() / 1000.0f + "/" + state.getTotalStorage() / 1000.0f + " GB"), arrayList);
            if (!(state.getUserAttributes() == null || (networkLog = state.getUserAttributes()) == null)) {
                DisclaimerItem disclaimerItem3 = new DisclaimerItem("user_attributes", networkLog);
                disclaimerItem3.accept();
                DisclaimerItems.addIfValid(disclaimerItem3, arrayList);
            }
            if (!(state.getUserData() == null || (networkLog = state.getUserData()) == null)) {
                DisclaimerItem disclaimerItem4 = new DisclaimerItem("user_data", networkLog);
                disclaimerItem4.accept();
                DisclaimerItems.addIfValid(disclaimerItem4, arrayList);
            }
            if (LocaleUtils.getFeatureState(Feature.TRACK_USER_STEPS) == Feature.State.ENABLED) {
                DisclaimerItem disclaimerItem5 = new DisclaimerItem("user_steps", state.getUserSteps().toString());
                disclaimerItem5.accept();
                DisclaimerItems.addIfValid(disclaimerItem5, arrayList);
            }
            if (LocaleUtils.getFeatureState(Feature.REPRO_STEPS) == Feature.State.ENABLED) {
                // getReproSteps is passed without a null check; addIfValid drops the item if it
                // returns null.
                DisclaimerItem disclaimerItem6 = new DisclaimerItem("user_repro_steps", state.getReproSteps());
                disclaimerItem6.accept();
                DisclaimerItems.addIfValid(disclaimerItem6, arrayList);
            }
            if (!(state.getWifiSsid() == null || (networkLog = state.getWifiSsid()) == null)) {
                DisclaimerItems.addIfValid(new DisclaimerItem("wifi_ssid", networkLog), arrayList);
            }
            // Wifi state is listed unconditionally, like device_rooted.
            String valueOf3 = String.valueOf(state.getWifiState());
            DisclaimerItems.addIfValid(new DisclaimerItem("wifi_state", valueOf3), arrayList);
        }
        return arrayList;
    }
}
