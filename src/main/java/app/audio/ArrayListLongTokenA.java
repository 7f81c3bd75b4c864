/*
 * Subclassing Gson's TypeToken keeps the ArrayList<Long> type readable at runtime.
 */
package app.audio;

import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

// Type token for ArrayList<Long>.
class ArrayListLongTokenA extends TypeToken<ArrayList<Long>> {
    public ArrayListLongTokenA() {
    }
}
