/*
 * Shows a list of Letter keys in a RecyclerView and passes taps to a LetterClickListener.
 * getItemViewType returns each letter's type code, and onCreateViewHolder uses that code to pick a
 * layout and holder: REMOVE gets an icon cell, SPACE a wide text cell, EMPTY a cell with no click
 * handling, and any other code the normal text cell. onBindViewHolder writes the character only
 * for SIMPLE letters. The constructor keeps a reference to the caller's list, so later changes to
 * that list reach the adapter only after the caller calls its notify methods.
 */
package com.galvenor.fluentu.ui.learn.typing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenor.fluentu.R;

import java.util.ArrayList;
import java.util.List;

public class LetterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Letter> letters = new ArrayList<Letter>();
    private LayoutInflater mInflater;
    private LetterClickListener letterClickListener;

    /**
     * These copies must keep the same values as the constants in Letter, because getItemViewType
     * returns Letter.type and the branches below compare it against these fields.
     */
    static final int SIMPLE = 0, REMOVE = 1, SPACE = 2, EMPTY = 3;

    // data is passed into the constructor
    public LetterRecyclerViewAdapter(Context context, List<Letter> data) {
        this.mInflater = LayoutInflater.from(context);
        letters = data;
    }

    public void setLetterClickListener(LetterClickListener letterClickListener) {
        this.letterClickListener = letterClickListener;
    }

    // inflates the cell layout from xml when needed
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any code other than 1, 2 or 3 falls to the last branch. A letter with type 7, for
        // example, still gets the plain item_letter layout and a text ViewHolder.
        if (viewType == REMOVE) {
            View view = mInflater.inflate(R.layout.item_icon, parent, false);
            return new ImageHolder(view);
        } else if (viewType == SPACE) {
            View view = mInflater.inflate(R.layout.item_letter_long, parent, false);
            return new ViewHolder(view);
        } else if (viewType == EMPTY) {
            View view = mInflater.inflate(R.layout.item_letter_empty, parent, false);
            return new EmptyViewHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.item_letter, parent, false);
            return new ViewHolder(view);
        }
    }

    // binds the data to the view and textview in each cell
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Letter letter = letters.get(position);
        // SPACE letters also use a ViewHolder, but their text is left as the layout defines it.
        // REMOVE and EMPTY holders have no text view, so this check also keeps the cast below from
        // being made on them.
        if (letter.type == SIMPLE) {
            ((ViewHolder) holder).myTextView.setText(String.valueOf(letter.letterChar));
        }
    }

    // total number of cells
    @Override
    public int getItemCount() {
        return letters.size();
    }

    @Override
    public int getItemViewType(final int position) {
        return getItem(position).type;
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView myTextView;

        ViewHolder(View itemView) {
            super(itemView);
            myTextView = itemView.findViewById(R.id.tvLetter);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read when the tap happens, not stored at bind time, so a recycled
            // holder reports the letter it currently shows.
            int position = getBindingAdapterPosition();
            if (letterClickListener != null)
                letterClickListener.onLetterClick(getItem(position));
        }
    }

    public class ImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;

        ImageHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ivLetter);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getBindingAdapterPosition();
            if (letterClickListener != null)
                letterClickListener.onLetterClick(getItem(position));
        }
    }

    /**
     * No click listener is set here, so taps on EMPTY cells never reach letterClickListener.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    // convenience method for getting data at click position
    Letter getItem(int id) {
        return letters.get(id);
    }
}
