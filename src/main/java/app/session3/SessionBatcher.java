/*
 * Splits sessions into fixed-size batches and converts each batch to a SessionsBatchDTO. For
 * batches of two or more, reflection over the @SyncField fields finds values that every session
 * shares. Those values go once into a common map keyed by serialized name and are left out of each
 * session's own field map. Empty and single-session batches use simpler mapper calls. Every
 * non-empty batch takes its production usage from its last session.
 */
package app.session3;

import com.instabug.library.model.session.CoreSession;
import com.instabug.library.model.session.SessionMapper;
import com.instabug.library.model.session.SessionRemoteEntity;
import com.instabug.library.model.session.SessionsBatchDTO;

import util.MiscUtils;
import app.sdk.tasks.SessionFieldReader;
import support.ListChunker;
import sync.SyncField;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SessionBatcher {

    /***
     * Break down a list into multiple chunks using the given size.
     *
     * @param batchSize, The given chunks' size
     * @return multiple batches of sessions
     */
    public static ArrayList<SessionsBatchDTO> batch(int batchSize, final List<CoreSession> sessions) {
        // A size of zero or less is raised to 1, so chunking always gets a positive size.
        batchSize = Math.max(1, batchSize);
        // Null or empty input yields no batches, and the method then returns an empty list.
        List<List<CoreSession>> batches = sessions != null && !sessions.isEmpty()
                ? ListChunker.chunk(sessions, batchSize, new ArrayList<>())
                : Collections.emptyList();
        ArrayList<SessionsBatchDTO> convertedBatches = new ArrayList<>();
        for (List<CoreSession> batch : batches) {
            SessionsBatchDTO convertedBatch;
            switch (batch.size()) {
                case 0:
                    // An empty chunk maps to a DTO with no common fields and no sessions.
                    convertedBatch = SessionMapper.toDTO(Collections.emptyMap(), Collections.emptyList());
                    break;
                case 1:
                    convertedBatch = SessionMapper.toDTO(SessionMapper.toRemoteEntity(batch.get(0)));
                    break;
                default:
                    // The first session is the reference, and each of its fields is compared with
                    // the same-named field of every later session.
                    CoreSession copyOfBatch = batch.get(0);
                    List<CoreSession> batchFromSecond = batch.subList(1, batch.size());
                    Map<String, Object> fieldsInCommon = new HashMap<>();
                    // getDeclaredFields returns only the fields declared on the session's own
                    // class, not inherited ones, and setAccessible lets private fields be read.
                    Field[] sessionFields = copyOfBatch.getClass().getDeclaredFields();
                    for (Field field : sessionFields) {
                        field.setAccessible(true);
                        boolean annotated = field.getAnnotation(SyncField.class) != null;
                        if (annotated) {
                            boolean fieldIsCommon = true;
                            for (CoreSession otherSession : batchFromSecond) {
                                Field otherField;
                                try {
                                    otherField = otherSession.getClass().getDeclaredField(field.getName());
                                    otherField.setAccessible(true);
                                } catch (Exception e) {
                                    SessionFieldReader.exceptionHandler.reporter.report(e);
                                    otherField = null;
                                }
                                boolean fieldMatches = false;
                                if (otherField != null) {
                                    Object value = SessionFieldReader.readField(copyOfBatch, field);
                                    Object otherValue = SessionFieldReader.readField(otherSession, otherField);
                                    // A null in the first session never counts as a match, so
                                    // null-valued fields are never common.
                                    fieldMatches = value != null && value.equals(otherValue);
                                }
                                if (!fieldMatches) {
                                    fieldIsCommon = false;
                                    break;
                                }
                            }
                            if (fieldIsCommon) {
                                // The common key is named using the first session's
                                // isUsersPageEnabled.
                                boolean productionUsage = copyOfBatch.isUsersPageEnabled();
                                String serializedName = MiscUtils.getSerializedName(field, productionUsage);
                                Object value = SessionFieldReader.readField(copyOfBatch, field);
                                // Example: three sessions with an equal non-null value in field X
                                // put X's serialized name here once, and X appears in none of the
                                // three per-session maps.
                                if (value != null)
                                    fieldsInCommon.put(serializedName, value);
                            }
                        }
                    }

                    ArrayList<SessionRemoteEntity> remoteEntities = new ArrayList<>();
                    for (CoreSession session : batch) {
                        Set<String> keys = fieldsInCommon.keySet();
                        Map<String, Object> fields = new HashMap<>();
                        for (Field field : session.getClass().getDeclaredFields()) {
                            field.setAccessible(true);
                            boolean annotated = field.getAnnotation(SyncField.class)  !=  null;
                            if (annotated) {
                                // Each session names its fields using its own isUsersPageEnabled,
                                // and a field is skipped when that name is already a common key.
                                String serializedName = MiscUtils.getSerializedName(field, session.isUsersPageEnabled());
                                boolean isCommon = keys.contains(serializedName);
                                if (!isCommon) {
                                    Object value = SessionFieldReader.readField(session, field);
                                    // Null values are dropped, so a session's map may have fewer
                                    // entries than it has annotated fields.
                                    if (value != null)
                                        fields.put(serializedName, value);
                                }
                            }
                        }
                        remoteEntities.add(SessionMapper.toRemoteEntity(session.getId(), fields));
                    }
                    convertedBatch = SessionMapper.toDTO(fieldsInCommon, remoteEntities);
            }
            // The empty check prevents a get on a size-0 batch, and the value comes from the
            // batch's last session.
            if (!batch.isEmpty())
                convertedBatch.setProductionUsage(batch.get(batch.size() - 1).getProductionUsage());
            convertedBatches.add(convertedBatch);
        }
        return convertedBatches;
    }
}
