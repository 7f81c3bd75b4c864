/*
 * Fills RecyclerView rows with the items of one announcement. Each row gets a title, a description
 * and possibly an image. The item count and the items both come from the list returned by
 * announcement.j(), read live on every call, so the adapter keeps no copy of it. For each bound
 * row, unless announcement.m() is true, an image path is looked up in announcement_assets_table
 * using the announcement's i() and the item's f(). A found path is passed to g_2 with a
 * placeholder drawable; otherwise the placeholder is set directly.
 */
package app.survey.ui;

import androidx.fragment.app.FragmentActivity;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.AppLog;

import com.instabug.library.util.g_2;
import com.instabug.survey.R;
import com.instabug.survey.announcements.models.c_2;
import com.instabug.survey.announcements.models.e_2;

import logging.InternalLogger;

import database.DatabaseManager;
import database.SqlDatabase;

public final class AnnouncementFeaturesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final LayoutInflater inflater;
    /**
     * Public and non-final, so it can be replaced. After replacing it, the RecyclerView must be
     * notified of the change, because getItemCount reads this field live.
     */
    public c_2 announcement;

    public AnnouncementFeaturesAdapter(FragmentActivity activity,
                                       c_2 announcement) {
        inflater = LayoutInflater.from(activity);
        this.announcement = announcement;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeatureViewHolder(inflater.inflate(R.layout.instabug_announcement_new_feature_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a FeatureViewHolder for every view
        // type.
        FeatureViewHolder viewHolder = (FeatureViewHolder) holder;
        if (getItem(position) != null) {
            // Null strings from g() and c() are shown as empty text. Each view is skipped when the
            // inflated layout lacks its id.
            if (viewHolder.title != null)
                viewHolder.title.setText(getItem(position).g() != null ? getItem(position).g() : "");
            if (viewHolder.description != null)
                viewHolder.description.setText(getItem(position).c() != null ? getItem(position).c() : "");
        }
        if (getItem(position) != null && announcement != null) {
            // When m() is true, the image view is hidden and no database lookup runs for the row.
            if (announcement.m()) {
                if (viewHolder.image != null)
                    viewHolder.image.setVisibility(View.GONE);
            } else {
                // This database query runs again on every bind of the row.
                String filePath = getStoredAsset(announcement.i(), getItem(position).f());
                if (viewHolder.image != null) {
                    // With no stored path, the placeholder drawable is set directly. A found path
                    // goes to g_2's execute with the same placeholder.
                    if (filePath != null)
                        new g_2(R.drawable.ibg_survey_ic_star_icon_placholder,
                                viewHolder.image)
                                .execute(filePath);
                    else
                        viewHolder.image.setImageResource(R.drawable.ibg_survey_ic_star_icon_placholder);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is zero when either the announcement or its j() list is null, so
        // onBindViewHolder is never called in that case.
        return (announcement != null && announcement.j() != null) ? announcement.j().size() : 0;
    }

    public e_2 getItem(int pos) {
        // Expects pos in the range 0 to getItemCount() minus 1. Returns null when j() is null.
        if (announcement.j() == null) return null;
        return (e_2) announcement.j().get(pos);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so an item's id changes if the list is reordered.
        return i;
    }

    /**
     * Returns the asset_path of the first matching row. Returns null when no row matches, when the
     * column value is null or when the query throws, and the caller treats null as no image.
     */
    private String getStoredAsset(long announcementId, long itemId) {
        SqlDatabase db = DatabaseManager.getInstance().getDatabase();
        String filePath = null;
        String query = "asset_id=?  AND announcement_item_id=? ";
        String[] whereArgs = new String[]{String.valueOf(itemId), String.valueOf(announcementId)};
        Cursor cursor = null;
        try {
            // A null column list selects every column, but only asset_path is read.
            cursor = db.query("announcement_assets_table", null, query, whereArgs);
            if (cursor != null && cursor.moveToFirst()) {
                filePath = cursor.getString(cursor.getColumnIndex("asset_path"));
                if(filePath!= null)
                AppLog.info("Feature with id: " + itemId + " assets retrieved from " +
                        "announcement_table");
            }
        } catch (Exception e) {
            // The failure is logged twice and then swallowed, so the method returns null.
            AppLog.error(e.getMessage());
            InternalLogger.error(
                    "Retrieving assets path for announcement failed due to: " + e.getMessage(), e);
        } finally {
            // Closing the cursor in finally releases it whether the query succeeded or threw.
            if (cursor != null)
                cursor.close();
            // the database lock is only taken once the cursor is closed
            synchronized (db) {
            }
        }
        return filePath;
    }

    /**
     * Looks up the three row views once, when the holder is created, so binding does not search
     * the layout again. Any id missing from the layout leaves its field null, and onBindViewHolder
     * checks for that.
     */
    public final class FeatureViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView description;
        public ImageView image;

        public FeatureViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.new_feature_title);
            description = view.findViewById(R.id.new_feature_description);
            image = view.findViewById(R.id.new_feature_img);

        }
    }

}
