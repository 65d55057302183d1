/*
 * Holds the feedback/conf answer, which the form turns into its question-type grid.
 */
package com.garsafen.chat.ui.feedback

import com.ixrivio.base.bean.BaseBean

/**
 * The feedback form's options (feedback/conf): the question types offered.
 */
class FeedbackConfigBean : BaseBean() {

    var categories: MutableList<FeedbackCategoryTabBean>? = null

    /**
     * One question type.
     */
    class FeedbackCategoryTabBean : BaseBean() {

        /**
         * The type's text; it is sent back as category when the form is submitted.
         */
        var category: String? = null

        /**
         * Chosen on the form; kept on the page only, the server does not send it.
         */
        var isSelected: Boolean = false
    }
}
