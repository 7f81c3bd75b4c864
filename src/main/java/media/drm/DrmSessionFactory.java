package media.drm;

import com.google.android.exoplayer2.drm.d_2;
import com.google.android.exoplayer2.q_2;

/** Create {@link d_2}s. */
public interface DrmSessionFactory {

  /** Create a {@link d_2}. */
  d_2 createDrmSession(q_2 format);
}
