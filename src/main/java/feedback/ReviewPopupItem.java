package feedback;

import app.content2.ContentItem;

public final class ReviewPopupItem implements ContentItem {

    public int type;


    @Override
    public final int getItemType() {
        return 2;
    }

    @Override
    public final long getId() {
        return -1;
    }

    @Override
    public final String getContentType() {
        return "Other";
    }
}
