package audio;

/**
 * Completion action that only logs a successful unused-audio removal.
 */
public final class RemoveUnusedAudioLogger implements mw.a_2 {
  @Override
  public final void run() {
    z10.a_2.a("removeUnusedAudio success");
  }
}
