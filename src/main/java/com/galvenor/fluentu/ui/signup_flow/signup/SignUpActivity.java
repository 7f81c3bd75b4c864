/*
 * Drives the sign-up screen: it builds the form from a checked layout, feeds email and password
 * edits to helper classes, and shows whatever the presenter reports back through the SignUpView
 * callbacks. The presenter is attached in onResume and detached in onPause, so callbacks and link
 * clicks only reach this screen while it is in the foreground. The text-change subscription is
 * made in onCreate and disposed in onDestroy. Error dialogs, progress, requirement icons and
 * navigation to the web view or pricing screen all run on the same binding that inflateLayout
 * fills.
 */
package com.galvenor.fluentu.ui.signup_flow.signup;

import app.shared.core.databinding.ActivitySignupBinding;
import app.shared.core.ui.BaseActivity;
import app.shared.core.ui.signupflow.signup.EmailExistsCancelListener;
import app.shared.core.ui.signupflow.signup.EmailExistsContinueListener;
import app.shared.core.ui.signupflow.signup.EmailTextMapper;
import app.shared.core.ui.signupflow.signup.ErrorDialogOkListener;
import app.shared.core.ui.signupflow.signup.InputCombiner;
import app.shared.core.ui.signupflow.signup.InputStateConsumer;
import app.shared.core.ui.signupflow.signup.InvalidEmailOkListener;
import app.shared.core.ui.signupflow.signup.LoadErrorConsumer;
import app.shared.core.ui.signupflow.signup.LoadResultConsumer;
import app.shared.core.ui.signupflow.signup.PasswordTextMapper;
import app.shared.core.ui.signupflow.signup.SignUpClickListener;
import signup.SignUpPresenter;
import signup.SignUpPresenterImpl;
import signup.SignUpView;
import app.shared.core.ui.signupflow.signup.UsernameExistsOkListener;
import app.shared.core.util.NetworkUtils;
import app.shared.core.util.Preferences;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.WebViewActivity;
import com.galvenor.fluentu.ui.custom.CustomScrollView;
import com.galvenor.fluentu.ui.pricing.PricingActivity;

import com.jakewharton.rxbinding2.widget.RxTextView;

import dagger.android.AndroidInjection;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public final class SignUpActivity extends BaseActivity implements SignUpView {

	@Inject
	public SignUpPresenter presenter;
	static {
		// Assigns the blank static final declared below; Java allows this because the static block
		// runs when the class initializes.
		INITIAL_TYPE = 0;
	}

	public static final int INITIAL_TYPE;
	/**
	 * Read from the "language_extra" intent extra; stays null when the intent carries no extras.
	 */
	public String language;
	
	public ActivitySignupBinding binding;
	/**
	 * Handle for the combined email/password stream; disposed and nulled in onDestroy.
	 */
	public Disposable subscription;
	public ProgressDialog progressDialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Dagger's Android injection must run before super.onCreate so presenter is set before any
		// lifecycle code uses it.
		AndroidInjection.inject(this);
		super.onCreate(savedInstanceState);
		if(this.getIntent().getExtras() != null) {
			this.language = this.getIntent().getExtras().getString("language_extra");
		}

		SignUpPresenterImpl signUpPresenter = (SignUpPresenterImpl)this.presenter;
		// The initial load is only started when a network is available; results and errors go to
		// the two singleton consumers, and the handle is kept on the presenter.
		if(NetworkUtils.isConnected(signUpPresenter.context)) {
			signUpPresenter.loadSubscription = signUpPresenter.interactor.load().subscribe(LoadResultConsumer.INSTANCE, LoadErrorConsumer.INSTANCE);
		}
		((SignUpPresenterImpl)this.presenter).screenTracker.get().trackScreenOpened();
		
		// From here on the code reads binding, which inflateLayout assigns.
		this.inflateLayoutContent();
		this.setTitleText(this.getString(R.string.signup_screen_title));
		this.progressDialog = new ProgressDialog(this);
		this.progressDialog.setMessage(this.getString(R.string.loading));
		this.progressDialog.setCancelable(false);
		this.binding.scrollView.setEnableScrolling(true);
		AppCompatEditText emailField = this.binding.etEmail;
		
		AppCompatEditText passwordField = this.binding.etPass;

		// Watches both input fields together
		this.subscription = Observable.combineLatest(RxTextView.textChanges(emailField).map(EmailTextMapper.INSTANCE), RxTextView.textChanges(passwordField).map(PasswordTextMapper.INSTANCE), new InputCombiner(this)).subscribe(new InputStateConsumer(this));

		// Both link words are lowercased so that indexOf can find them in the lowercased form
		// passed into the paragraph.
		String termsOfUse = this.getString(R.string.terms_of_use).toLowerCase();

		String privacyPolicy = this.getString(R.string.privacy_policy).toLowerCase();
		String paragraph = this.getString(R.string.privacy_policy_text, termsOfUse, privacyPolicy);

		String fullTermsText = paragraph + ".";
	    
	    // indexOf returns the first match. For example, if "terms of use" starts at 30, the span
	    // covers 30 to 42.
	    int idxTerms = fullTermsText.indexOf(termsOfUse);
	    int idxPolicy = fullTermsText.indexOf(privacyPolicy);
	    // This finds the first full stop in the whole text, which is the appended one whenever the
	    // paragraph itself contains none.
	    int idxFullStop = fullTermsText.indexOf(".");

	    SpannableString spannableString = new SpannableString(fullTermsText);
	    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge would not join
	    // the span.
	    spannableString.setSpan(new SignUpActivity.LinkSpan(1), idxTerms, idxTerms + termsOfUse.length(), 33);
	    spannableString.setSpan(new LinkSpan(2), idxPolicy, idxPolicy + privacyPolicy.length(), 33);
	    spannableString.setSpan(new LinkSpan(3), idxFullStop, idxFullStop + 1, 33);

	    TextView privacyPolicyView = this.binding.signUpPrivacyPolicy;
	    privacyPolicyView.setText(spannableString);
	    // Without LinkMovementMethod the ClickableSpans would be drawn but would not receive
	    // clicks.
	    privacyPolicyView.setMovementMethod(LinkMovementMethod.getInstance());
	    
		this.binding.bSignUp.setOnClickListener(new SignUpClickListener(this));
	}

	@Override
	public void onResume() {
		((SignUpPresenterImpl) this.presenter).attachView(this);
		super.onResume();
		
		String login = Preferences.getInstance().getLogin();
		// Pre-fills the email field with the stored login only when one exists, leaving any typed
		// text untouched otherwise.
		if(!TextUtils.isEmpty(login)) {
			AppCompatEditText emailField = this.binding.etEmail;
			String loginText = login;
			
			if(login == null) {
				loginText = "";
			}
			emailField.setText(loginText);
		}
	}

	@Override
	public void onPause() {
		((SignUpPresenterImpl)this.presenter).detachView();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		this.subscription.dispose();
		this.subscription = null;
		((SignUpPresenterImpl)this.presenter).destroy();
		super.onDestroy();
	}

	@Override
	public void onStop() {
		// Dismissing here keeps the dialog from staying up while the screen is not visible.
		this.hideProgress();
		super.onStop();
	}

	@Override
	public void onBackPressed() {
		// Leaving the screen by Back clears the chosen language, storing -1 as the id and null as
		// the name.
		Preferences preferences = Preferences.getInstance();
      	preferences.setSelectedLanguageId(-1);
      	preferences.setSelectedLanguage(null);
		super.onBackPressed();
	}

	@Override
	public View inflateLayout() {
		// Inflated without a parent, so the returned view becomes the root handed back to the
		// caller.
		View view = this.getLayoutInflater().inflate(R.layout.activity_signup, null, false);
		// Tracks the view being looked up so a missing one can be reported
		int missingId = R.id.bSignUp;
		Button signUpButton = (Button) view.findViewById(R.id.bSignUp);
		if (signUpButton != null) {
			missingId = R.id.cbSend;
			CheckBox sendBox = (CheckBox) view.findViewById(R.id.cbSend);
			if (sendBox != null) {
				missingId = R.id.etEmail;
				AppCompatEditText emailField = (AppCompatEditText) view.findViewById(R.id.etEmail);
				if (emailField != null) {
					missingId = R.id.etPass;
					AppCompatEditText passwordField = (AppCompatEditText) view.findViewById(R.id.etPass);
					if (passwordField != null) {
						missingId = R.id.scrollView;
						CustomScrollView scrollView = (CustomScrollView) view.findViewById(R.id.scrollView);
						if (scrollView != null) {
							missingId = R.id.sign_up_privacy_policy;
							TextView privacyPolicyView = (TextView) view.findViewById(R.id.sign_up_privacy_policy);
							if (privacyPolicyView != null) {
								missingId = R.id.tvCountReq;
								AppCompatTextView countReqView = (AppCompatTextView) view.findViewById(R.id.tvCountReq);
								if (countReqView != null) {
									missingId = R.id.tvNumberReq;
									AppCompatTextView numberReqView = (AppCompatTextView) view.findViewById(R.id.tvNumberReq);
									if (numberReqView != null) {
										// The root must be a LinearLayout, since the binding takes
										// one; another root type would fail this cast.
										LinearLayout root = (LinearLayout) view;
										this.binding = new ActivitySignupBinding(root, signUpButton, sendBox, emailField, passwordField, scrollView, privacyPolicyView, countReqView, numberReqView);
										return root;
									}
								}
							}
						}
					}
				}
			}
		}
		String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
		throw new NullPointerException(message);
	}

	@Override
	public void showErrorDialog(String title, String message) {
		// Every error dialog clears the password but keeps the email, so the user only retypes the
		// password.
		this.binding.etPass.setText("");
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(title);
		// Not cancelable, so the dialog closes only through its button listener.
		builder.setCancelable(false);
		builder.setMessage(message);
		builder.setPositiveButton(this.getString(R.string.ok), ErrorDialogOkListener.INSTANCE);
		builder.show();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Any touch while a view has focus hides the soft keyboard; the event is still dispatched
		// normally afterwards.
		if(this.getCurrentFocus() != null) {
			InputMethodManager inputMethodManager = (InputMethodManager)this.getSystemService("input_method");
			if(inputMethodManager != null) {
				inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
			}
		}

		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void showProgress() {
		this.progressDialog.show();
	}

	@Override
	public void hideProgress() {
		// Checks isShowing so calls from onStop do nothing when no dialog is up.
		if(this.progressDialog != null && this.progressDialog.isShowing()) {
			this.progressDialog.dismiss();
		}
	}

	@Override
	public void showUsernameExistsError() {
		this.binding.etPass.setText("");
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(this.getString(R.string.username_exists_error_title));
		builder.setMessage(this.getString(R.string.username_exists_error_message));
		builder.setCancelable(false);
		builder.setPositiveButton(this.getString(R.string.ok), UsernameExistsOkListener.INSTANCE);
		builder.show();
	}

	@Override
	public void showEmailExistsError() {
		this.binding.etPass.setText("");
		AlertDialog.Builder builder = (new AlertDialog.Builder(this)).setTitle(this.getString(R.string.email_exists_error_title));
		String message = this.getString(R.string.email_exists_error_message);
		builder.setMessage(message);
		builder.setCancelable(false);
		// Unlike the other errors, this dialog offers two choices; Continue goes to a listener
		// holding this activity and Cancel goes to a stateless singleton.
		builder.setPositiveButton(this.getString(R.string.continue_text), new EmailExistsContinueListener(this));
		builder.setNegativeButton(this.getString(R.string.cancel), EmailExistsCancelListener.INSTANCE);
		builder.show();
	}

	@Override
	public void showInvalidEmailError() {
		this.binding.etPass.setText("");
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(this.getString(R.string.invalid_email_title));
		builder.setMessage(this.getString(R.string.invalid_email_message));
		builder.setCancelable(false);
		builder.setPositiveButton(this.getString(R.string.ok), InvalidEmailOkListener.INSTANCE);
		builder.show();
	}

	@Override
	public void openWebPage(String link) {
		this.startActivity(WebViewActivity.newIntent(this, link));
	}

	@Override
	public void showPasswordRequirements(int countReq, int numberReq) {
		// The presenter supplies the limits, which are formatted into the strings. For example,
		// numberReq 1 and countReq 8 fill at_least_number with 1 and min_characters with 8.
		this.binding.tvNumberReq.setText(this.getString(R.string.at_least_number, new Object[]{Integer.valueOf(numberReq)}));
		this.binding.tvCountReq.setText(this.getString(R.string.min_characters, new Object[]{Integer.valueOf(countReq)}));
	}

	@Override
	public void setCountRequirementMet(boolean countReqIsMet) {
		AppCompatTextView requirementView = this.binding.tvCountReq;
		
		// Shows a check when the rule is met and a cross when it is not, placed as the left
		// compound drawable with its intrinsic size.
		Drawable drawable = ContextCompat.getDrawable(this, countReqIsMet ? R.drawable.ico_check : R.drawable.ico_cross);
		
		requirementView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
	}

	@Override
	public void setNumberRequirementMet(boolean numberReqIsMet) {
		AppCompatTextView requirementView = this.binding.tvNumberReq;
		
		Drawable drawable = ContextCompat.getDrawable(this, numberReqIsMet ? R.drawable.ico_check : R.drawable.ico_cross);
		
		requirementView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
	}

	@Override
	public void openPricing() {
		// Both fields are cleared before the pricing screen opens, so returning to this screen
		// shows an empty form unless onResume refills the stored login.
		this.binding.etPass.setText("");
		this.binding.etEmail.setText("");
		this.startActivity(PricingActivity.createIntent(this, true));
	}

	@Override
	public void showMessage(String message) {
		// Duration 0 is Toast.LENGTH_SHORT.
		Toast.makeText(this, message, 0).show();
	}

	@Override
	public Context getContext() {
		return this;
	}

	// Link span: 1 opens the terms of use, 2 the privacy policy, 3 only hides the trailing full stop
	public class LinkSpan extends ClickableSpan {
		public int linkType;

		public LinkSpan(int linkType) {
			this.linkType = linkType;
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			// super applies the default link styling, including the underline; only the colour is
			// replaced afterwards.
			super.updateDrawState(ds);
			if(this.linkType != 3) {
				// Terms and policy links are drawn grey, while type 3 is drawn transparent.
				ds.setColor(ContextCompat.getColor(SignUpActivity.this, R.color.color_grey_959595));
			} else {
				ds.setColor(ContextCompat.getColor(SignUpActivity.this, android.R.color.transparent));
			}
		}

		@Override
		public void onClick(View widget) {
			SignUpPresenterImpl signUpPresenter;
			// Type 3, or any value other than 1 or 2, falls through with no action.
			if(this.linkType != 1) {
				if(this.linkType == 2) {
					signUpPresenter = (SignUpPresenterImpl)SignUpActivity.this.presenter;
		
					SignUpView attachedView = signUpPresenter.view;
					// A null view means the presenter is detached, such as after onPause, so the
					// click is dropped. Otherwise the link string is resolved from the attached
					// view's context and handed to openLink.
					if(attachedView != null) {
						signUpPresenter.openLink(attachedView.getContext().getString(R.string.privacy_policy_link));
					}
				}
			} else {
				signUpPresenter = (SignUpPresenterImpl)SignUpActivity.this.presenter;
		
				SignUpView attachedView = signUpPresenter.view;
				if(attachedView != null) {
					signUpPresenter.openLink(attachedView.getContext().getString(R.string.terms_of_use_link));
				}
			}
		}
	}

}
