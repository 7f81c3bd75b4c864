/*
 * Maps each FCaption from an RxJava map step to a Comprehensible. It loads the caption's FContent
 * by id through the repository's DAO provider, then combines both primary keys and the content
 * type with the long fixed at construction.
 */
package app.sync;

import io.reactivex.functions.Function;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.ui.common.model.Comprehensible;

public final class CaptionComprehensibleMapper implements Function {
    public final ComprehensibleRepository source;
    public final long arg;

    public CaptionComprehensibleMapper(ComprehensibleRepository source, long arg) {
        this.source = source;
        this.arg = arg;
    }

    @Override
    public final Object apply(Object object) {
        SyncInteractorBase source = this.source;
        long arg = this.arg;
        FCaption caption = (FCaption) object;
        // greenDAO's load returns null for a missing row, so a caption whose content row is absent
        // fails at getPk.
        FContent content = source.daoProvider.get().getFContentDao().load((long) caption.getContent().intValue());
        return new Comprehensible(caption.getPk(), caption, content.getPk(), content.getContentType(), arg);
    }
}
