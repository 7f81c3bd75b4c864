package app.sync;

import com.galvenor.fluentu.db.dao.FCaptionDao;
import com.galvenor.fluentu.db.dao.FuComprehensible;
import com.galvenor.fluentu.ui.common.model.Comprehensible;

import java.util.List;

public final class ComprehensibleMapper2 implements mw.j_2 {
    public final long pk;
    public final ComprehensibleRepository owner;

    public ComprehensibleMapper2(ComprehensibleRepository comprehensibleRepository, long j) {
        this.owner = comprehensibleRepository;
        this.pk = j;
    }

    @Override
    public final Object apply(Object obj) {
        BaseRepository comprehensibleRepository = this.owner;
        long j = this.pk;
        FuComprehensible fuComprehensible = (FuComprehensible) obj;
        z00.h_2 queryBuilder = comprehensibleRepository.daoProvider.get().getFCaptionDao().queryBuilder();
        // Finds captions whose Pk equals the comprehensible's caption id.
        queryBuilder.a.a(FCaptionDao.Properties.Pk.a(fuComprehensible.getCaption()), new z00.j_2[0]);
        List d = queryBuilder.b().d();
        // With no caption row, a placeholder with -1 and null fields is emitted so the stream
        // still yields one item.
        if (d == null || d.isEmpty()) {
            return fw.o_2.A(new Comprehensible(fuComprehensible.getCaption().longValue(), null, -1L, null, j));
        }
        return fw.o_2.y(d).B(new ImportFunction(comprehensibleRepository, j, 0));
    }
}
