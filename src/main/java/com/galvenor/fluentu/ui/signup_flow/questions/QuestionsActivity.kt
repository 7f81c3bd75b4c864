/*
 * Shows the sign-up question picked by the intent and passes on the chosen answer. onCreate reads
 * the question type, sign-up flag and language from the extras, chooses the title and answer array
 * for the type and fills the list. A tap reaches onItemClick, which stores the answer in the
 * sign-up data, marks the row and hands the answer id to the presenter. The presenter then calls
 * goNext, which opens the next screen with the same flag and language.
 */
package com.galvenor.fluentu.ui.signup_flow.questions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvenor.fluentu.R
import com.galvenor.fluentu.databinding.ActivityQuestionsBinding
import com.galvenor.fluentu.databinding.ItemQuestionItemBinding
import com.galvenor.fluentu.ui.GenericToolbarActivity
import com.galvenor.fluentu.ui.signup_flow.select_level.SelectLevelActivity
import com.galvenor.fluentu.ui.signup_flow.signup.SignEmailActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * One sign-up question and its answers. Why the user learns (CAUSE_LEARN) follows the language
 * choice and leads to the level; age (AGE) follows the reminder and leads to where the user heard
 * of the app (SOURCES), which leads to the account.
 */
class QuestionsActivity : GenericToolbarActivity(), QuestionsView {

    @Inject
    lateinit var presenter: IQuestionPresenter

    lateinit var binding: ActivityQuestionsBinding
    lateinit var listAdapter: QuestionsAdapter

    /**
     * These three are read from the intent in onCreate and handed on in the next screen's intent.
     */
    @JvmField
    var questionType = QuestionType.CAUSE_LEARN
    @JvmField
    var isSignupFlow = false
    @JvmField
    var language: String? = null

    override fun bindLayoutView(): View {
        binding = ActivityQuestionsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        questionType = intent.getIntExtra(EXTRA_QUESTION_TYPE, QuestionType.CAUSE_LEARN)
        isSignupFlow = intent.getBooleanExtra(EXTRA_SIGNUP_FLOW, false)
        language = intent.getStringExtra(EXTRA_LANGUAGE)

        // Any type other than AGE and SOURCES shows the learning-cause title and answers.
        val (titleRes, answersRes) = when (questionType) {
            QuestionType.AGE -> R.string.question_age to R.array.answers_age
            QuestionType.SOURCES -> R.string.question_sources to R.array.answers_sources
            else -> R.string.question_learning_cause to R.array.answers_learning_cause
        }
        binding.tvTitle.setText(titleRes)
        listAdapter = QuestionsAdapter(resources.getStringArray(answersRes).toList()) { onItemClick(it) }
        binding.lvChooseLanguage.layoutManager = LinearLayoutManager(this)
        binding.lvChooseLanguage.adapter = listAdapter
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Stores the picked answer in the sign-up data (positions are saved 1-based) and hands its id
     * to the presenter.
     */
    fun onItemClick(position: Int) {
        // position indexes both the shown answers and the matching id array, so every answer array
        // and its id array need the same order and length.
        val answerValue = listAdapter.items[position]
        val signParams = sharedHelper.signDataModels
        val answerKey: String
        // Example: tapping the third age answer, position 2, sends answers_age_uuids[2] as the key
        // and saves age as 3.
        if (questionType == QuestionType.CAUSE_LEARN) {
            answerKey = resources.getStringArray(R.array.answers_learning_cause_uuids)[position]
            signParams.causeLearn = position + 1
        } else if (questionType == QuestionType.AGE) {
            answerKey = resources.getStringArray(R.array.answers_age_uuids)[position]
            signParams.age = position + 1
        } else {
            answerKey = resources.getStringArray(R.array.answers_sources_uuids)[position]
            signParams.sources = position + 1
        }
        // The sign-up data is saved before the presenter call, which ends in goNext.
        sharedHelper.saveSignDataModels(signParams)
        // Only the row at selected is drawn as picked; notifyDataSetChanged redraws every row so
        // the earlier mark goes away.
        listAdapter.selected = position
        listAdapter.notifyDataSetChanged()
        presenter.onAnswerSelected(questionType, answerKey, answerValue)
    }

    override fun provideContext(): Context = this

    override fun goNext(questionType: Int) {
        when (questionType) {
            // SelectLevelActivity reads the flag and language under the same key strings that this
            // class uses.
            QuestionType.CAUSE_LEARN -> startActivity(Intent(this, SelectLevelActivity::class.java)
                .putExtra(EXTRA_SIGNUP_FLOW, isSignupFlow)
                .putExtra(EXTRA_LANGUAGE, language))
            // AGE opens this screen again for SOURCES; SOURCES and any other type open the email
            // step, which gets only the language.
            QuestionType.AGE -> startActivity(createIntent(this, QuestionType.SOURCES, isSignupFlow, language))
            else -> startActivity(SignEmailActivity.createIntent(this, language))
        }
    }

    /**
     * Answer rows; the picked one is shown selected.
     */
    class QuestionsAdapter(val items: List<String>, private val onClick: (Int) -> Unit) :
        RecyclerView.Adapter<QuestionsAdapter.AnswerHolder>() {
        /**
         * -1 marks no row as picked; onItemClick sets the tapped position.
         */
        var selected = -1

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerHolder {
            return AnswerHolder(ItemQuestionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: AnswerHolder, position: Int) {
            holder.binding.tvTitle.text = items[position]
            holder.binding.flItemIcon.visibility = View.GONE
            // isSelected is set on every bind, so a recycled row never keeps another row's mark.
            holder.binding.root.isSelected = position == selected
            // adapterPosition is read at tap time, so a recycled holder reports its current
            // position.
            holder.binding.root.setOnClickListener { onClick(holder.adapterPosition) }
        }

        class AnswerHolder(val binding: ItemQuestionItemBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        const val EXTRA_QUESTION_TYPE = "question_type"
        const val EXTRA_SIGNUP_FLOW = "is_signup_flow"
        const val EXTRA_LANGUAGE = "language_extra"

        /**
         * goNext uses this to go from AGE to SOURCES with the same flag and language.
         */
        @JvmStatic
        fun createIntent(context: Context, @QuestionType questionType: Int, isSignupFlow: Boolean, language: String?): Intent {
            return Intent(context, QuestionsActivity::class.java)
                .putExtra(EXTRA_QUESTION_TYPE, questionType)
                .putExtra(EXTRA_SIGNUP_FLOW, isSignupFlow)
                .putExtra(EXTRA_LANGUAGE, language)
        }
    }
}
