/*
 * Contract for locating stored audio files and purging audio that is no longer used.
 */
package audio;

import java.util.ArrayList;

public interface AudioStore {

  String getAudioFilePath(String audioName, String audioId);

  void removeUnusedAudio(ArrayList audioPlayIds);
}
