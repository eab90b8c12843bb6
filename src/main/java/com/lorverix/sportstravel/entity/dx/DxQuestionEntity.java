package com.lorverix.sportstravel.entity.dx;

import java.util.List;

/**
 * A quiz question of a module (question_array): the question and its options.
 */
public class DxQuestionEntity {
    private String title;
    private List<DxOptionsEntity> optionsList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<DxOptionsEntity> getOptionsList() {
        return optionsList;
    }

    public void setOptionsList(List<DxOptionsEntity> optionsList) {
        this.optionsList = optionsList;
    }
}
