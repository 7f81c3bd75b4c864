/*
 * Shows one flat list of items in a RecyclerView, using each item's list type as its view type.
 * Types 1, 3 and 6 get vocabulary or review, already-known and subscription holders, and every
 * other type gets a course holder. setItems replaces the whole list, while setProgresses,
 * updateRFRItemsCount and updateVocabItemsCount patch rows in place and notify only the positions
 * they touch. Course holders receive the level names and format string from init, plus the click
 * listener, when they are created; the same listener also hears when a course row is attached.
 */
package com.galvenor.fluentu.ui.main_flow.courses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.ui.custom.listeners.OnItemCourseClickListener;
import com.galvenor.fluentu.ui.custom.listeners.OnRfrMyVocabItemClickListener;
import com.galvenor.fluentu.ui.main_flow.AlreadyKnownViewHolder;
import com.galvenor.fluentu.ui.main_flow.BaseViewHolder;
import com.galvenor.fluentu.ui.main_flow.BuySubscriptionViewHolder;
import com.galvenor.fluentu.ui.main_flow.MyVocabRfrViewHolder;
import com.galvenor.fluentu.ui.main_flow.courses.model.CourseItemModel;
import com.galvenor.fluentu.ui.main_flow.models.ListItem;
import com.galvenor.fluentu.ui.main_flow.models.MyVocabRfrModel;
import com.galvenor.fluentu.utils.ImageUrlBuilder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class CoursesAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private List<ListItem> originalContentList;
    private ImageUrlBuilder imageUrlBuilder;
    private OnItemCourseClickListener itemClickListener;
    private OnRfrMyVocabItemClickListener myVocabItemClickListener;

    /**
     * Set by init; course holders copy these when created, so init must run before the first
     * course row is made or those holders keep nulls.
     */
    private String[] levelsArray;
    private String formattedNewWordsText;

    public ListItem getItem(int position){
        return originalContentList.get(position);
    }

    @Inject
    public CoursesAdapter(ImageUrlBuilder imageUrlBuilder) {
        this.imageUrlBuilder = imageUrlBuilder;
        originalContentList = new ArrayList<>();
    }

    /**
     * Copies the given references into the adapter's own list, so later changes to the caller's
     * list are not seen, then redraws all rows.
     */
    public void setItems(List<ListItem> models) {
        Timber.d("setItems %s", models.size());
        originalContentList.clear();
        originalContentList.addAll(models);
        notifyDataSetChanged();
    }

    /**
     * Every matching course row is updated and redrawn, not only the first; a progress with no
     * course changes nothing, since the null check comes before the comparison.
     */
    public void setProgresses(FuProgress fuProgress){
        for (int i = 0 ; i < originalContentList.size(); i ++){
            ListItem item = originalContentList.get(i);
            //Course progress
            if (item instanceof CourseItemModel && fuProgress.getCourse() != null && item.getId() == fuProgress.getCourse()) {
                ((CourseItemModel)item).setProgress(fuProgress);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Keeps one ready-for-review row at position 1 for free users, else at 0: zero counts remove
     * it, other counts insert or update it, and an empty list is left alone. Example: userState 1,
     * rows [subscription, vocab row of model type 0, ...], counts 5 and 0: the row at 1 is not a
     * review row, so a new one goes in at 1 and the vocab row moves to 2.
     */
    public void updateRFRItemsCount(Context context, long countAll, long countScripts) {
        if (originalContentList.size() > 0) {
            // free users have an extra item at the top of the list
            int index = FluentUApplication.userState == 1 ? 1 : 0;
            // There is no item at index if userState is 1 and the list holds only one item.
            ListItem item = index < originalContentList.size() ? originalContentList.get(index) : null;
            MyVocabRfrModel rfrModel = null;

            // Only a list-type-1 row whose model type is 1 counts as the review row; any other row
            // at that position stays in place.
            if (item != null && item.getListItemType() == 1) {
                rfrModel = (MyVocabRfrModel) item;

                if (rfrModel.getType() == 1) {
                    rfrModel.setTitle(context.getString(R.string.ready_for_review));
                } else {
                    rfrModel = null;
                }
            }

            if (countAll == 0 && countScripts == 0) {
                if (rfrModel != null) {
                    originalContentList.remove(index);
                    notifyItemRemoved(index);
                }
            } else {
                if (rfrModel == null) {
                    // Both counts are narrowed to int here and in the update branch below.
                    rfrModel = new MyVocabRfrModel(context.getString(R.string.ready_for_review), (int) countAll, (int) countScripts, false, 1, 1L);
                    originalContentList.add(index, rfrModel);
                    notifyItemInserted(index);
                } else {
                    rfrModel.setTitle(context.getString(R.string.ready_for_review));
                    rfrModel.setWordsCount((int) countAll);
                    rfrModel.setCaptionsCount((int) countScripts);
                    notifyItemChanged(index);
                }
            }
        }
    }


    /**
     * Sets the words count on the first model-type-0 row among the first two rows and stops; if
     * neither matches, nothing changes.
     */
    public void updateVocabItemsCount(long countAll) {
        if (originalContentList.size() > 0) {
            // Looks at no more than the first two items.
            for (int index = 0; index < Math.min(2, originalContentList.size()); index++) {
                ListItem item = originalContentList.get(index);

                if (item.getListItemType() == 1) {
                    MyVocabRfrModel rfrModel = (MyVocabRfrModel) item;

                    if (rfrModel.getType() == 0) {
                        rfrModel.setWordsCount((int) countAll);
                        notifyItemChanged(index);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return originalContentList.get(position).getListItemType();
    }

    /**
     * The key is the content id the course holder put on its progress bar during its last bind.
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if(holder instanceof CoursesViewHolder){
            CoursesViewHolder newHolder = (CoursesViewHolder) holder;
            Long key = (Long) newHolder.pbProgress.getTag(R.id.content_id);
            if(null != itemClickListener)
                itemClickListener.onItemAttached(key, newHolder);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_vocab_rfr_list, parent, false);
                return new MyVocabRfrViewHolder(view, myVocabItemClickListener);

            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_already_known, parent, false);
                return new AlreadyKnownViewHolder(view, myVocabItemClickListener);

            case 6:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_subscription, parent, false);
                return new BuySubscriptionViewHolder(view);

            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_rating, parent, false);
                // An empty query and colour -1 turn off text highlighting for these rows.
                return new CoursesViewHolder(view, imageUrlBuilder, levelsArray, formattedNewWordsText, itemClickListener, "", -1);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // CoursesViewHolder casts its item to CourseItemModel, so every item of a default type
        // must be one.
        holder.bindType(originalContentList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return originalContentList.size();
    }

    @Override
    public long getItemId(int position) {
        return originalContentList.get(position).getId();
    }

    /**
     * Returns the live backing list; edits made through it send no change notifications.
     */
    public List<ListItem> getItems() {
        return originalContentList;
    }

    /**
     * Course holders keep the listener they were created with, so set it before rows exist; attach
     * events read the current field each time.
     */
    public void setItemClickListener(OnItemCourseClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setMyVocabItemClickListener(OnRfrMyVocabItemClickListener myVocabItemClickListener) {
        this.myVocabItemClickListener = myVocabItemClickListener;
    }

    public void init(Context context) {
        levelsArray = context.getResources().getStringArray(R.array.levels_array);
        formattedNewWordsText = context.getString(R.string.formatted_items);
    }

}
