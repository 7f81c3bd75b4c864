package app.audio;

import java.util.ArrayList;

// Type token for ArrayList<Long>.
class ArrayListLongTokenB extends oj.a_2<ArrayList<Long>> {

    public ArrayListLongTokenB() {
    }
}
