/*
 * What the question presenter needs from its screen: a Context and a way to open the next step.
 */
package com.galvenor.fluentu.ui.signup_flow.questions

import android.content.Context

interface QuestionsView {
    fun provideContext(): Context
    /**
     * The answer to the given question is stored; the next step opens.
     */
    fun goNext(@QuestionType questionType: Int)
}
