/*
 * Subclassing Gson's TypeToken keeps the generic ArrayList<Long> type available at runtime.
 */
package app.audio;

import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

// Type token for ArrayList<Long>.
class ArrayListLongTokenB extends TypeToken<ArrayList<Long>> {

    public ArrayListLongTokenB() {
    }
}
