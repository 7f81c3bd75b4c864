/*
 * Holds a report waiting to be sent, with its sync flag, attempt count, creation time, id and a
 * list of name/type/value fields, and converts those fields to and from org.json arrays.
 * Conversion is lenient: a JSON entry that fails to read is logged and skipped, a missing key
 * leaves that member null, and a null member is left out of the output object. As a result,
 * feeding toJsonArray's output to fromJsonArray gives back fields with the same non-null values.
 */
package app.reports;

import app.support.AppLog;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PendingReport {
    public boolean synced;
    public int attempts;
    public long createdAt;
    public String id;
    public ArrayList<ReportField> fields;

    public PendingReport() {
        // A new report starts with attempts at 1, not 0, and createdAt set to the current
        // wall-clock time in milliseconds.
        this.attempts = 1;
        this.createdAt = System.currentTimeMillis();
    }

    public static final class ReportField {
        public String name;
        public String value;
        public String type;

        public ReportField() {
        }

        public final void setValue(Serializable value) {
            // A null value is stored as the four-character string "null", so value is never null
            // after this call; any other Serializable is stored through its toString.
            if (value == null) {
                value = "null";
            }
            this.value = value.toString();
        }

        public static ArrayList<ReportField> fromJsonArray(JSONArray jsonArray) {
            ArrayList<ReportField> arrayList = new ArrayList();
            int i = 0;
            // An element that is not a JSON object makes getJSONObject throw; that is logged and
            // the index skipped, so the result can be shorter than the input array.
            while (i < jsonArray.length()) {
                try {
                    arrayList.add(ReportField.fromJson(jsonArray.getJSONObject(i)));
                } catch (JSONException e) {
                    AppLog.error(e.toString());
                }
                i++;
            }
            return arrayList;
        }

        public static ReportField fromJson(JSONObject jsonObj) {
            ReportField field = new ReportField();
            try {
                // Each key is read only if present, so absent keys stay null; a JSONException on
                // one key is logged and stops the later keys from being read, returning the partly
                // filled field.
                if (jsonObj.has("name")) {
                    field.name = jsonObj.getString("name");
                }
                if (jsonObj.has("type")) {
                    field.type = jsonObj.getString("type");
                }
                if (jsonObj.has("value")) {
                    field.value = jsonObj.getString("value");
                }
            } catch (JSONException e) {
                AppLog.error(e.toString());
            }
            return field;
        }

        public static JSONArray toJsonArray(ArrayList<ReportField> fields) {
            JSONArray array = new JSONArray();
            // Each field yields exactly one object in the array, {} when all its members are null;
            // a null element in the list throws NullPointerException at getClass.
            for (ReportField f : fields) {
                f.getClass();
                JSONObject res = new JSONObject();
                try {
                    if (f.name != null) {
                        res.put("name", f.name);
                    }
                    if (f.type != null) {
                        res.put("type", f.type);
                    }
                    if (f.value != null) {
                        res.put("value", f.value);
                    }
                } catch (JSONException e) {
                    AppLog.error(e.toString());
                }
                array.put(res);
            }
            return array;
        }
    }
}
