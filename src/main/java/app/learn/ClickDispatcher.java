/*
 * One click listener that picks its action from type and casts the two captured objects to match.
 * Type 0 speaks a caption word, type 1 opens a save-or-remove popup under a content row, type 2
 * does nothing, and any other type reports a language choice to the adapter's listener.
 */
package app.learn;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import app.content2.ContentAdapter;
import app.content2.ContentItem;
import app.content2.ItemMenuClickListener;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.signup_flow.SelectLanguageActivity;
import com.galvenor.fluentu.utils.game.plan.LearnCaptionModel;

import language.LanguageSelectListener;



import signup.LanguageItem;

public final class ClickDispatcher
implements View.OnClickListener
{
	public ClickDispatcher(int type,java.lang.Object first,java.lang.Object second)
	{
		this.type=type;
		this.first=first;
		this.second=second;
		return;
	}

	@Override
	public final void onClick(android.view.View view)
	{
		switch(type)
		{
			case 0:
				{
					// Here first is the fragment and second the caption model. The tapped view's
					// id becomes the utterance id, which later identifies that view in the
					// playback callbacks, and slow is false.
					LearnCaptionFragment fragment=(LearnCaptionFragment)first;
					LearnCaptionModel captionModel=(LearnCaptionModel)second;
					LearnCaptionPresenter presenter=fragment.presenter;
					String audio=captionModel.getCaptionWordsViewModel().getAudio();
					String pronounceText=captionModel.getPronounceText();
					presenter.speakWord(audio,view.getId(),pronounceText,false);
					break;
				}
			case 1:
				{
					ContentAdapter.ContentViewHolder h;
					ContentItem item;
					int initialState;

					h=(ContentAdapter.ContentViewHolder)first;
					item=(ContentItem)second;
					initialState=ContentAdapter.ContentViewHolder.INITIAL_STATE;
					android.widget.PopupWindow popupWindow;
					android.widget.Button btn;

				{
					android.view.View popupView;
					java.lang.String string;
					android.widget.PopupWindow window;

					popupView=LayoutInflater.from(h.itemView.getContext()).inflate(R.layout.popup_save_selected_items_cq1,null);
					btn=(android.widget.Button)popupView.findViewById(R.id.determine);
					// A selected item gets the remove wording; otherwise the button text is
					// formatted with the item's title.
					if(item.isSelected)
					{
						string=btn.getContext().getString(R.string.remove);
						btn.setText(btn.getContext().getString(R.string.select_all_desc_selected,string));
					}
					else
					{
						string=item.title;
						btn.setText(btn.getContext().getString(R.string.select_all_desc,string));
					}
					// -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
					window=new android.widget.PopupWindow(popupView,-2,-2);
					popupWindow=window;
					popupWindow.setOutsideTouchable(true);
				}

				popupWindow.setBackgroundDrawable(new BitmapDrawable());
				popupWindow.setFocusable(false);
				// The popup hangs below the holder's divider, aligned to the start edge, and does
				// not take focus. Its button passes the holder, the window and the item to
				// ItemMenuClickListener.
				popupWindow.showAsDropDown(h.divider,0,0,Gravity.START);
				btn.setOnClickListener(new ItemMenuClickListener(h,popupWindow,item));
					break;
				}

			case 2:
				{
					// The dictionary search row this type served has no class in the app (its adapter,
					// entry and presenter stand nowhere) and no caller builds type 2.
					break;
				}

			// Reached by every type other than 0, 1 and 2. The Kotlin null checks throw if either
			// captured object is null, and a null listener makes the tap do nothing.
			default:
				{
					SelectLanguageActivity.LanguageAdapter languageAdapter=(SelectLanguageActivity.LanguageAdapter)first;
					LanguageItem recyclerViewModel=(LanguageItem)second;
					Intrinsics.checkNotNullParameter(languageAdapter,"this$0");
					Intrinsics.checkNotNullParameter(recyclerViewModel,"$recyclerViewModel");
					LanguageSelectListener languageListener=languageAdapter.getListener();
					if(languageListener!=null)
					{
						languageListener.onLanguageSelected(recyclerViewModel);
					}
				}
		}
	}

	/**
	 * Selects the onClick branch; first and second must have the types that branch casts to, or
	 * onClick throws ClassCastException.
	 */
	public final int type;
	public final java.lang.Object first,second;
}
