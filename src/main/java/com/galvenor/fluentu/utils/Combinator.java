package com.galvenor.fluentu.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Builds the Cartesian product of the value lists: every map that picks one value per key. With
 * keys a=[1,2] and b=[x,y,z] it gives 2*3=6 maps.
 */
public class Combinator<K, V> {
  private Map<K, List<V>> sources;
  private Map<K, Integer> counter; //pointer to the current value
  private ListIterator<K> keysIterator;//iterator for sources keys. The current key in iterator is the current key of the loop.
  private List<Map<K, V>> result;//accumulator for results.


  public Combinator(Map<K, List<V>> sources) {
    this.sources = sources;
    counter = new HashMap<>();
    // Keys are copied once, so the order of the keys is fixed for recursion; keys added to sources
    // later are not walked, yet fill() would still read them.
    keysIterator = new ArrayList<>(this.sources.keySet()).listIterator();
  }

  //call this method to start combinations creations.
  public List<Map<K, V>> makeCombinations() {
    // A fresh list per call. The iterator returns to the start after a full run, so repeated calls
    // give the same result.
    result = new ArrayList<>();
    loop();
    return result;
  }

  //loops though sets of values. For any value of the key builds all subsequent sets of values recursivly.
  private void loop() {
    if (keysIterator.hasNext()) {
      K k = keysIterator.next();
      counter.put(k, 0); // for current key, point to the first value.
      // An empty list for any key means this loop never runs for it, so the whole result is empty.
      while (counter.get(k) < sources.get(k).size()) {
        loop();
        counter.put(k, counter.get(k) + 1); // for current key, point to the next value.
      }
      // Stepping back lets the caller's next value walk the deeper keys again.
      keysIterator.previous();
    } else {
      fill();
    }
  }


  //fills result set.
  private void fill() {
    // Each map is new, so the entries in the result do not share state.
    Map<K, V> next = new HashMap<>();
    for (K key:sources.keySet()){
      Integer i = counter.get(key); //here is the pointer for value of current key.
      next.put(key,sources.get(key).get(i)); //from the values list of current key, takes the value using the pointer.
    }
    result.add(next);
  }

}
